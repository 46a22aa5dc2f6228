/*
 * Opens the band screen from the device choice and checks its tabs: the sleep tab relabels the
 * first panel and hides the seventh label, and the heart-rate tab hides the panel and shows the
 * list. It then builds a band with the core service (a readable battery, a writable user-info
 * characteristic) and the heart-rate service, connects it through the read-heart-rate button and
 * has it notify 72. That reading must reach the server, the screen, the list and the local
 * HeartRate row. The Bluetooth set-up comes from MeasureScaleTest's helpers.
 */
package com.uh.rdsp.measure;

import static com.uh.rdsp.measure.MeasureScaleTest.characteristic;
import static com.uh.rdsp.measure.MeasureScaleTest.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.ListView;
import android.widget.TextView;

import com.b569648152.nwz.R;
import com.b569648152.nwz.measure.MeasureMiBandActivity;
import com.b569648152.nwz.mi.MiBandProfile;
import com.uh.rdsp.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The band: its tabs each show their own panel; a heart rate it measures is shown, kept and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class MeasureBandTest extends ScreenTestBase {

    @Test
    public void heartRateIsShownStoredAndUploaded() {
        // The server and local rows below are looked up by user 1001, which storeUser writes
        // before the screen opens.
        MeasureScaleTest.storeUser();
        MeasureMiBandActivity band = MeasureScaleTest.openDevice(0, MeasureMiBandActivity.class);
        assertTrue(band.findViewById(R.id.tvBandInfoLbl7).isShown());
        band.findViewById(R.id.btnBandSleep).performClick();
        assertEquals("睡眠时长", ((TextView) band.findViewById(R.id.tvBandInfoLbl1)).getText().toString());
        assertFalse(band.findViewById(R.id.tvBandInfoLbl7).isShown());
        band.findViewById(R.id.btnBandHeartRate).performClick();
        assertFalse(band.findViewById(R.id.tvBandInfoLbl1).isShown());
        assertTrue(band.findViewById(R.id.lvBandHeartRate).isShown());

        int write = BluetoothGattCharacteristic.PROPERTY_WRITE;
        // Notify, because the band sends its heart rate by notification.
        BluetoothGattCharacteristic measurement = characteristic(MiBandProfile.HEART_RATE.CHAR_MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        // connect taps the button, offers this device to the scan and returns the connection the
        // screen opened.
        BluetoothGatt gatt = MeasureScaleTest.connect(band.findViewById(R.id.btnBandReadHeartRate), MeasureScaleTest.device(
                "88:0F:10:00:00:02", "MI1S",
                service(MiBandProfile.MI_BAND_CORE.SERVICE,
                        characteristic(MiBandProfile.MI_BAND_CORE.CHAR_BATTERY, BluetoothGattCharacteristic.PROPERTY_READ, 80),
                        characteristic(MiBandProfile.MI_BAND_CORE.CHAR_USER_INFO, write)),
                service(MiBandProfile.HEART_RATE.SERVICE, measurement,
                        characteristic(MiBandProfile.HEART_RATE.CHAR_CONTROL_POINT, write))));
        MeasureScaleTest.notify(gatt, measurement, 0, 72);

        // The upload runs in the background, so the server row is polled.
        waitFor("the heart rate on the server", () -> server.find("measure_heartrate", "userId", "1001") != null);
        assertEquals("72", server.find("measure_heartrate", "userId", "1001").get("hr").getAsString());
        waitFor("the heart rate shown", () -> "72".contentEquals(((TextView) band.findViewById(R.id.tvBandInfoData)).getText()));
        assertEquals(1, ((ListView) band.findViewById(R.id.lvBandHeartRate)).getCount());
        // "0" is the sync value MeasureScaleTest waits for as the weight marked synced.
        assertEquals("0", MeasureScaleTest.stored("HeartRate").get("sync"));
    }
}
