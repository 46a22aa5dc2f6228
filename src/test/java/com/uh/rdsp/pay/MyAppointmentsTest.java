/*
 * Drives the appointment screens on Robolectric against the server that PayTesting starts, tapping
 * list rows and dialogs as a user would and then checking what the server stored. Each test opens
 * a route with open, waits for a list row with row, follows the app to its next screen with next,
 * and asserts on records read back with serverInt or server.find. setUp and tearDown start and
 * stop that server around each test, and start also saves user 1001 as the signed-in user.
 */
package com.uh.rdsp.pay;

import static com.uh.rdsp.pay.PayTesting.book;
import static com.uh.rdsp.pay.PayTesting.clickInDialog;
import static com.uh.rdsp.pay.PayTesting.fragment;
import static com.uh.rdsp.pay.PayTesting.idle;
import static com.uh.rdsp.pay.PayTesting.next;
import static com.uh.rdsp.pay.PayTesting.open;
import static com.uh.rdsp.pay.PayTesting.row;
import static com.uh.rdsp.pay.PayTesting.server;
import static com.uh.rdsp.pay.PayTesting.tap;
import static com.uh.rdsp.pay.PayTesting.serverInt;
import static com.uh.rdsp.pay.PayTesting.text;
import static com.uh.rdsp.pay.PayTesting.waitUntil;
import static com.uh.rdsp.pay.PayTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.NoEvaluationOrderListActivity;
import com.uh.rdsp.ui.booking.doctor.MyDoctorEvaluationActivity;
import com.uh.rdsp.ui.bookingorder.BookOrderInfoActivity;
import com.uh.rdsp.ui.bookingorder.FragmentHistory;
import com.uh.rdsp.ui.bookingorder.FragmentNoShare;
import com.uh.rdsp.ui.bookingorder.FragmentTreat;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.news.ConditionDescriptionEditActivity;
import com.uh.rdsp.ui.news.DiscussDoctorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My appointments: the lists, an order's detail, cancelling, the illness description, rating the doctor. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentsTest {
    /**
     * An order the server already holds: the tests find its row in the treat list without booking
     * it first.
     */
    private static final String ORDER = "P203001070001";

    @Before
    public void setUp() throws Exception {
        PayTesting.start();
    }

    @After
    public void tearDown() {
        PayTesting.stop();
    }

    @Test
    public void detailThenCancelFreesTheSlot() throws Exception {
        // Read before anything is tapped, so the count after the cancel can be compared with it.
        int free = serverInt("schedules", "id", "401", "availablecount");
        MyBookingOrderActivity orders = open("mine/booking-order");
        tap(row(fragment(orders, FragmentTreat.class), ORDER).findViewById(R.id.tv_billing));
        // next builds the detail screen as its own activity, while the list activity orders stays
        // live, so the test can go back to its row later.
        BookOrderInfoActivity info = next();
        // The detail is filled from a server reply, so the booking number is waited for before
        // anything is read.
        waitUntil(() -> ORDER.equals(text(info, R.id.tv_bookno)));
        assertEquals(info.getString(R.string.pay_wait), text(info, R.id.tv_paystate));

        // tap first idles for the double-tap timeout, so this second tap on the same list is not
        // read as a double tap with the first.
        tap(row(fragment(orders, FragmentTreat.class), ORDER).findViewById(R.id.adapter_bookorder_btn));
        clickInDialog("确定");
        // The cancel reaches the server asynchronously; waiting for the stored state keeps the
        // count checks below from racing the reply.
        waitUntil(() -> serverInt("orders", "orderid", ORDER, "state") == 3);
        // If the schedule had 5 free numbers before, the cancel must leave 6.
        assertEquals(free + 1, serverInt("schedules", "id", "401", "availablecount"));
        assertEquals(99, serverInt("payorders", "orderno", "PN203001070001", "orderstate"));
    }

    /** The cancelled order moves to the history; once the history is refreshed, its row offers the pick-up code. */
    @Test
    public void cancelledOrderShowsItsPickUpCodeInTheRefreshedHistory() throws Exception {
        MyBookingOrderActivity orders = open("mine/booking-order");
        // Taken before the cancel, so its list still holds only the orders loaded at start.
        FragmentHistory history = fragment(orders, FragmentHistory.class);
        // Waiting for this older row proves the history finished its first load; the row itself is
        // not used.
        row(history, "P202403010001");
        tap(row(fragment(orders, FragmentTreat.class), ORDER).findViewById(R.id.adapter_bookorder_btn));
        clickInDialog("确定");
        waitUntil(() -> serverInt("orders", "orderid", ORDER, "state") == 3);

        // whole=true matches the tab label exactly; the label is usually not clickable itself, so
        // the loop climbs to the view that is.
        View tab = withText(orders.findViewById(R.id.tabLayout), "历史", true);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        idle();
        // Only the refresh reloads the history from the server, which is what brings the cancelled
        // order into it.
        orders.findViewById(R.id.btn_refresh).performClick();
        // isShown is true only if the view and every ancestor are visible.
        assertTrue(row(history, ORDER).findViewById(R.id.get_booking_order_id_tv).isShown());
    }

    /** On a phone-sized screen my own two orders each take a row of normal height, and a drag reaches the second one's 去支付. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // rows measured with real text
    public void secondOrderIsPaidFromAPhoneScreen() throws Exception {
        // Two bookings for one doctor under different visit persons; with ORDER already listed,
        // the treat list should then hold three rows.
        book("304", "陈医生", "张三");
        book("304", "陈医生", "张小红");
        // The second record the filter returns for work 416 gives the order id that the drag must
        // reach.
        String second = server.filter("orders", "workid", "416").get(1).get("orderid").getAsString();

        MyBookingOrderActivity orders = open("mine/booking-order");
        // Unlike row, which lays the list out at 1080 by 4000, this list keeps the real layout of
        // the configured 360 by 640 dp screen.
        RecyclerView list = fragment(orders, FragmentTreat.class).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View screen = orders.getWindow().getDecorView();
        // the user drags the list up until the second order's buttons show
        View row = null;
        // At most 10 drags of 120 px, 1200 px in all; the loop stops once a row with the id is
        // found and its pay button fits on the screen.
        for (int drag = 0; drag < 10 && (row == null || !onScreen(row.findViewById(R.id.tv_billing), screen)); drag++) {
            list.scrollBy(0, 120);
            idle();
            // Rows are recycled while scrolling, so a row found on an earlier pass may now show
            // another order and is looked for again.
            row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                row = withText(list.getChildAt(i), second) != null ? list.getChildAt(i) : row;
                // Each visible row must be under half the decor view's height, so a row stretched
                // by wrapped text fails here.
                assertTrue("a row of normal height", list.getChildAt(i).getHeight() < screen.getHeight() / 2);
            }
        }
        // With native graphics the line count comes from real text measurement, so a wrapped
        // serial number shows up as 2.
        assertEquals(1, ((TextView) row.findViewById(R.id.tv_serial_number)).getLineCount());
        TextView pay = row.findViewById(R.id.tv_billing);
        assertTrue(onScreen(pay, screen));
        assertEquals("去支付", pay.getText().toString());

        tap(pay);
        BookOrderInfoActivity info = next();
        waitUntil(() -> second.equals(text(info, R.id.tv_bookno)));
    }

    /**
     * True only if the view is shown, has height, and lies vertically inside the screen; with the
     * view's top at 600, height 48 and a screen of 640, 648 exceeds 640 and it is false.
     * Horizontal position is not checked.
     */
    private static boolean onScreen(View view, View screen) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= screen.getHeight();
    }

    @Test
    public void describeTheIllness() throws Exception {
        MyBookingOrderActivity orders = open("mine/booking-order");
        // The description button on ORDER's row opens the edit screen for that order.
        tap(row(fragment(orders, FragmentTreat.class), ORDER).findViewById(R.id.adapter_conditiondescription));
        ConditionDescriptionEditActivity edit = next();

        ((EditText) edit.findViewById(R.id.etcontent)).setText("头晕三天");
        edit.findViewById(R.id.submit).performClick();
        // The screen finishes after the server accepts the text, so the stored value is read only
        // then.
        waitUntil(edit::isFinishing);
        assertEquals("头晕三天", server.find("orders", "orderid", ORDER).get("illnessdesc").getAsString());
    }

    @Test
    public void rateTheDoctorFromMyEvaluations() throws Exception {
        MyDoctorEvaluationActivity evaluations = open("mine/doctor-evaluation");
        // The count is filled from a server reply; waiting for one item means the list of orders
        // to rate has loaded.
        waitUntil(() -> text(evaluations, R.id.count).contains("1条"));
        evaluations.findViewById(R.id.count).performClick();
        NoEvaluationOrderListActivity waiting = next();
        // The write icon on the row for that doctor opens the rating screen for its order.
        tap(row(fragment(waiting, FragmentNoShare.class), "王医生").findViewById(R.id.iv_write));
        DiscussDoctorActivity discuss = next();

        ((RatingBar) discuss.findViewById(R.id.rating_doc_attitude)).setRating(4);
        ((EditText) discuss.findViewById(R.id.ed_reason)).setText("胸闷复诊");
        ((EditText) discuss.findViewById(R.id.ed_noshare)).setText("医生很耐心");
        discuss.findViewById(R.id.discuss_submit).performClick();
        // Finishing marks the server's reply, after which the order and the comment are read back.
        waitUntil(discuss::isFinishing);
        // The same order whose row the history test waits for, now marked as commented.
        assertEquals(1, serverInt("orders", "orderid", "P202403010001", "commentstate"));
        assertEquals("医生很耐心", server.find("comments", "orderid", "P202403010001").get("content").getAsString());
        assertEquals(4, server.find("comments", "orderid", "P202403010001").get("doctorattitude").getAsInt());
        // The success toast is checked last, after the stored data, since it follows the same
        // reply.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("提交成功"));
    }
}
