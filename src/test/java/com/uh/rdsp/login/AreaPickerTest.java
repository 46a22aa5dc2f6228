/*
 * Checks that an area picked on the profile screen is saved to the user's record. The test signs
 * in, opens the Mine page and then the profile, and opens the area dialog. It collects the
 * dialog's NumberPicker wheels and turns the city and district wheels with synthetic touches.
 * After confirming, the tab-joined text in the area field and the three address fields on the
 * server must match the choice.
 */
package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.MyInfoActivity1_5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The profile's area: the picker reads assets/city.json, the user turns its wheels, the chosen area is saved. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest extends LoginTestBase {

    @Test
    public void chosenAreaIsSavedWithTheProfile() throws Exception {
        signIn();
        openMinePage(); // the Mine page, which the saved profile tells to reload
        Router.open("activity://health.sx/mine/info");
        MyInfoActivity1_5 info = openNext(MyInfoActivity1_5.class);

        tap(info, R.id.addcommdoctor_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no area picker", picker != null && picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are collected in view-tree order, and the assertions rely on that order being
        // province, city, district.
        wheelsIn(picker.getWindow().getDecorView(), wheels);
        assertEquals("山西省", shown(wheels.get(0)));
        assertEquals("太原市", shown(wheels.get(1)));
        assertEquals("小店区", shown(wheels.get(2)));

        // Turning the city wheel also resets the district wheel to the new city's first district.
        turnOneDown(picker, wheels.get(1));
        assertEquals("大同市", shown(wheels.get(1)));
        assertEquals("新荣区", shown(wheels.get(2)));
        turnOneDown(picker, wheels.get(2));
        assertEquals("平城区", shown(wheels.get(2)));
        tapText(picker.getWindow().getDecorView(), "确定");
        // The three chosen names are joined by tabs in the area field.
        assertEquals("山西省\t大同市\t平城区", ((TextView) info.findViewById(R.id.addcommdoctor_area)).getText().toString());

        tapText(info.getWindow().getDecorView(), "保存");
        // Saving finishes the profile screen, and only then is the server record read.
        waitFor(info::isFinishing);
        JsonObject user = server.find("users", "userid", "1001");
        assertEquals("山西省", user.get("addrprovince").getAsString());
        assertEquals("大同市", user.get("addrcity").getAsString());
        assertEquals("平城区", user.get("addrcountry").getAsString());
    }

    private static void wheelsIn(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheelsIn(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static String shown(NumberPicker wheel) {
        // getValue counts from getMinValue while the displayed-values array starts at 0, so the
        // index is their difference. With min 1 and value 3, the shown text is element 2.
        return wheel.getDisplayedValues()[wheel.getValue() - wheel.getMinValue()];
    }

    /** A tap below the wheel's middle, which turns it one item on; the turn ends as the dialog is drawn. */
    private static void turnOneDown(Dialog dialog, NumberPicker wheel) {
        long now = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        // Touching two pixels above the bottom edge places the tap below the middle, the part that
        // steps the wheel forward.
        float y = wheel.getHeight() - 2;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event comes 30 ms after the down at the same point, so the pair forms a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
        // recycle returns both events to MotionEvent's pool once they have been dispatched.
        down.recycle();
        up.recycle();
        // Advancing the main looper by 500 ms lets the picker's scroll run its course.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = dialog.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so the whole dialog is drawn. Drawing calls
        // the wheel's computeScroll, which settles its value.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
