/*
 * Drives the in-hospital service menu of a signed-in user through its screens and checks what they
 * show and what reaches the server. Before each test the user signs in, the menu is opened by its
 * route and the test waits for the stay to appear, so every test starts from the menu held in the
 * field. Each test clicks an entry, takes the activity that was started, and waits on its contents
 * because replies arrive asynchronously. Item pages are checked only by the URL their web view
 * loads, and the deposit test ends by reading pay orders and trades from the server's records.
 */
package com.uh.rdsp.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.hosptailservice.AdmissionActivity;
import com.uh.rdsp.ui.hosptailservice.InspectionNotesActivity;
import com.uh.rdsp.ui.hosptailservice.InspectionNotesItemActivity;
import com.uh.rdsp.ui.hosptailservice.InspectionReportActivity;
import com.uh.rdsp.ui.hosptailservice.InspectionReportItemActivity;
import com.uh.rdsp.ui.hosptailservice.IntroduceHospitalActivity;
import com.uh.rdsp.ui.hosptailservice.IntroduceHospitalItemActivity;
import com.uh.rdsp.ui.hosptailservice.HospitalPromotionItemActivity;
import com.uh.rdsp.ui.hosptailservice.CheckNoticeActivity;
import com.uh.rdsp.ui.hosptailservice.CheckNoticeItemActivity;
import com.uh.rdsp.ui.hosptailservice.HealthPromotionActivity;
import com.uh.rdsp.ui.hosptailservice.HosDepositActivity;
import com.uh.rdsp.ui.hosptailservice.HosDepositPayActivity;
import com.uh.rdsp.ui.hosptailservice.HospitalPromotionItemActivity2;
import com.uh.rdsp.ui.hosptailservice.HospitalServiceActivity;
import com.uh.rdsp.ui.hosptailservice.IntroduceDepActivity;
import com.uh.rdsp.ui.hosptailservice.IntroduceDepItemActivity;
import com.uh.rdsp.ui.hosptailservice.ListinfeesChildPriceActivity;
import com.uh.rdsp.ui.hosptailservice.ListingFeesActivity;
import com.uh.rdsp.ui.hosptailservice.ListingfeesChildActivity;
import com.uh.rdsp.ui.hosptailservice.ListingfeesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The in-hospital service menu of the bound stay (user 1001, inpatient 601) and the services it opens. */
@RunWith(RobolectricTestRunner.class)
public class HospitalServiceTest extends HospTestBase {

    /**
     * The menu opened before each test. Later steps click its entries again after deeper screens
     * were started, so the tests rely on it still answering clicks.
     */
    HospitalServiceActivity menu;

    @Before
    public void openMenu() {
        signIn("1001", "13800138000");
        Router.open("activity://health.sx/hospital/service");
        menu = started(HospitalServiceActivity.class);
        // The wait needs both the name and the bed label, so a header that is only partly filled
        // does not count as loaded.
        waitFor("the stay", () -> shows(menu, "张三") && shows(menu, "12号床"));
    }

    @Test
    public void dailyFeesDownToTheItemPrice() {
        clickText(menu, "费用清单");
        ListingFeesActivity fees = started(ListingFeesActivity.class);
        // The fee list opens on the previous day, so its date field must equal yesterday in the
        // yyyy-MM-dd form that LocalDate.toString gives.
        String yesterday = LocalDate.now().minusDays(1).toString();
        // endsWith accepts any text before the figure, so only the trailing amount 45.50 is
        // pinned.
        waitFor("yesterday's fees", () -> text(fees, R.id.workdate).equals(yesterday)
                && shows(fees, "阿司匹林肠溶片") && text(fees, R.id.price).endsWith("45.50"));

        // The cost screen's total of 100.50 is checked again below as the detail summary's total,
        // so the two screens must agree.
        clickText(fees, "费用情况");
        ListingfeesChildActivity cost = started(ListingfeesChildActivity.class);
        waitFor("the cost situation", () -> shows(cost, "医保卡审核已通过") && text(cost, R.id.countfee).endsWith("100.50")
                && shows(cost, "检查费"));
        clickText(cost, "费用说明");
        ListinfeesChildPriceActivity prices = started(ListinfeesChildPriceActivity.class);
        // The fee explanation is a web page addressed by hospitaluid 101, the same uid the
        // admission page's URL carries.
        assertTrue(loadedUrl(prices, R.id.webview).endsWith("feeintro/intro?hospitaluid=101"));

        // This click goes back to the fee list, which stays live under the screens opened from it.
        clickText(fees, "明细汇总");
        ListingfeesDetailActivity detail = started(ListingfeesDetailActivity.class);
        waitFor("the items of the stay", () -> shows(detail, "心电图") && text(detail, R.id.total).endsWith("100.50"));
    }

    @Test
    public void noticesIntroductionAndEducation() {
        clickText(menu, "检查须知");
        CheckNoticeActivity checks = started(CheckNoticeActivity.class);
        waitFor("the checks", () -> shows(checks, "心脏彩超") && shows(checks, "冠脉CT"));
        // Only the id in the query string is asserted. The trailing & keeps id=12 from also
        // matching a longer id such as 120.
        tapRow(checks, "冠脉CT");
        assertTrue(loadedUrl(started(CheckNoticeItemActivity.class), R.id.webview).contains("testintro?id=12&"));

        clickText(menu, "科室介绍");
        IntroduceDepActivity dept = started(IntroduceDepActivity.class);
        waitFor("the department's items", () -> shows(dept, "专家团队"));
        tapRow(dept, "专家团队");
        assertTrue(loadedUrl(started(IntroduceDepItemActivity.class), R.id.webview).contains("deptintro?id=42&"));

        // The new-item badge must be visible before education is opened.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_new).getVisibility());
        clickText(menu, "健康宣教");
        HealthPromotionActivity education = started(HealthPromotionActivity.class);
        waitFor("the education", () -> shows(education, "高血压患者的饮食") && shows(education, "康复操视频"));
        // Loading the education list alone sets readstate 1 on item 61 before any row is tapped.
        assertEquals(1, server.find("healthedus", "id", 61).get("readstate").getAsInt());
        tapRow(education, "高血压患者的饮食");
        assertTrue(loadedUrl(started(HospitalPromotionItemActivity.class), R.id.webview).contains("healtheduintro?id=61&"));
        // A video item opens a different item activity, whose web view loads the item's own
        // address as is rather than a built intro URL.
        tapRow(education, "康复操视频");
        assertEquals("https://edu.hospital.example/video/62",
                loadedUrl(started(HospitalPromotionItemActivity2.class), R.id.webview));
    }

    @Test
    public void testNotesReportsHospitalAndAdmission() {
        clickText(menu, "检验须知");
        InspectionNotesActivity notes = started(InspectionNotesActivity.class);
        waitFor("the tests", () -> shows(notes, "血常规"));
        tapRow(notes, "血常规");
        assertTrue(loadedUrl(started(InspectionNotesItemActivity.class), R.id.webview).contains("checkintro?id=21&"));

        ((ActivityRoute) Router.getRoute("activity://health.sx/hospital/service/07")).withParams("adnumber", "ZY0001").open();
        InspectionReportActivity reports = started(InspectionReportActivity.class);
        waitFor("the reports", () -> shows(reports, "血常规"));
        tapRow(reports, "血常规");
        assertTrue(loadedUrl(started(InspectionReportItemActivity.class), R.id.webview).contains("inspintro?id=31&"));

        clickText(menu, "医院介绍");
        IntroduceHospitalActivity hospital = started(IntroduceHospitalActivity.class);
        waitFor("the hospital's items", () -> shows(hospital, "就医指南"));
        tapRow(hospital, "就医指南");
        assertTrue(loadedUrl(started(IntroduceHospitalItemActivity.class), R.id.webview).contains("hospintro?id=52&"));

        clickText(menu, "入院须知");
        // Admission notes open straight on a web page with no list. Its query must carry type=2
        // after the hospital uid.
        assertTrue(loadedUrl(started(AdmissionActivity.class), R.id.webview).contains("hospitaluid=101&type=2"));
    }

    @Test
    public void depositIsOrderedButStaysUnpaid() {
        click(menu.findViewById(R.id.deposit_pay));
        HosDepositActivity deposit = started(HosDepositActivity.class);
        waitFor("the amounts", () -> shows(deposit, "500元"));
        // The admission number shown here becomes the pay order's hisprimary, which is how the
        // order is found below.
        assertTrue(shows(deposit, "ZY0001"));
        click(deposit.findViewById(R.id.btn_pay));
        HosDepositPayActivity pay = started(HosDepositPayActivity.class);
        waitFor("the pay channels", () -> shows(pay, "微信支付"));
        assertTrue(text(pay, R.id.tv_money).endsWith("500"));

        // The agreement box is ticked before confirming.
        click(pay.findViewById(R.id.checkbox_online_pay_agreement));
        click(pay.findViewById(R.id.btn_confirm_pay));
        // Polling is needed because the order is created by a server call that follows the click.
        waitFor("the pay order", () -> server.find("payorders", "hisprimary", "ZY0001") != null);
        JsonObject order = server.find("payorders", "hisprimary", "ZY0001");
        // The 500 shown on screen is stored as the string 50000, a hundred times the amount.
        assertEquals("50000", order.get("totalprice").getAsString());
        assertEquals(17, order.get("feetype").getAsInt());
        // The WeChat payment is refused with the app's unsupported-version message, read from the
        // latest toast.
        waitFor("WeChat to be refused", () -> pay.getString(R.string.current_wechat_version_not_support_pay)
                .equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, both the order and its trade, linked by orderuno, are still at state
        // 1.
        assertEquals(1, server.find("payorders", "hisprimary", "ZY0001").get("orderstate").getAsInt());
        assertEquals(1, server.find("paytrades", "orderuno", order.get("orderuno").getAsString()).get("state").getAsInt());
    }
}
