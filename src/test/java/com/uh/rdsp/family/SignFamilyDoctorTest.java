/*
 * Covers family-doctor signing through the screens, in three tests. One applies to a team with a
 * chosen package and then withdraws the application. One signs a team that was removed after the
 * team list had loaded. One opens measuring from a signed chronic package. Each test enters by a
 * route, moves on by tapping rows, and checks the familysigns table on the test server after each
 * write.
 */
package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.b569648152.nwz.measure.MeasureStartDeviceActivity;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.jkty.DoctorTeamActivity;
import com.uh.rdsp.ui.jkty.DoctorTeamSignActivity;
import com.uh.rdsp.ui.jkty.MySignDoctorTeamActivity;
import com.uh.rdsp.ui.jkty.TeamSignDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Applying to a doctor's team with a chosen package, then withdrawing the application; measuring in a signed package. */
@RunWith(RobolectricTestRunner.class)
public class SignFamilyDoctorTest extends FamilyTestBase {

    @Test
    public void applicationIsSentListedAndWithdrawn() {
        signIn("1001");
        ((ActivityRoute) Router.getRoute("activity://health.sx/doctor/family/sign")).withParams("doctorId", "306").open();
        DoctorTeamActivity teams = started(DoctorTeamActivity.class);
        RecyclerView teamList = teams.findViewById(R.id.recyclerview);
        waitFor("the doctor's teams", () -> findText(teamList, "坞城社区家庭医生一队") != null);
        tap(teamList, findText(teamList, "坞城社区家庭医生一队"));

        DoctorTeamSignActivity sign = started(DoctorTeamSignActivity.class);
        RecyclerView packages = sign.findViewById(R.id.activity_search_by_doc_recyclerview3);
        waitFor("the team's packages", () -> findText(packages, "慢病服务包") != null);
        assertTrue(shows(sign, "周医生") && shows(sign, "王医生"));
        ((CheckBox) sign.findViewById(R.id.checkbox)).setChecked(true);
        tap(packages, inRow(packages, "慢病服务包", R.id.iv_check));
        click(sign.findViewById(R.id.activity_family_doctor_service_btn));

        waitFor("the application on the server", () -> server.find("familysigns", "userid", "1001") != null);
        JsonObject application = server.find("familysigns", "userid", "1001");
        // The chosen package ids are stored as one comma-separated string, "11,12" after the
        // chronic package is tapped. qyzt 1 is the state that the list then shows as an
        // application in progress.
        assertEquals("11,12", application.get("packageid").getAsString());
        assertEquals(1, application.get("qyzt").getAsInt());
        // The dialog is answered only after the server row has been checked, and its button leads
        // on to the list of the user's teams.
        tapInDialog("确定");

        MySignDoctorTeamActivity mine = started(MySignDoctorTeamActivity.class);
        RecyclerView signs = mine.findViewById(R.id.recyclerview);
        waitFor("the application in my teams", () -> findText(signs, "申请中") != null);
        tap(signs, findText(signs, "坞城社区家庭医生一队"));

        TeamSignDetailActivity detail = started(TeamSignDetailActivity.class);
        Button button = detail.findViewById(R.id.activity_family_doctor_service_btn);
        // contentEquals compares the button's CharSequence directly, so the wait ends once the
        // detail reply has set the withdraw label.
        waitFor("the sign detail", () -> "取消签约申请".contentEquals(button.getText()));
        click(button);
        tapInDialog("确认");
        // Withdrawing removes the familysigns row instead of changing its state, so the wait is
        // for the row to be gone. The detail screen closes itself afterwards.
        waitFor("the withdrawal", () -> server.find("familysigns", "userid", "1001") == null);
        waitFor("the detail to close", detail::isFinishing);
    }

    /** The team was disbanded before its page opened; signing asks for a package and sends nothing. */
    @Test
    public void signingAGoneTeamAsksForAPackage() {
        signIn("1001");
        ((ActivityRoute) Router.getRoute("activity://health.sx/doctor/family/sign")).withParams("doctorId", "306").open();
        DoctorTeamActivity teams = started(DoctorTeamActivity.class);
        RecyclerView teamList = teams.findViewById(R.id.recyclerview);
        waitFor("the doctor's teams", () -> findText(teamList, "坞城社区家庭医生一队") != null);
        // The team row is removed after the list has drawn but before the tap. The list still
        // shows a team the server no longer has.
        server.table("familyteams").remove(server.find("familyteams", "teamname", "坞城社区家庭医生一队"));
        tap(teamList, findText(teamList, "坞城社区家庭医生一队"));

        DoctorTeamSignActivity sign = started(DoctorTeamSignActivity.class);
        // The loading dialog going away marks the team's reply. Only after that is the package
        // state settled enough for the submit check.
        waitFor("the team's reply", () -> !dialogShows("正在加载请稍后..."));
        ((CheckBox) sign.findViewById(R.id.checkbox)).setChecked(true);
        click(sign.findViewById(R.id.activity_family_doctor_service_btn));
        // With no package to choose, the submit stops at this toast and no familysigns row is
        // created for 1001.
        assertEquals("请选择服务内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("familysigns", "userid", "1001"));
    }

    @Test
    public void signedChronicPackageOpensMeasuring() {
        signIn("1002");
        // The seeded sign for 1002 gets both package ids before any screen reads it, so the detail
        // screen lists the chronic package with its measuring entry.
        server.find("familysigns", "userid", "1002").addProperty("packageid", "11,12");
        Router.open("activity://health.sx/doctor/family");
        MySignDoctorTeamActivity mine = started(MySignDoctorTeamActivity.class);
        RecyclerView signs = mine.findViewById(R.id.recyclerview);
        waitFor("my signed team", () -> findText(signs, "已签约") != null);
        tap(signs, findText(signs, "坞城社区家庭医生一队"));

        TeamSignDetailActivity detail = started(TeamSignDetailActivity.class);
        RecyclerView packages = detail.findViewById(R.id.activity_search_by_doc_recyclerview3);
        // The entry is looked up with the same true flag here and in the tap below, so both reach
        // the same view.
        waitFor("the measuring entry", () -> findText(packages, "测量", true) != null);
        tap(packages, findText(packages, "测量", true));
        started(MeasureStartDeviceActivity.class);
    }
}
