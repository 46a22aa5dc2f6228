package com.uh.rdsp.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.JkzmUser;
import com.b569648152.nwz.measure.MeasureMiScaleActivity;
import com.b569648152.nwz.measure.MeasureStartDeviceActivity;
import com.b569648152.nwz.util.JkzmDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The family doctor's measuring: the user picks the scale, which asks for Bluetooth when it is off. */
@RunWith(RobolectricTestRunner.class)
public class MeasureScaleTest {

    @Test
    public void scaleAsksForBluetooth() {
        // The sign detail stores the user before it opens the measuring screens.
        JkzmUser user = new JkzmUser();
        user.setId(1001);
        user.setName("张三");
        JkzmDBHelper.setUser(RuntimeEnvironment.getApplication(), user);
        BluetoothAdapter.getDefaultAdapter().disable();

        Intent start = new Intent(RuntimeEnvironment.getApplication(), MeasureStartDeviceActivity.class).putExtra("userId", 1001);
        MeasureStartDeviceActivity devices = Robolectric.buildActivity(MeasureStartDeviceActivity.class, start).setup().get();
        LinearLayout buttons = (LinearLayout) ((android.view.ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) buttons.getChildAt(1)).performClick();

        Intent next = shadowOf(devices).getNextStartedActivity();
        assertEquals(MeasureMiScaleActivity.class.getName(), next.getComponent().getClassName());
        MeasureMiScaleActivity scale = Robolectric.buildActivity(MeasureMiScaleActivity.class, next).setup().get();
        assertEquals("0.0", ((TextView) scale.findViewById(R.id.tvScaleInfoData)).getText().toString());

        scale.findViewById(R.id.btnReadWeight).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("请打开手机蓝牙"));
    }
}
