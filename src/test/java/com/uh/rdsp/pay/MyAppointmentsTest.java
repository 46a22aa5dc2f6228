package com.uh.rdsp.pay;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.NoEvaluationOrderListActivity;
import com.uh.rdsp.ui.booking.doctor.MyDoctorEvaluationActivity;
import com.uh.rdsp.ui.bookingorder.BookOrderInfoActivity;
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
import org.robolectric.shadows.ShadowToast;

/** My appointments: the lists, an order's detail, cancelling, the illness description, rating the doctor. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentsTest {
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
        int free = serverInt("schedules", "id", "401", "availablecount");
        MyBookingOrderActivity orders = open("mine/booking-order");
        tap(row(fragment(orders, FragmentTreat.class), ORDER).findViewById(R.id.tv_billing));
        BookOrderInfoActivity info = next();
        waitUntil(() -> ORDER.equals(text(info, R.id.tv_bookno)));
        assertEquals(info.getString(R.string.pay_wait), text(info, R.id.tv_paystate));

        tap(row(fragment(orders, FragmentTreat.class), ORDER).findViewById(R.id.adapter_bookorder_btn));
        clickInDialog("确定");
        waitUntil(() -> serverInt("orders", "orderid", ORDER, "state") == 3);
        assertEquals(free + 1, serverInt("schedules", "id", "401", "availablecount"));
        assertEquals(99, serverInt("payorders", "orderno", "PN203001070001", "orderstate"));
    }

    /** On a phone-sized screen the list shows more than one order, and a tap reaches the second one's 去支付. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void secondOrderIsPaidFromAPhoneScreen() throws Exception {
        JsonObject second = server.find("orders", "orderid", ORDER).deepCopy();
        second.addProperty("id", server.nextId("orders"));
        second.addProperty("orderid", "P203001080001");
        second.addProperty("orderno", "PN203001080001");
        server.table("orders").add(second);

        MyBookingOrderActivity orders = open("mine/booking-order");
        RecyclerView list = fragment(orders, FragmentTreat.class).getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getChildCount() > 1);
        View row = list.getChildAt(1);
        assertEquals("P203001080001", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        View screen = orders.getWindow().getDecorView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue("the second order starts on the screen", at[1] < screen.getHeight());

        // the user drags the list up as far as the second order's buttons need
        TextView pay = row.findViewById(R.id.tv_billing);
        pay.getLocationInWindow(at);
        list.scrollBy(0, Math.max(0, at[1] + pay.getHeight() - screen.getHeight()));
        idle();
        pay.getLocationInWindow(at);
        assertTrue(pay.isShown());
        assertEquals("去支付", pay.getText().toString());
        assertTrue(at[0] >= 0 && at[0] + pay.getWidth() <= screen.getWidth());
        assertTrue(at[1] >= 0 && at[1] + pay.getHeight() <= screen.getHeight());

        tap(pay);
        BookOrderInfoActivity info = next();
        waitUntil(() -> "P203001080001".equals(text(info, R.id.tv_bookno)));
    }

    @Test
    public void describeTheIllness() throws Exception {
        MyBookingOrderActivity orders = open("mine/booking-order");
        tap(row(fragment(orders, FragmentTreat.class), ORDER).findViewById(R.id.adapter_conditiondescription));
        ConditionDescriptionEditActivity edit = next();

        ((EditText) edit.findViewById(R.id.etcontent)).setText("头晕三天");
        edit.findViewById(R.id.submit).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("头晕三天", server.find("orders", "orderid", ORDER).get("illnessdesc").getAsString());
    }

    @Test
    public void rateTheDoctorFromMyEvaluations() throws Exception {
        MyDoctorEvaluationActivity evaluations = open("mine/doctor-evaluation");
        waitUntil(() -> text(evaluations, R.id.count).contains("1条"));
        evaluations.findViewById(R.id.count).performClick();
        NoEvaluationOrderListActivity waiting = next();
        tap(row(fragment(waiting, FragmentNoShare.class), "王医生").findViewById(R.id.iv_write));
        DiscussDoctorActivity discuss = next();

        ((RatingBar) discuss.findViewById(R.id.rating_doc_attitude)).setRating(4);
        ((EditText) discuss.findViewById(R.id.ed_reason)).setText("胸闷复诊");
        ((EditText) discuss.findViewById(R.id.ed_noshare)).setText("医生很耐心");
        discuss.findViewById(R.id.discuss_submit).performClick();
        waitUntil(discuss::isFinishing);
        assertEquals(1, serverInt("orders", "orderid", "P202403010001", "commentstate"));
        assertEquals("医生很耐心", server.find("comments", "orderid", "P202403010001").get("content").getAsString());
        assertEquals(4, server.find("comments", "orderid", "P202403010001").get("doctorattitude").getAsInt());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("提交成功"));
    }
}
