package com.uh.rdsp.family;

import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.jkty.FamilyDoctorListActivityNew;
import com.uh.rdsp.ui.jkty.FamilyDoctorSignActivity;
import com.uh.rdsp.ui.jkty.MySignDoctorTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Job 1: from my family doctor, finding family doctors and narrowing them by speciality. */
@RunWith(RobolectricTestRunner.class)
public class FindFamilyDoctorTest extends FamilyTestBase {

    @Test
    public void familyDoctorsAreListedAndFilteredBySpeciality() {
        signIn("1001");
        Router.open("activity://health.sx/doctor/family");
        MySignDoctorTeamActivity mine = started(MySignDoctorTeamActivity.class);
        click(mine.findViewById(R.id.tv_find_team));

        FamilyDoctorSignActivity sign = started(FamilyDoctorSignActivity.class);
        int age = LocalDate.now().getYear() - 1990;
        waitFor("the user's profile", () -> shows(sign, age + "岁 | 男 | 太原小店"));
        click(findText(sign.getWindow().getDecorView(), "选择家庭医生"));

        FamilyDoctorListActivityNew list = started(FamilyDoctorListActivityNew.class);
        waitFor("the family doctors", () -> shows(list, "周医生") && shows(list, "吴医生"));

        click(list.findViewById(R.id.lyt_zhuan_chang));
        ListView codes = list.findViewById(R.id.fl_pop_menu_zhuan_chang).findViewById(R.id.two_column_popup_lv_2);
        waitFor("the speciality codes", () -> findText(codes, "儿童保健") != null);
        android.view.View row = findText(codes, "儿童保健");
        codes.performItemClick(row, codes.getPositionForView(row), 0);
        idle();
        waitFor("the filtered list", () -> !shows(list, "周医生") && shows(list, "吴医生"));
        assertFalse(shows(list, "周医生"));
    }
}
