/*
 * Walks user 1001 through receiving the free travel insurance and then finding it in the insurance
 * box. The type screen first refuses a submit with no travel mode, which the latest toast shows.
 * Once a mode is picked and the dialog allowed, the server gains a gift row in state "wait", and a
 * confirm web page opens whose url ends with that row's id. That page is closed through the
 * JavaScript interface it exposes to its content. The box screens are then followed down to one
 * policy's details.
 */
package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.insurance.InsuranceBoxActivity;
import com.uh.rdsp.ui.insurance.InsuranceDetailActivity;
import com.uh.rdsp.ui.insurance.MyInsuranceActivity;
import com.uh.rdsp.ui.insurance.SelectInsuranceTypeActivity;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Receiving the free travel insurance, then finding it in the insurance box. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest extends FamilyTestBase {

    @Test
    public void giftInsuranceIsConfirmedAndListed() throws Exception {
        signIn("1001");
        Router.open("activity://health.sx/insurance/type");
        SelectInsuranceTypeActivity type = started(SelectInsuranceTypeActivity.class);
        // The identity card expected on screen is read from the users table, so the check follows
        // any change to the seed.
        assertTrue(shows(type, server.find("users", "userid", "1001").get("idcard").getAsString()));
        click(type.findViewById(R.id.submit_receive));
        assertEquals("请选择您的出行方式", ShadowToast.getTextOfLatestToast());
        RecyclerView travel = type.findViewById(R.id.recyclerview);
        tap(travel, findText(travel, "公交"));
        click(type.findViewById(R.id.submit_receive));
        tapInDialog("允许");
        // The wait ends only when user 1001 has exactly two insurance rows, so changing that
        // user's seeded rows changes this number too.
        waitFor("the insurance on the server", () -> server.filter("insurances", "userid", "1001").size() == 2);
        JsonObject gift = server.find("insurances", "travel", "公交");
        assertEquals("wait", gift.get("state").getAsString());
        SimpleWebViewWithCloseActivity confirm = started(SimpleWebViewWithCloseActivity.class);
        assertTrue(confirm.getIntent().getStringExtra("com.uh.rdsp.home.pay.url").endsWith("id=" + gift.get("id").getAsString()));
        // the confirm page closes itself through the app's bridge
        Object page = shadowOf((WebView) confirm.findViewById(R.id.webview)).getJavascriptInterface("BaseAndroid");
        // getMethod finds only public methods. setAccessible is still needed when the declaring
        // class is not public. Invoking closeWindow does what the page's script would do.
        Method close = page.getClass().getMethod("closeWindow");
        close.setAccessible(true);
        close.invoke(page);
        // isFinishing is true once finish has been called, so the bridge call must have finished
        // the activity.
        assertTrue(confirm.isFinishing());

        Router.open("activity://health.sx/mine/insurance-box");
        InsuranceBoxActivity box = started(InsuranceBoxActivity.class);
        waitFor("the insurance news", () -> shows(box, "春季出行保障指南"));
        click(box.findViewById(R.id.ll_my_insurance));
        MyInsuranceActivity mine = started(MyInsuranceActivity.class);
        waitFor("the waiting gift", () -> shows(mine, "免费公交意外险"));
        // Before the tap the list shows the gift awaiting confirmation; after it, the list shows a
        // policy in force, so the tab switches which set is listed.
        click(mine.findViewById(R.id.rdbtn_claims));
        waitFor("the policy in force", () -> shows(mine, "健康出行意外保障"));
        tapText(mine, "健康出行意外保障");
        InsuranceDetailActivity detail = started(InsuranceDetailActivity.class);
        // The detail check waits for both the policy number and a cover item, because either one
        // alone could be drawn before the other.
        waitFor("the policy", () -> shows(detail, "P2024001") && shows(detail, "意外身故"));
    }
}
