/*
 * Robolectric tests follow the symptom entry from the booking hub: a touch on the body map's head
 * opens its symptoms, a symptom is picked and submitted, and the hospitals that see it are listed.
 * The second test adds ten hospitals so that list takes two pages, then checks paging and the type
 * filter. Each screen is read through started(), which takes the intent the previous screen queued
 * and builds its activity.
 */
package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.booking.JktyQuickBookingActivity;
import com.uh.rdsp.ui.search.DiseaseSelfTestActivity;
import com.uh.rdsp.ui.search.HospitalTypeBySympSearchActivity;
import com.uh.rdsp.ui.search.ZjActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's symptom entry: the body map takes a body part, then a symptom, and sends it on. */
@RunWith(RobolectricTestRunner.class)
public class BodyMapScreenTest extends BookingTestBase {

    @Test
    public void aSymptomOfThePartTouchedIsSentToTheHospitalsThatSeeIt() {
        Router.open("activity://health.sx/booking/ty/home");
        JktyQuickBookingActivity hub = started(JktyQuickBookingActivity.class);
        // clickShown asserts that the symptom entry is visible and has text before clicking, as a
        // user would see it.
        clickShown(hub.findViewById(R.id.act_quick_booking_new_zhen_zhuang_tv));
        DiseaseSelfTestActivity body = started(DiseaseSelfTestActivity.class);

        // the man's head, touched as a finger does
        CheckedTextView head = body.findViewById(R.id.male_front).findViewById(R.id.male_head_front_pic);
        // The head must be visible with a label, so the touch goes to a part the user can see.
        assertTrue(head.isShown() && head.getText().length() > 0);
        // The body parts answer touches, so a real down and up pair is sent instead of a click.
        touch(head);
        ZjActivity symptoms = started(ZjActivity.class);
        // The head is sent as body part 1; the default 0 would show the extra was missing.
        assertEquals(1, symptoms.getIntent().getIntExtra("BWID", 0));

        ListView list = symptoms.findViewById(R.id.right_lv);
        waitFor("the head's symptoms", () -> findText(list, "头痛") != null);
        // Searched again after the wait because the wait's lambda returns only a boolean.
        View row = findText(list, "头痛");
        assertTrue(row.isShown());
        // A list item click with the row's own position, as a tap on it does.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
        clickShown(findText(symptoms.getWindow().getDecorView(), "提交"));

        HospitalTypeBySympSearchActivity hospitals = started(HospitalTypeBySympSearchActivity.class);
        // The symptom ids go on as one string; with only the head's symptom picked it is "1," with
        // a trailing comma.
        assertEquals("1,", hospitals.getIntent().getStringExtra("com.uh.rdsp.home.search.HospitalTypeByDeptActivity_symptom_id"));
        waitFor("a hospital that sees headaches", () -> shows(hospitals, "山西省人民医院"));
    }

    @Test
    public void aHospitalTypeChosenAfterMorePagesListsOnlyItsHospitals() {
        addTenNeurologyHospitals(); // the list of hospitals that see headaches takes two pages
        Router.open("activity://health.sx/booking/ty/home");
        JktyQuickBookingActivity hub = started(JktyQuickBookingActivity.class);
        clickShown(hub.findViewById(R.id.act_quick_booking_new_zhen_zhuang_tv));
        DiseaseSelfTestActivity body = started(DiseaseSelfTestActivity.class);
        touch(body.findViewById(R.id.male_front).findViewById(R.id.male_head_front_pic));
        ZjActivity symptoms = started(ZjActivity.class);
        ListView symptomList = symptoms.findViewById(R.id.right_lv);
        waitFor("the head's symptoms", () -> findText(symptomList, "头痛") != null);
        View row = findText(symptomList, "头痛");
        symptomList.performItemClick(row, symptomList.getPositionForView(row), 0);
        idle();
        clickShown(findText(symptoms.getWindow().getDecorView(), "提交"));
        HospitalTypeBySympSearchActivity hospitals = started(HospitalTypeBySympSearchActivity.class);
        // The list loads 10 rows, grows to 11 after "加载更多", then the type 综合 must leave 1 row.
        secondPageThenGeneralHospitalAlone(hospitals);
    }

    /**
     * Sends a touch as a finger does: down at (1, 1) in the view's own coordinates and up 50 ms
     * later, dispatched straight to the view.
     */
    private void touch(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The obtained events are recycled once dispatched, returning them to MotionEvent's pool.
        down.recycle();
        up.recycle();
        // Runs the posted work, such as the start of the symptom screen, before the caller reads
        // it.
        idle();
    }
}
