/*
 * Walks through an account's medical cards on a tall screen, so that every card row fits. The main
 * test keeps one list screen across all its steps: binding a card, removing a card with its visit
 * person, recharging, and adding a card for a hospital. Its last check depends on the earlier
 * removal. The two recharge tests start from openRecharge and differ only in the amount or channel
 * picked. Each outcome is checked both on screen and in the server's records.
 */
package com.uh.rdsp.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardItemActivity;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardRechargeActivity;
import com.uh.rdsp.ui.pay.CmbPayActivity;
import com.uh.rdsp.mycenter.medicalcard.MedicalCardListActivity;
import com.uh.rdsp.mycenter.medicalcard.MedicialCardHospitalTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** The account's medical cards, on a tall screen (the card rows being tall): a card's page, binding, removing, recharging (left unpaid), adding one for a hospital. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MedicalCardTest extends HospTestBase {

    @Test
    public void cardsBindRemoveRechargeAndAdd() throws Exception {
        signIn("1001", "13800138000");
        Router.open("activity://health.sx/mine/medical-card");
        MedicalCardListActivity list = started(MedicalCardListActivity.class);
        // All three cards must be shown before any row is tapped, because the list fills
        // asynchronously.
        waitFor("the cards", () -> shows(list, "JZK0001") && shows(list, "YB7788") && shows(list, "JZK0504"));

        // the eye hospital's card is not bound yet: binding it again confirms it
        tapRow(list, "YB7788");
        MedcialCardItemActivity eyeCard = started(MedcialCardItemActivity.class);
        // The state layout is visible while the card is unbound. Binding hides it and sets cstate
        // 1 on the server.
        assertEquals(View.VISIBLE, eyeCard.findViewById(R.id.layout_state).getVisibility());
        clickText(eyeCard, "重新绑定");
        waitFor("the card bound", () -> eyeCard.findViewById(R.id.layout_state).getVisibility() != View.VISIBLE);
        assertEquals(1, server.find("medicalcards", "ssn", "YB7788").get("cstate").getAsInt());

        // the daughter is removed as a visit person, with her card
        tapRow(list, "JZK0504");
        MedcialCardItemActivity childCard = started(MedcialCardItemActivity.class);
        assertTrue(shows(childCard, "张小红"));
        clickText(childCard, "删除");
        // Deleting asks for confirmation, and only the dialog's delete button carries it out.
        answerDialog("确认删除吗", "删除");
        // The removal both finishes the detail page and refreshes the list without the card.
        waitFor("the card removed", () -> childCard.isFinishing() && !shows(list, "JZK0504"));
        assertNull(server.find("medicalcards", "ssn", "JZK0504"));
        // Removing the card also removes visit person 504 from the server.
        assertNull(server.find("visitpersons", "id", "504"));

        // recharging the hospital card makes a pay order that WeChat, not installed, leaves unpaid
        tapRow(list, "JZK0001");
        MedcialCardItemActivity card = started(MedcialCardItemActivity.class);
        click(card.findViewById(R.id.tv_recharge));
        MedcialCardRechargeActivity recharge = started(MedcialCardRechargeActivity.class);
        waitFor("the amounts and channels", () -> shows(recharge, "500元") && shows(recharge, "微信支付"));
        click(recharge.findViewById(R.id.checkbox_online_pay_agreement));
        click(recharge.findViewById(R.id.btn_ok));
        waitFor("the pay order", () -> server.find("payorders", "hisprimary", "JZK0001") != null);
        JsonObject order = server.find("payorders", "hisprimary", "JZK0001");
        assertEquals(53, order.get("feetype").getAsInt());
        // The order records the signed-in user 1001 and keeps orderstate 1.
        assertEquals("1001", order.get("userid").getAsString());
        assertEquals(1, order.get("orderstate").getAsInt());

        // adding a card: the hospital, then its binding page, which reports success
        clickText(list, "添加就诊卡");
        MedicialCardHospitalTypeActivity hospitals = started(MedicialCardHospitalTypeActivity.class);
        waitFor("the hospitals", () -> shows(hospitals, "太原市眼科医院"));
        tapRow(hospitals, "太原市眼科医院");
        MedcialCardBandActivity band = started(MedcialCardBandActivity.class);
        // The tapped hospital's id, 103, reaches the binding page as the HospitalId string extra.
        assertEquals("103", band.getIntent().getStringExtra("HospitalId"));
        assertTrue(loadedUrl(band, R.id.common_web_view).startsWith("https://m.booking.example/commonpeople/tobindcardre?params="));
        // The binding page answers through a JavaScript interface named Android. The test takes it
        // from the shadow web view and calls getResultFromWeb with 1, as the page would on
        // success.
        Object page = shadowOf((WebView) band.findViewById(R.id.common_web_view)).getJavascriptInterface("Android");
        Method result = page.getClass().getMethod("getResultFromWeb", int.class);
        // setAccessible lets the reflective call run even when the interface's class is not
        // public.
        result.setAccessible(true);
        result.invoke(page, 1);
        // idle runs the main-thread work the call posted, after which the binding page must be
        // finishing.
        idle();
        assertTrue(band.isFinishing());
        // The card removed earlier must still be gone once the add flow returns to the list.
        assertFalse(shows(list, "JZK0504"));
    }

    @Test
    public void rechargeBackToTheFirstAmount() {
        MedcialCardRechargeActivity recharge = openRecharge();
        waitFor("the amounts and channels", () -> shows(recharge, "1000元") && shows(recharge, "微信支付"));
        // Choosing 1000 and then 500 checks that switching back takes effect: the order must carry
        // 50000, not 100000.
        clickText(recharge, "1000元");
        clickText(recharge, "500元");
        click(recharge.findViewById(R.id.checkbox_online_pay_agreement));
        click(recharge.findViewById(R.id.btn_ok));
        waitFor("the pay order", () -> server.find("payorders", "hisprimary", "JZK0001") != null);
        assertEquals("50000", server.find("payorders", "hisprimary", "JZK0001").get("totalprice").getAsString());
    }

    @Test
    public void rechargeByCmbOpensItsPayPage() {
        MedcialCardRechargeActivity recharge = openRecharge();
        waitFor("the amounts and channels", () -> shows(recharge, "500元") && shows(recharge, "招商银行一网通"));
        clickText(recharge, "招商银行一网通");
        click(recharge.findViewById(R.id.checkbox_online_pay_agreement));
        click(recharge.findViewById(R.id.btn_ok));
        // The CMB channel starts its own pay activity, whose intent carries an html extra.
        Intent cmb = startedIntent(CmbPayActivity.class);
        // The html must contain the orderid of the trade recorded with thirdpaycode 012, which
        // ties the page to the trade the server made.
        assertTrue(cmb.getStringExtra("html").contains(server.find("paytrades", "thirdpaycode", "012").get("orderid").getAsString()));
    }

    /** The recharge screen of the card JZK0001, opened from my medical cards. */
    private MedcialCardRechargeActivity openRecharge() {
        // Signs in on its own, so the tests that use it need no setup method.
        signIn("1001", "13800138000");
        Router.open("activity://health.sx/mine/medical-card");
        MedicalCardListActivity list = started(MedicalCardListActivity.class);
        waitFor("the cards", () -> shows(list, "JZK0001"));
        tapRow(list, "JZK0001");
        click(started(MedcialCardItemActivity.class).findViewById(R.id.tv_recharge));
        return started(MedcialCardRechargeActivity.class);
    }
}
