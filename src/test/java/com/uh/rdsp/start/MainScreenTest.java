/*
 * Robolectric tests for the main screen and the Weex pages it hosts. A signed-in user is written
 * to the loginUserSharedPref preferences before the screen opens. Each test then checks the next
 * started activity or the texts on screen. Weex modules and components are created from a
 * WXSDKInstance and called as a page script would call them. The version tests add a version row
 * to the server, or leave it out, and look for the update dialog.
 */
package com.uh.rdsp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.uh.rdsp.service.AdvertAcvitityNew;
import com.uh.rdsp.ui.home.ServicePhoneActivity;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.weex.WeexPageActivity;
import com.uh.rdsp.weex.component.WeexGaodeMapComponent;
import com.uh.rdsp.weex.component.WxGaodeMapComponent;
import com.uh.rdsp.weex.module.AppModule;
import com.uh.rdsp.weex.module.BannerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The main screen: its tabs, update check, the joins to other screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StartTestSupport {

    private MainActivity openMain() throws Exception {
        // open() returns a plain Activity, so the result is cast to MainActivity.
        return (MainActivity) open(new Intent(app, MainActivity.class));
    }

    private void signIn() {
        new SharedPrefUtil(app, "loginUserSharedPref").putString("userid", "1001")
                .putString("phone", "13800138000").putString("username", "张三").commit();
    }

    /** The texts of the update offer on screen, if any. */
    private static List<String> offered() {
        // Shown dialogs can include ones already dismissed, so a dialog counts only while it is
        // showing and one of its texts starts with 发现新版本. Without one, the list is empty.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<String> texts = texts(dialog.getWindow().getDecorView());
            if (dialog.isShowing() && texts.stream().anyMatch(t -> t.startsWith("发现新版本"))) {
                return texts;
            }
        }
        return new ArrayList<>();
    }

    @Test
    public void mineTabWithoutUserOpensSignIn() throws Exception {
        MainActivity main = openMain();
        View mine = main.findViewById(3); // the Mine tab's indicator
        // Only a down event at (1,1) is sent; with no user signed in, it leads to the login
        // screen.
        mine.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.uh.rdsp.ui.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void weexPageOpensANativeScreenByClassName() throws Exception {
        signIn();
        MainActivity main = openMain();
        main.startWeexPage("12320", "https://weex.booking.example/js/service-main.js");
        WeexPageActivity page = openNext(WeexPageActivity.class);
        // The page is ready once its script URL is among its texts.
        waitFor(() -> texts(page).contains("https://weex.booking.example/js/service-main.js"));

        // the page's script calls AppModule.openPageWithParams
        AppModule module = (AppModule) new WXSDKInstance(page).createModule("AppModule");
        // The JSON params become intent extras, so "from" arrives as the extra "weex".
        module.openPageWithParams(ServicePhoneActivity.class.getName(), "{\"from\":\"weex\"}");
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertEquals("weex", next.getStringExtra("from"));
        ServicePhoneActivity phone = openNext(ServicePhoneActivity.class);
        assertTrue(texts(phone).contains("12320热线"));
    }

    @Test
    public void homeBannerWithALinkOpensItsPage() throws Exception {
        MainActivity main = openMain();
        // the home page's script hands the tapped banner to BannerModule.onAdvertClick
        BannerModule banner = (BannerModule) new WXSDKInstance(main).createModule("BannerModule");
        // The banner has an empty hugeimg and a bannerUrl, and it opens the advert page.
        banner.onAdvertClick("{\"hugeimg\":\"\",\"advertId\":\"1\",\"bannerUrl\":\"https://agent.example/Agent_User/advert/insurance.html\"}");
        assertEquals(AdvertAcvitityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        JsonObject version = new JsonObject();
        // Version 4.1.0 in the server's versions table makes an update available, and the dialog
        // shows its vcontent.
        version.addProperty("verno", "4.1.0");
        version.addProperty("vertype", "1");
        version.addProperty("vcontent", "预约更方便");
        version.addProperty("verurl", "https://agent.example/Agent_User/download/ShanXiGuaHao_4.1.0.apk");
        server.table("versions").add(version);

        openMain();
        waitFor(() -> offered().contains("预约更方便"));
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        MainActivity main = openMain();
        waitFor(() -> texts(main).contains("https://weex.booking.example/js/patient-home.js"));
        // Fifty rounds of 20 ms sleeps with idling give the version reply about a second to arrive
        // and be handled on the main looper.
        for (int i = 0; i < 50; i++) { // let the version reply come back
            Thread.sleep(20);
            idle();
        }
        assertTrue(offered().isEmpty());
    }

    /** With the map app installed, a map page's navigation opens it. */
    @Test
    public void mapPageNavigatesWithTheInstalledMapApp() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing the package makes the map app appear installed to the package manager.
        shadowOf(app.getPackageManager()).installPackage(amap);
        WXSDKInstance page = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        WeexGaodeMapComponent map = (WeexGaodeMapComponent) page.createComponent("GaodeMap", null, null);
        WxGaodeMapComponent wxMap = (WxGaodeMapComponent) page.createComponent("WxGaodeMap", null, null);

        // the page's script calls the map's startGaoDeMap
        for (Runnable navigate : new Runnable[]{() -> map.startGaoDeMap("37.87", "112.55"), () -> wxMap.startGaoDeMap("37.87", "112.55")}) {
            navigate.run();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertTrue("navigation started", next != null && "com.autonavi.minimap".equals(next.getPackage()));
        }
    }

    /** The upload token server (agent.example) is out of reach here: the page's upload ends. */
    @Test
    public void uploadWithoutATokenEnds() throws Exception {
        WXRequest request = new WXRequest();
        request.method = "PUT";
        request.url = "http://oss.api.address";
        // The body names an OSS endpoint, a bucket and a local file. No upload token can be
        // obtained here, so the upload ends.
        request.body = "{\"endpoint\":\"https://oss.example\",\"bucketName\":\"photos\",\"filePath\":\"/sdcard/a.jpg\"}";
        request.wxsdkInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> finished = new ArrayList<>();
        WXSDKManager.getInstance().getIWXHttpAdapter().sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            public void onHttpStart() {
            }

            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            }

            public void onHttpFinish(WXResponse response) {
                finished.add(response.statusCode);
            }
        });
        idle();
        // The listener must finish exactly once, with status -1.
        assertEquals(List.of("-1"), finished);
        // Any progress dialog the upload showed is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
