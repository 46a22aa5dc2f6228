/*
 * Checks the report and prescription pages, the report-notice list and a visit person's personal
 * code, for a user signed in before every test. The web pages are checked only by the URL they
 * load. The notice list is driven through pickRow, its edit mode and a delete dialog. Its retry
 * after a failed load is checked by swapping one endpoint's handler. The personal code is opened
 * directly with the first entry of the visit-person list's adapter data.
 */
package com.uh.rdsp.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.mycenter.InspectionReportQRActivity;
import com.uh.rdsp.mycenter.MyInspectionResportActivity;
import com.uh.rdsp.mycenter.MyPrescriptionActivity;
import com.uh.rdsp.ui.hosptailservice.HospitalServiceActivity;
import com.uh.rdsp.ui.jkty.MyFamilyNumberActivity;
import com.uh.rdsp.ui.news.CheckReportDetailActivity;
import com.uh.rdsp.ui.news.CheckReportNoticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.HospEndpoints;
import server.NoticeEndpoints;

/** Report and prescription pages, report notices (open, delete) and the personal code. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends HospTestBase {

    @Before
    public void signInAsZhang() {
        signIn("1001", "13800138000");
    }

    @Test
    public void reportAndPrescriptionPages() {
        Router.open("activity://health.sx/mine/prescription");
        MyPrescriptionActivity prescriptions = started(MyPrescriptionActivity.class);
        String url = loadedUrl(prescriptions, R.id.common_web_view);
        // The URL serves as the failure message. The prefix is 60 characters, so a length above 70
        // demands more than ten characters of params.
        assertTrue(url, url.startsWith("https://m.health-app.example/appchecks/toreportindex?params=") && url.length() > 70);

        Router.open("activity://health.sx/hospital/service");
        HospitalServiceActivity menu = started(HospitalServiceActivity.class);
        waitFor("the stay", () -> shows(menu, "ZY0001"));
        clickText(menu, "检验报告");
        MyInspectionResportActivity reports = started(MyInspectionResportActivity.class);
        // The report screen receives the stay's id 601 as the string extra id.
        assertEquals("601", reports.getIntent().getStringExtra("id"));
        assertTrue(loadedUrl(reports, R.id.common_web_view)
                .startsWith("https://m.hospital-service.example/appchecks/tohealthreport_new?params="));
    }

    @Test
    public void reportNoticesOpenAndDelete() {
        Router.open("activity://health.sx/message/check-report");
        CheckReportNoticeActivity notices = started(CheckReportNoticeActivity.class);
        waitFor("the notices", () -> shows(notices, "血常规报告已出") && shows(notices, "尿常规报告已出"));

        // pickRow taps the row itself because the list reacts to item clicks, not to clicks on the
        // text.
        pickRow(notices, "血常规报告已出");
        CheckReportDetailActivity detail = started(CheckReportDetailActivity.class);
        waitFor("the report", () -> shows(detail, "A0001"));
        assertEquals("血液", text(detail, R.id.activity_check_report_detail_specimen_type));
        assertEquals("2024-05-03 09:30", text(detail, R.id.activity_check_report_detail_time));

        // Edit mode is switched on. The notice picked next is the one the delete removes, as the
        // server check shows: 72 gone, 71 kept.
        click(notices.findViewById(R.id.editMsgTv));
        pickRow(notices, "尿常规报告已出");
        click(notices.findViewById(R.id.deleteBtn));
        answerDialog(notices.getString(R.string.news_confirm_delete), notices.getString(R.string.confirm));
        waitFor("the notice gone", () -> !shows(notices, "尿常规报告已出"));
        assertNull(server.find("inspectnotices", "id", 72));
        assertNotNull(server.find("inspectnotices", "id", 71));
    }

    @Test
    public void reportNoticesLoadOnAPullAfterAFailedLoad() {
        // The notice endpoint is replaced with one that fails, so the first load ends with the
        // refreshing indicator gone and no notices shown.
        server.register("app/noticeinfo/queryinspectnoticeinfo", (b, s) -> s.fail("系统繁忙"));
        Router.open("activity://health.sx/message/check-report");
        CheckReportNoticeActivity notices = started(CheckReportNoticeActivity.class);
        waitFor("the failed load to end", () -> !shows(notices, "正在刷新"));

        // Registering both endpoint sets again restores the normal handlers, so the pull-down
        // refresh that follows succeeds.
        HospEndpoints.register(server);
        NoticeEndpoints.register(server);
        pullDown(notices.findViewById(R.id.fragment_listview));
        waitFor("the notices", () -> shows(notices, "血常规报告已出"));
    }

    @Test
    public void personalCodeOfAVisitPerson() {
        // the visit persons' screen opens it for a person with a card (its rows' patientcode "1")
        Router.open("activity://health.sx/mine/visit-person");
        MyFamilyNumberActivity persons = started(MyFamilyNumberActivity.class);
        waitFor("the visit persons", () -> shows(persons, "张三"));
        // The first adapter entry is cast to FamilyMember and handed to the code screen's static
        // start.
        InspectionReportQRActivity.start(persons, (FamilyMember) persons.mAdapter.getData().get(0));
        InspectionReportQRActivity code = started(InspectionReportQRActivity.class);
        waitFor("the card's code", () -> "JZK0001".equals(text(code, R.id.tv_barcode)));
        // The id card number is shown masked.
        assertEquals("140105***********8", text(code, R.id.tv_idcard));
        assertEquals("山西省人民医院", text(code, R.id.tv_hos_name));
        assertNotNull(((ImageView) code.findViewById(R.id.iv_qrcode)).getDrawable());
        // Only the first card is shown, not the same person's card YB7788.
        assertFalse(shows(code, "YB7788"));
    }

    /** A tap on the list row showing the text. */
    void pickRow(CheckReportNoticeActivity activity, String text) {
        ListView list = activity.findViewById(R.id.fragment_listview);
        View row = findText(list, text);
        // The loop climbs from the view holding the text to the list's direct child, which is the
        // row, so the position and id come from the row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        // performItemClick calls the list's item-click listener as a tap would, and idle then runs
        // whatever the listener posted.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }
}
