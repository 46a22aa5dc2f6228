/*
 * Signs in as user 1002 and goes from the signed team screen to the family list. From the list's
 * menu it imports the visit person 李秀兰, then adds her with the form's button. The result is
 * checked in two places: the family list that was already open, and the server's "healthfiles" row
 * found by her ID card. members is looked up before the import and reused, so the new row has to
 * appear in that same list once the form is done.
 */
package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.jkty.FamilyMemberNewActivity;
import com.uh.rdsp.ui.jkty.HealthFIleFamilyNumActivity;
import com.uh.rdsp.ui.jkty.MySignDoctorTeamActivity;
import com.uh.rdsp.ui.jkty.SelectVisitPersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed user brings one of the visit persons into the signed family. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberSignTest extends FamilyTestBase {

    @Test
    public void visitPersonJoinsTheSignedFamily() {
        signIn("1002");
        Router.open("activity://health.sx/doctor/family");
        MySignDoctorTeamActivity mine = started(MySignDoctorTeamActivity.class);
        RecyclerView signs = mine.findViewById(R.id.recyclerview);
        waitFor("the signed team", () -> findText(signs, "已签约") != null);
        click(mine.findViewById(R.id.act_my_family_doctor_new_top_family_number));

        HealthFIleFamilyNumActivity family = started(HealthFIleFamilyNumActivity.class);
        RecyclerView members = family.findViewById(R.id.recyclerview);
        waitFor("the family", () -> findText(members, "李小明") != null);
        // The match is by substring and the text ends with the separator, so only the age and sex
        // are checked, not what follows them.
        assertNotNull(findText(members, "14岁 | 男 | ")); // 李小明
        assertNotNull(findText(members, "39岁 | 女 | ")); // 李四
        // The right arrow opens a popup menu; tapMenuItem searches every window root for the exact
        // title "导入" and clicks it through the menu's list.
        click(family.findViewById(R.id.base_right_arrow_iv));
        tapMenuItem("导入");

        SelectVisitPersonActivity persons = started(SelectVisitPersonActivity.class);
        RecyclerView personList = persons.findViewById(R.id.recyclerview);
        waitFor("the visit persons", () -> findText(personList, "李秀兰") != null);
        tap(personList, findText(personList, "李秀兰"));
        FamilyMemberNewActivity form = started(FamilyMemberNewActivity.class);
        click(form.findViewById(R.id.btn_add));

        waitFor("the new member in the family", () -> findText(members, "李秀兰") != null);
        JsonObject member = server.find("healthfiles", "idcard", "140105196003032127");
        // jtdauid F1002 ties the new member to this user's family, and userelation must read 父母.
        assertEquals("F1002", member.get("jtdauid").getAsString());
        assertEquals("父母", member.get("userelation").getAsString());
    }
}
