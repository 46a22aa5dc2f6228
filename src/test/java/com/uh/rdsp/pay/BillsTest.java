/*
 * Runs the bill screens against the server PayTesting starts before each test and stops after it.
 * The phone-size test filters the bill list to 待支付 through 筛选账单, finds a known bill, and goes on
 * to its detail and the pay screen. A second test holds the server's bill-state answer until the
 * screen is destroyed, then checks that no popup opens. The rest check the outpatient bills of the
 * default hospital and patient, and a scanned code of one bill (shown, then cancelled on the
 * server) or of several (listed).
 */
package com.uh.rdsp.pay;

import static com.uh.rdsp.pay.PayTesting.clickInDialog;
import static com.uh.rdsp.pay.PayTesting.next;
import static com.uh.rdsp.pay.PayTesting.open;
import static com.uh.rdsp.pay.PayTesting.reach;
import static com.uh.rdsp.pay.PayTesting.serverInt;
import static com.uh.rdsp.pay.PayTesting.text;
import static com.uh.rdsp.pay.PayTesting.waitUntil;
import static com.uh.rdsp.pay.PayTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.pay.PayOrderListBean;
import com.uh.rdsp.ui.pay.BillDetailActivity;
import com.uh.rdsp.ui.pay.ConfirmPayActivity;
import com.uh.rdsp.ui.pay.OutPatientPayBillingActivity;
import com.uh.rdsp.ui.pay.PayBillingActivity;
import com.uh.rdsp.ui.pay.PayCheckDetailActivity;
import com.uh.rdsp.ui.pay.PayCheckDetailListActivity;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Bills: bills to pay and their detail, the outpatient bills, a scanned bill and its cancel (refund). */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Before
    public void setUp() throws Exception {
        PayTesting.start();
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so every start is matched by a stop.
        PayTesting.stop();
    }

    /** On a phone: the bills filtered to those to pay through 筛选账单, a bill's detail, its 立即支付 and the pay screen's 确认支付. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void billToPayOpensItsDetailAndThePayScreen() throws Exception {
        PayBillingActivity bills = open("mine/pay-billing");
        ListView list = bills.findViewById(R.id.pay_billing_listview);
        // The list is loaded before it is filtered.
        waitUntil(() -> list.getAdapter().getCount() > 2);
        reach(withText(bills.getWindow().getDecorView(), "筛选账单")).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.orderstatelistview);
        // Picks the second entry in the bill-state popup; the title then reads 待支付.
        states.performItemClick(null, 1, 1);
        // Waits for both the new title and the reloaded list.
        waitUntil(() -> "待支付".equals(text(bills, R.id.base_title)) && list.getAdapter().getCount() > 2);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object bill = list.getAdapter().getItem(i);
            // Keeps the last row whose order number matches and skips null items; any other item
            // must be a PayOrderBean for the cast.
            row = bill != null && "B2024050001".equals(((PayOrderListBean.PayOrderBean) bill).getOrderno()) ? i : row;
        }
        list.performItemClick(list, row, row);
        BillDetailActivity detail = next();
        waitUntil(() -> text(detail, R.id.tv_total_price).contains("56.80"));
        // The detail lists two items, which total 56.80.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        reach(detail.findViewById(R.id.payNowBtn)).performClick();
        ConfirmPayActivity pay = next();
        // The pay screen shows the order's uno, UB2024050001; the cancel test checks the same uno.
        waitUntil(() -> text(pay, R.id.pay_info_order_num).equals("UB2024050001"));
        // The confirm button is only reached, not tapped, so no payment is made.
        reach(pay.findViewById(R.id.confirm_pay));
    }

    /** The bill states come only after the user has left the bills: no filter popup opens over the closed screen. */
    @Test
    public void billFilterAnsweredAfterLeavingOpensNothing() throws Exception {
        // Holds the server's answer to the bill-state request until the screen is gone.
        CountDownLatch answer = new CountDownLatch(1);
        // The handler waits on the latch, then returns the orderstates rows.
        PayTesting.server.register("pay/getOrderStateList", (b, s) -> {
            answer.await();
            return s.ok(s.rows("orderstates"));
        });
        ActivityController<PayBillingActivity> screen = Robolectric.buildActivity(PayBillingActivity.class).setup();
        PayBillingActivity bills = screen.get();
        ListView list = bills.findViewById(R.id.pay_billing_listview);
        waitUntil(() -> list.getAdapter().getCount() > 2);
        // Starts the bill-state request, which now waits on the latch.
        withText(bills.getWindow().getDecorView(), "筛选账单").performClick();
        bills.onBackPressed();
        // The screen is paused, stopped and destroyed before the answer is let through.
        screen.pause().stop().destroy();
        answer.countDown();
        // Fifty rounds of 20 ms sleep and idle give the late answer about a second to arrive and
        // be handled.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            PayTesting.idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void outpatientBillsOfTheDefaultHospitalAndPatient() throws Exception {
        OutPatientPayBillingActivity bills = open("pay/billing");
        waitUntil(() -> text(bills, R.id.tv_patient_name).equals("张三"));
        assertEquals("山西省人民医院", text(bills, R.id.tv_hos_name));
        RecyclerView list = bills.findViewById(R.id.recyclerview);
        // The default patient has four outpatient bills.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void scannedBillIsShownAndCancelled() throws Exception {
        PayCheckDetailActivity bill = scan("BILL-0001");
        waitUntil(() -> text(bill, R.id.name).equals("张三"));
        assertTrue(text(bill, R.id.content_price).contains("56.80"));

        bill.findViewById(R.id.backPay).performClick();
        clickInDialog("确定");
        waitUntil(bill::isFinishing);
        // Cancelling sets the server's order with uno UB2024050001 to state 99.
        assertEquals(99, serverInt("payorders", "orderuno", "UB2024050001", "orderstate"));
    }

    @Test
    public void scannedCodeOfSeveralBillsListsThem() throws Exception {
        PayCheckDetailActivity bill = scan("BILL-MULTI");
        // A code of several bills closes the detail screen and starts the list screen.
        waitUntil(bill::isFinishing);
        PayCheckDetailListActivity list = next();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** What the scanner (CaptureActivity) starts with a decoded bill code. */
    private static PayCheckDetailActivity scan(String code) {
        // The code travels in the "result" extra, as the scanner sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCheckDetailActivity.class).putExtra("result", code);
        return Robolectric.buildActivity(PayCheckDetailActivity.class, intent).setup().get();
    }
}
