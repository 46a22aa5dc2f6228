/*
 * Robolectric tests for paying booked orders. PayTesting starts the fake environment before each
 * test and stops it after. Most tests reach ConfirmPayActivity from an order's detail, or from a
 * fresh booking. They tap one of the channels the server lists and count the paytrades rows
 * created per channel code. They also check that the order's orderstate in payorders stays at 1.
 * Other tests build the pay, window-pay, agreement and WeChat entry activities directly.
 */
package com.uh.rdsp.pay;

import static com.uh.rdsp.pay.PayTesting.book;
import static com.uh.rdsp.pay.PayTesting.fragment;
import static com.uh.rdsp.pay.PayTesting.next;
import static com.uh.rdsp.pay.PayTesting.open;
import static com.uh.rdsp.pay.PayTesting.reach;
import static com.uh.rdsp.pay.PayTesting.row;
import static com.uh.rdsp.pay.PayTesting.server;
import static com.uh.rdsp.pay.PayTesting.tap;
import static com.uh.rdsp.pay.PayTesting.serverInt;
import static com.uh.rdsp.pay.PayTesting.text;
import static com.uh.rdsp.pay.PayTesting.waitUntil;
import static com.uh.rdsp.pay.PayTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uh.rdsp.R;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.ui.booking.BookOrderResultActivity;
import com.uh.rdsp.ui.bookingorder.FragmentTreat;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.pay.CmbPayActivity;
import com.uh.rdsp.ui.pay.ConfirmPayActivity;
import com.uh.rdsp.ui.pay.OnlinePayAgreementActivity;
import com.uh.rdsp.ui.pay.PayResultsActivity;
import com.uh.rdsp.ui.pay.WindowPayActivity;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.weex.module.PayModule;
import com.uh.rdsp.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Paying a booked order: the channels the server lists, each going out and the order staying unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    /**
     * The pay order number of booking P203001070001; the trade counts and state checks look rows
     * up by it.
     */
    private static final String PAY_ORDER = "PN203001070001";

    @Before
    public void setUp() throws Exception {
        PayTesting.start();
    }

    @After
    public void tearDown() {
        // The flag is static, so it is reset to keep one test's UnionPay success from carrying
        // into the next.
        UPPayAssistEx.answerSuccessInTests = false;
        PayTesting.stop();
    }

    /** From the order's detail to the pay screen; the pay choice is the tapped row of the listed channels. */
    private ConfirmPayActivity confirmPay(String channel) throws Exception {
        MyBookingOrderActivity orders = open("mine/booking-order");
        // On the treatment tab, the billing control of booking P203001070001 leads to the order's
        // detail.
        tap(row(fragment(orders, FragmentTreat.class), "P203001070001").findViewById(R.id.tv_billing));
        Activity info = next();
        // The detail is ready once its booking number is filled and the pay button is shown.
        waitUntil(() -> text(info, R.id.tv_bookno).length() > 0 && info.findViewById(R.id.confirm_pay_btn).isShown());
        info.findViewById(R.id.confirm_pay_btn).performClick();
        ConfirmPayActivity pay = next();
        ViewGroup channels = pay.findViewById(R.id.pay_type_linearlistview);
        // The channel rows come from the server, so they are awaited before one is picked.
        waitUntil(() -> channels.getChildCount() > 0);
        assertTrue(text(pay, R.id.pay_info_money).contains("14.00"));
        ((CheckBox) pay.findViewById(R.id.checkbox_online_pay_agreement)).setChecked(true);
        choose(pay, channel);
        return pay;
    }

    /**
     * Taps the channel row with the given text, then confirm_pay. It can be called again on the
     * same screen to try another channel.
     */
    private static void choose(ConfirmPayActivity pay, String channel) {
        withText(pay.findViewById(R.id.pay_type_linearlistview), channel).performClick();
        pay.findViewById(R.id.confirm_pay).performClick();
    }

    private int trades(String channel) {
        return trades(PAY_ORDER, channel);
    }

    /**
     * Counts paytrades rows of the order with the given channel code; for example, after one
     * WeChat try, the count for 001 is 1.
     */
    private static int trades(String orderno, String channel) {
        int n = 0;
        for (JsonObject trade : server.filter("paytrades", "orderno", orderno)) {
            n += channel.equals(trade.get("thirdpaycode").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void weChatAllinpayAndAlipayAnswerUnpaid() throws Exception {
        ConfirmPayActivity pay = confirmPay("微信支付");
        waitUntil(() -> trades("001") == 1);
        // Each try creates one trade and ends in a toast: WeChat reports an unsupported version,
        // Allinpay reports a disabled channel, and Alipay reports a failure.
        waitUntil(() -> pay.getString(R.string.current_wechat_version_not_support_pay).equals(ShadowToast.getTextOfLatestToast()));

        choose(pay, "通联支付");
        waitUntil(() -> trades("003") == 1);
        waitUntil(() -> pay.getString(R.string.current_pay_type_not_enable).equals(ShadowToast.getTextOfLatestToast()));

        choose(pay, "支付宝");
        waitUntil(() -> trades("011") == 1);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        // After three tries on three channels, the order's state is still 1.
        assertEquals(1, serverInt("payorders", "orderno", PAY_ORDER, "orderstate"));
    }

    /** A key other than back, such as volume up, leaves the pay screen open. */
    @Test
    public void volumeKeyLeavesThePayScreenOpen() throws Exception {
        // Built straight from callIntent, without the order flow.
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, ConfirmPayActivity.callIntent(
                RuntimeEnvironment.getApplication(), PAY_ORDER, "P203001070001", false, "")).setup().get();
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(pay.isFinishing());
    }

    /** On a phone, an order booked at an online-paying hospital is paid through the shown 确认支付; the result shows only its outcome. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void bookedOrderIsPaidByUnionPayFromAPhoneScreen() throws Exception {
        // Books doctor 304, 陈医生, for 张三 and lands on the booking result screen.
        BookOrderResultActivity booked = book("304", "陈医生", "张三");
        waitUntil(() -> booked.findViewById(R.id.confirm_pay_btn).isShown());
        reach(booked.findViewById(R.id.checkbox_online_pay_agreement)).performClick();
        reach(booked.findViewById(R.id.confirm_pay_btn)).performClick();
        ConfirmPayActivity pay = next();
        ViewGroup channels = pay.findViewById(R.id.pay_type_linearlistview);
        waitUntil(() -> channels.getChildCount() > 0);
        reach(pay.findViewById(R.id.checkbox_online_pay_agreement)).performClick();
        reach(withText(channels, "云闪付")).performClick();
        reach(pay.findViewById(R.id.confirm_pay)).performClick();
        // The new booking has its own order number, read from its orders row with workid 416.
        String orderno = server.find("orders", "workid", "416").get("orderno").getAsString();
        // The first UnionPay try creates trade 013 and leaves the pay screen open.
        waitUntil(() -> trades(orderno, "013") == 1);
        assertFalse(pay.isFinishing());

        // With the success answer switched on, the second try finishes the screen and opens the
        // result.
        UPPayAssistEx.answerSuccessInTests = true;
        reach(pay.findViewById(R.id.confirm_pay)).performClick();
        waitUntil(pay::isFinishing);
        PayResultsActivity result = next();
        assertEquals(result.getString(R.string.title_pay_success), text(result, R.id.base_title));
        assertTrue(reach(result.findViewById(R.id.pay_tip_success_tel)).isShown());
        // Only the booking success tip is visible; the billing, recharge and failure views are all
        // hidden.
        for (int other : new int[] {R.id.pay_tip_billing_success_tel, R.id.pay_tip_recharge_success_tel,
                R.id.pay_tip1_fail_tel, R.id.tv_pay_fail_detail, R.id.tv_no_orderid_orderid}) {
            assertFalse(result.findViewById(other).isShown());
        }
        // The success comes from the UnionPay answer alone; the server's order state is still 1.
        assertEquals(1, serverInt("payorders", "orderno", orderno, "orderstate"));
    }

    @Test
    public void cmbKeyboardPageAgreementAndWindowPay() throws Exception {
        ConfirmPayActivity pay = confirmPay("招商银行");
        // CMB creates trade 012 and opens its own page titled as payment in progress.
        waitUntil(() -> trades("012") == 1);
        CmbPayActivity cmb = next();
        assertEquals(cmb.getString(R.string.pay_ongoing), text(cmb, R.id.base_title));

        pay.findViewById(R.id.tv_online_pay_agreement).performClick();
        OnlinePayAgreementActivity agreement = next();
        WebView page = agreement.findViewById(R.id.agreement_webview);
        assertEquals("https://m.hospital-booking.example/m/payintroduc", shadowOf(page).getLastLoadedUrl());

        // Built directly for the order; its jump button is labelled with the my-bookings text and
        // opens the order list.
        WindowPayActivity window = Robolectric.buildActivity(WindowPayActivity.class,
                WindowPayActivity.callIntent(pay, "P203001070001", false)).setup().get();
        assertEquals(window.getString(R.string.myself_booking), text(window, R.id.window_pay_jump_btn));
        window.findViewById(R.id.window_pay_jump_btn).performClick();
        assertEquals(MyBookingOrderActivity.class.getName(),
                shadowOf(window).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, serverInt("payorders", "orderno", PAY_ORDER, "orderstate"));
    }

    @Test
    public void weexPageCmbPay() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderno", PAY_ORDER);
        body.addProperty("thirdpaycode", "012");
        // Fetches the CMB pay info from the service directly; blockingFirst waits for the reply.
        JsonObject reply = PayClient.createService(InterfaceService.class).getOrderPayInfo(body.toString()).blockingFirst();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PayModule module = new PayModule();
        // The module is set up outside a Weex page, so its instance is set by hand.
        module.mWXSDKInstance = new WXSDKInstance(page);

        module.performCmbPay(reply.getAsJsonObject("result").toString(), "patient-home.js");
        CmbPayActivity cmb = next();
        // The Weex page name passed to performCmbPay travels on as the weexPage extra.
        assertEquals("patient-home.js", cmb.getIntent().getStringExtra("weexPage"));
        assertEquals(1, serverInt("payorders", "orderno", PAY_ORDER, "orderstate"));
    }

    /** WeChat answers after the Weex page that paid has closed: the result screen closes. */
    @Test
    public void weChatResultForAClosedWeexPage() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Records that the WeChat pay came from the Weex page patient-home.js, in the same
        // preference file the signed-in user uses.
        new SharedPrefUtil(page, "loginUserSharedPref").putInt(WXPayEntryActivity.WEBCHAT_PAY_PAGE_KEY, WXPayEntryActivity.WEBCHAT_PAY_PAGE_WEEX)
                .putString(WXPayEntryActivity.WEBCHAT_PAY_PAGE_NAME, "patient-home.js").commit();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();

        // An empty response stands for WeChat's answer; no such Weex page is open, so the entry
        // activity closes.
        entry.onResp(new PayResp());
        assertTrue(entry.isFinishing());
    }
}
