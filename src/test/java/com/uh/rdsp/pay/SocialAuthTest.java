/*
 * Opens the social-security card authorisation screen through the router with a page url, a
 * callback prefix and a card, then plays the web page's navigation by calling the screen's
 * WebViewClient directly instead of loading real pages. A url under the authorising site is left
 * to the page, a bind url under BACK makes the app store a card binding and show a success dialog,
 * and a success url opens the pay result screen and sends the code on to the server.
 */
package com.uh.rdsp.pay;

import static com.uh.rdsp.pay.PayTesting.next;
import static com.uh.rdsp.pay.PayTesting.server;
import static com.uh.rdsp.pay.PayTesting.text;
import static com.uh.rdsp.pay.PayTesting.waitUntil;
import static com.uh.rdsp.pay.PayTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.SocialSecurityCardAuthActivity;
import com.uh.rdsp.ui.pay.PayResultsActivity;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Social-security card authorisation: the card bound, then the authorisation code passed on, as the page comes back. */
@RunWith(RobolectricTestRunner.class)
public class SocialAuthTest {
    /**
     * Passed as inspect_url; the urls the test hands to the client under this prefix are the ones
     * the screen acts on itself.
     */
    private static final String BACK = "http://www.health-app.example/pay/security/";

    @Before
    public void setUp() throws Exception {
        PayTesting.start();
    }

    @After
    public void tearDown() {
        PayTesting.stop();
    }

    @Test
    public void authorisingPageBindsTheCard() throws Exception {
        ((ActivityRoute) Router.getRoute("activity://health.sx/mine/social-auth"))
                .withParams("title", "社保卡授权")
                .withParams("url", "https://si.example/auth?cardid=SI1401050001")
                .withParams("inspect_url", BACK)
                .withParams("sscardtype", "1")
                .withParams("cardid", "SI1401050001")
                .open();
        SocialSecurityCardAuthActivity auth = next();
        WebView page = auth.findViewById(R.id.webview);
        // The screen loads the url parameter exactly as given.
        assertEquals("https://si.example/auth?cardid=SI1401050001", shadowOf(page).getLastLoadedUrl());
        // the authorising site's own next page is left to the page to load
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://si.example/auth/confirm?cardid=SI1401050001"));

        // The return value is not checked here; the effect is read back from the server instead.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, BACK + "bind?authcode=A1");
        waitUntil(() -> server.find("sicardbinds", "cardid", "SI1401050001") != null);
        // The binding is stored under the user id that PayTesting.start saved.
        assertEquals("1001", server.find("sicardbinds", "cardid", "SI1401050001").get("userid").getAsString());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "社保卡绑定授权成功") != null);

        // A different code than in the bind step, so the notice found below can only come from
        // this call.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, BACK + "success?authcode=A2");
        PayResultsActivity result = next();
        assertEquals(result.getString(R.string.title_pay_success), text(result, R.id.base_title));
        // The notice reaches the server asynchronously, after the result screen is already open.
        waitUntil(() -> server.find("siauthnotices", "authcode", "A2") != null);
    }
}
