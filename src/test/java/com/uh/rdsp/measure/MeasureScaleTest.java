/*
 * Plays the scale screen through Robolectric's Bluetooth shadows, and holds the helpers
 * MeasureBandTest shares. A test calls storeUser, then openDevice. It builds characteristics,
 * services and a device, then calls connect, which taps the read button, offers the device to the
 * screen's scan and reports it connected. Later it calls notify to send readings, each time
 * running the screen's steps through play. The first test leaves Bluetooth off and expects the
 * screen to ask for it. The second sends a settling weight, a final weight and the final one
 * again, then checks the server, the local Scale row's column types and that a second scan passes
 * over another scale.
 */
package com.uh.rdsp.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.JkzmUser;
import com.b569648152.nwz.measure.MeasureMiScaleActivity;
import com.b569648152.nwz.measure.MeasureStartDeviceActivity;
import com.b569648152.nwz.mi.MiBandProfile;
import com.b569648152.nwz.mi.MiScaleProfile;
import com.b569648152.nwz.util.JkzmDBHelper;
import com.b569648152.nwz.util.SqlUtils;
import com.uh.rdsp.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.time.Duration;
import java.util.Map;

/**
 * The family doctor's measuring: the user picks the scale, which asks for Bluetooth when it is off,
 * and else is played through the Bluetooth shadows (found, connected, weight indications).
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureScaleTest extends ScreenTestBase {

    @Test
    public void scaleAsksForBluetooth() {
        storeUser();
        // Off before the screen opens, so the read button meets a disabled adapter.
        BluetoothAdapter.getDefaultAdapter().disable();

        MeasureMiScaleActivity scale = openDevice(1, MeasureMiScaleActivity.class);
        // Before any reading the screen shows 0.0.
        assertEquals("0.0", ((TextView) scale.findViewById(R.id.tvScaleInfoData)).getText().toString());

        scale.findViewById(R.id.btnReadWeight).performClick();
        // One second of posted work is enough for the screen to raise its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("请打开手机蓝牙"));
    }

    @Test
    public void finalWeightIsShownStoredAndUploadedAndTheScaleStaysPaired() {
        storeUser();
        MeasureMiScaleActivity scale = openDevice(1, MeasureMiScaleActivity.class);
        BluetoothGattCharacteristic weight = characteristic(MiScaleProfile.WEIGHT_SCALE.CHAR_WEIGHT_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_INDICATE);
        BluetoothGattService service = service(MiScaleProfile.WEIGHT_SCALE.SERVICE, weight,
                characteristic(MiScaleProfile.WEIGHT_SCALE.CHAR_WEIGHT_SCALE_FEATURE, BluetoothGattCharacteristic.PROPERTY_READ));
        // The first scale's address; the last check expects this address to stay stored for the
        // user.
        BluetoothGatt gatt = connect(scale.findViewById(R.id.btnReadWeight), device("C8:0F:10:00:00:01", "MI_SCALE", service));

        // a weighing still settling (69.5 kg) is shown only; the final one (70.0 kg, 2024-05-06) is kept
        notify(gatt, weight, 0x00, 0x4c, 0x36, 0xe8, 0x07, 5, 6, 7, 8, 9);
        assertEquals("69.5", ((TextView) scale.findViewById(R.id.tvScaleInfoData)).getText().toString());
        // No list row yet: the settling weight is shown but not kept.
        assertEquals(0, ((ListView) scale.findViewById(R.id.lvScaleWeight)).getCount());
        notify(gatt, weight, 0x20, 0xb0, 0x36, 0xe8, 0x07, 5, 6, 7, 8, 9);
        assertEquals("70.0", ((TextView) scale.findViewById(R.id.tvScaleInfoData)).getText().toString());
        assertEquals(1, ((ListView) scale.findViewById(R.id.lvScaleWeight)).getCount());
        // the scale sends the final packet again while the user stays on it: the weighing is kept once
        notify(gatt, weight, 0x20, 0xb0, 0x36, 0xe8, 0x07, 5, 6, 7, 8, 9);
        // Still one row after the repeated final packet.
        assertEquals(1, ((ListView) scale.findViewById(R.id.lvScaleWeight)).getCount());

        waitFor("the weight on the server", () -> server.find("measure_scale", "userId", "1001") != null);
        // The server keeps the weight as 700, ten times the 70.0 kg shown.
        assertEquals("700", server.find("measure_scale", "userId", "1001").get("weight").getAsString());
        waitFor("the weight marked synced", () -> "0".equals(stored("Scale").get("sync")));
        Map<String, String> types = SqlUtils.get(RuntimeEnvironment.getApplication(),
                "select typeof(weight) as weight, typeof(userId) as userId, typeof(time) as time from Scale", null);
        assertEquals("integer", types.get("weight"));
        assertEquals("integer", types.get("userId"));
        assertEquals("text", types.get("time"));

        // measuring again stores the user anew; the next scan passes over any other scale
        storeUser();
        MeasureMiScaleActivity again = openDevice(1, MeasureMiScaleActivity.class);
        again.findViewById(R.id.btnReadWeight).performClick();
        // Runs the steps that start the new scan before a device is offered to it.
        play();
        BluetoothDevice other = device("C8:0F:10:00:00:09", "MI_SCALE", service);
        // A second scale with another address, offered to the same scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(other, -50, new byte[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // No connection was opened to the other scale.
        assertTrue(shadowOf(other).getBluetoothGatts().isEmpty());
        // storeUser wrote a user without a scale address, yet the first scale's address is still
        // the stored one.
        assertEquals("C8:0F:10:00:00:01", JkzmDBHelper.getUserById(RuntimeEnvironment.getApplication(), 1001).getScaleAddress());
    }

    /** The user as the sign detail stores it before each measuring. */
    static void storeUser() {
        // Id and userId 1001 match every lookup in both measure tests.
        JkzmUser user = new JkzmUser();
        user.setId(1001);
        user.setUserId(1001);
        user.setName("张三");
        JkzmDBHelper.setUser(RuntimeEnvironment.getApplication(), user);
    }

    /** The device's screen, opened from the device choice (0 the band, 1 the scale). */
    static <T extends Activity> T openDevice(int button, Class<T> screen) {
        // The device choice gets the user 1001 as its userId extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MeasureStartDeviceActivity.class).putExtra("userId", 1001);
        MeasureStartDeviceActivity devices = Robolectric.buildActivity(MeasureStartDeviceActivity.class, start).setup().get();
        // The device buttons are the children of the first view in the content root, in order;
        // openDevice indexes them, 0 the band and 1 the scale.
        LinearLayout buttons = (LinearLayout) ((android.view.ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) buttons.getChildAt(button)).performClick();
        Intent next = shadowOf(devices).getNextStartedActivity();
        // The tap must have started exactly the expected screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the started Intent, so the screen sees the same extras.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static BluetoothGattCharacteristic characteristic(java.util.UUID id, int properties, int... value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(id, properties, 0);
        // Every characteristic gets the descriptor MiBandProfile.DESCRIPTOR, the scale's included,
        // so the screen can turn on notifications and indications.
        characteristic.addDescriptor(new BluetoothGattDescriptor(MiBandProfile.DESCRIPTOR, 0));
        // With no values given, the value is an empty array.
        characteristic.setValue(bytes(value));
        return characteristic;
    }

    static BluetoothGattService service(java.util.UUID id, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService service = new BluetoothGattService(id, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    /** A device in range that offers the services and sends what they notify. */
    static BluetoothDevice device(String address, String name, BluetoothGattService... services) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        // Runs when the app connects: it makes each service discoverable and allows notification
        // on every characteristic.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            for (BluetoothGattService service : services) {
                shadowOf(gatt).addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowOf(gatt).allowCharacteristicNotification(characteristic);
                }
            }
        });
        return device;
    }

    /** Taps the button, lets the scan find the device and the device take the connection. */
    static BluetoothGatt connect(android.view.View button, BluetoothDevice device) {
        // Turns the adapter on even where a test turned it off before.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        button.performClick();
        play();
        // Offers the device to the scan's single callback with a signal of -50 and an empty scan
        // record.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(device, -50, new byte[0]);
        play();
        // Reports the connection as made, so the screen goes on to discover the services.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        play();
        // The first connection the app opened to this device.
        return shadowOf(device).getBluetoothGatts().get(0);
    }

    static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int... value) {
        characteristic.setValue(bytes(value));
        // Calls the screen's callback as a device would, with the value set just before.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
        play();
    }

    /** Runs the screen's steps, each sent 100 ms after the one before. */
    static void play() {
        // Two seconds of main-looper time covers twenty steps sent 100 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static Map<String, String> stored(String table) {
        // Only the table name is joined in; userId is bound as the parameter "1001".
        return SqlUtils.get(RuntimeEnvironment.getApplication(), "select * from " + table + " where userId=?", new String[]{"1001"});
    }

    private static byte[] bytes(int... value) {
        byte[] bytes = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            // The cast keeps the low 8 bits, so 0xe8 (232) becomes -24 and 0xb0 (176) becomes -80,
            // with the same bits.
            bytes[i] = (byte) value[i];
        }
        return bytes;
    }
}
