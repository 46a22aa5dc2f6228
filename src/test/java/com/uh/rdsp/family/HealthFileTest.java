/*
 * Drives user 1002 through the health-file screens in one run. It opens the main screen by its
 * route and agrees to one of two doctors' access requests. It then switches the file to another
 * family member. Each later screen is picked up with started after the tap that opens it, and each
 * check waits on text that appears only once the screen has drawn its data. The familymenus rows
 * on the test server record which request was agreed.
 */
package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.healthfile.ApplyManageActivity;
import com.uh.rdsp.ui.healthfile.HealthFileMainActivity;
import com.uh.rdsp.ui.jkty.ChangFamilyMemberListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed user's health file, a doctor's access request agreed, another member's file. */
@RunWith(RobolectricTestRunner.class)
public class HealthFileTest extends FamilyTestBase {

    @Test
    public void healthFileRequestAndMemberSwitch() {
        signIn("1002");
        Router.open("activity://health.sx/health/main");
        HealthFileMainActivity main = started(HealthFileMainActivity.class);
        RecyclerView menu = main.findViewById(R.id.recyclerview);
        // The community line and a menu entry are awaited together, so the signed state asserted
        // next is checked on a fully drawn screen.
        waitFor("the signed file and the server menu", () -> shows(main, "我的社区：小店区坞城社区卫生服务中心")
                && findText(menu, "健康评估") != null);
        assertTrue(shows(main, "已签约"));

        tap(menu, findText(menu, "健康档案调阅授权"));
        ApplyManageActivity requests = started(ApplyManageActivity.class);
        RecyclerView list = requests.findViewById(R.id.recyclerview);
        waitFor("the doctors' requests", () -> findText(list, "周医生") != null && findText(list, "王医生") != null);
        tap(list, inRow(list, "周医生", R.id.tv_confrim));
        tapInDialog(requests.getString(R.string.confirm));
        // The agreed request leaves the list, so its row vanishing marks the reply. Afterwards row
        // 1 is expected in state "1", while row 2, the request not tapped, stays at "0".
        waitFor("the agreement", () -> findText(list, "周医生") == null);
        assertEquals("1", server.find("familymenus", "id", 1).get("state").getAsString());
        assertEquals("0", server.find("familymenus", "id", 2).get("state").getAsString());

        click(findText(main.getWindow().getDecorView(), "切换成员"));
        ChangFamilyMemberListActivity members = started(ChangFamilyMemberListActivity.class);
        RecyclerView memberList = members.findViewById(R.id.recyclerview);
        waitFor("the family members", () -> findText(memberList, "李小明") != null);
        tap(memberList, findText(memberList, "李小明"));
        // The member list's result is handed to the still-open main screen, whose file should then
        // show the chosen member's name.
        returnResult(members, main);
        waitFor("the member's file", () -> shows(main, "李小明"));
    }
}
