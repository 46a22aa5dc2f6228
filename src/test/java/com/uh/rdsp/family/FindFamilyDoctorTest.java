/*
 * Follows family-doctor flows for user 1001, starting from the "my family doctor" route. The first
 * test checks that the sign screen shows the user's profile, lists family doctors and narrows them
 * by a speciality picked from a two-column popup. The second blanks the user's name, ID card, sex
 * and birth date and launches the app as on a later start. It checks that looking for a team first
 * opens the profile form, whose save updates the server row, the stored preferences and the result
 * intent. After that, the sign screen reads age and sex from the new card. The third checks that a
 * load-more tried offline leaves the next page to load once the network is back.
 */
package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.MyInfoActivity1_5;
import com.uh.rdsp.ui.jkty.FamilyDoctorListActivityNew;
import com.uh.rdsp.ui.jkty.FamilyDoctorSignActivity;
import com.uh.rdsp.ui.jkty.MySignDoctorTeamActivity;
import com.uh.rdsp.ui.login.FirstActivity;
import com.uh.rdsp.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** From my family doctor, finding family doctors and narrowing them by speciality; completing the profile first. */
@RunWith(RobolectricTestRunner.class)
public class FindFamilyDoctorTest extends FamilyTestBase {

    @Test
    public void familyDoctorsAreListedAndFilteredBySpeciality() {
        signIn("1001");
        Router.open("activity://health.sx/doctor/family");
        MySignDoctorTeamActivity mine = started(MySignDoctorTeamActivity.class);
        click(mine.findViewById(R.id.tv_find_team));

        FamilyDoctorSignActivity sign = started(FamilyDoctorSignActivity.class);
        // The seeded user's birth year is 1990, so the age looked for is this year minus 1990,
        // shown with sex and area as "N岁 | 男 | 太原小店".
        int age = LocalDate.now().getYear() - 1990;
        waitFor("the user's profile", () -> shows(sign, age + "岁 | 男 | 太原小店"));
        click(findText(sign.getWindow().getDecorView(), "选择家庭医生"));

        FamilyDoctorListActivityNew list = started(FamilyDoctorListActivityNew.class);
        waitFor("the family doctors", () -> shows(list, "周医生") && shows(list, "吴医生"));

        click(list.findViewById(R.id.lyt_zhuan_chang));
        // The codes are the second column of the popup held in fl_pop_menu_zhuan_chang.
        ListView codes = list.findViewById(R.id.fl_pop_menu_zhuan_chang).findViewById(R.id.two_column_popup_lv_2);
        waitFor("the speciality codes", () -> findText(codes, "儿童保健") != null);
        android.view.View row = findText(codes, "儿童保健");
        // The item is clicked through the ListView with its own position, as a finger on the row
        // would, and idle lets the filtered request go out.
        codes.performItemClick(row, codes.getPositionForView(row), 0);
        idle();
        waitFor("the filtered list", () -> !shows(list, "周医生") && shows(list, "吴医生"));
        assertFalse(shows(list, "周医生"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void findingTeamsWithoutNameCompletesTheProfileFirst() {
        JsonObject user = server.find("users", "userid", "1001");
        // Blanking the fields on the server row before signIn matters, because signIn copies these
        // same fields into the preferences, so they are empty there too.
        user.addProperty("username", "");
        user.addProperty("idcard", "");
        user.addProperty("gender", "");
        user.addProperty("birthdate", "");
        signIn("1001");
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE);
        // a later start: the guide was seen and the permissions granted, so the app opens on the home tab
        prefs.edit().putBoolean("first", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The launch intent starts FirstActivity, which goes on to MainActivity; started takes
        // them from the queue in that order and checks each class name.
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        started(FirstActivity.class);
        MainActivity main = started(MainActivity.class);
        waitFor("the home tab", () -> shows(main, "patient-home.js"));

        Router.open("activity://health.sx/doctor/family");
        MySignDoctorTeamActivity mine = started(MySignDoctorTeamActivity.class);
        click(mine.findViewById(R.id.tv_find_team));
        // With no name on file, looking for a team opens the profile form instead of the sign
        // screen.
        MyInfoActivity1_5 info = started(MyInfoActivity1_5.class);
        waitFor("the profile form", () -> shows(info, "完善信息"));
        ((EditText) info.findViewById(R.id.addcommdoctor_name)).setText("王五");
        ((EditText) info.findViewById(R.id.addcommdoctor_idcard)).setText("140105199001011238");
        click(findText(info.getWindow().getDecorView(), "保存", true));

        waitFor("the saved profile", info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("王五", shadowOf(info).getResultIntent().getStringExtra("name"));
        // user is the same object the server holds, so these reads check the saved row itself.
        assertEquals("王五", user.get("username").getAsString());
        assertEquals("140105199001011238", user.get("idcard").getAsString());
        assertEquals("王五", prefs.getString("username", null));
        assertEquals("140105199001011238", prefs.getString("idcard", null));

        // signing goes on with the age and sex that the ID card gives
        click(mine.findViewById(R.id.tv_find_team));
        FamilyDoctorSignActivity sign = started(FamilyDoctorSignActivity.class);
        int age = LocalDate.now().getYear() - 1990;
        // The age and "男" come from the card entered above, born in 1990 with an odd 17th digit,
        // since the profile's own birth date and sex were blanked.
        waitFor("the profile from the card", () -> shows(sign, age + "岁 | 男 | "));
    }

    /** The next page of family doctors, tried offline, loads on the next try online. */
    @Test
    public void moreFamilyDoctorsLoadOnceOnlineAfterATryOffline() {
        for (int i = 1; i <= 10; i++) {
            // Each copy keeps every field of doctor 306 and only gets a new id (901 to 910) and
            // name, so the copies are listed with it; 12 rows after two pages means two seeded
            // doctors plus the ten copies.
            JsonObject doctor = server.find("doctors", "id", "306").deepCopy();
            doctor.addProperty("id", String.valueOf(900 + i));
            doctor.addProperty("doctorname", "家庭医生" + i);
            server.table("doctors").add(doctor);
        }
        signIn("1001");
        Router.open("activity://health.sx/doctor/family");
        MySignDoctorTeamActivity mine = started(MySignDoctorTeamActivity.class);
        click(mine.findViewById(R.id.tv_find_team));
        FamilyDoctorSignActivity sign = started(FamilyDoctorSignActivity.class);
        waitFor("the user's profile", () -> shows(sign, "太原小店"));
        click(findText(sign.getWindow().getDecorView(), "选择家庭医生"));
        FamilyDoctorListActivityNew list = started(FamilyDoctorListActivityNew.class);
        ListView doctors = list.findViewById(R.id.doctor_listview);
        // The list's adapter is wrapped for the "加载更多" footer, so row counts are read from the
        // wrapped adapter and leave the footer out.
        HeaderViewListAdapter rows = (HeaderViewListAdapter) doctors.getAdapter();
        waitFor("the first page", () -> rows.getWrappedAdapter().getCount() == 10);

        ConnectivityManager net = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // The active network is saved and then cleared, so the app sees no connection; it is put
        // back after the offline click.
        shadowOf(net).setActiveNetworkInfo(null);
        // Scrolling by one list height brings the footer into view.
        doctors.scrollListBy(doctors.getHeight());
        waitFor("the end of the list", () -> findText(doctors, "加载更多") != null);
        click(findText(doctors, "加载更多"));
        shadowOf(net).setActiveNetworkInfo(online);
        // The offline click must neither load a page nor use one up: once online, the footer is
        // offered again and the next click brings the count to 12.
        waitFor("the list to offer more again", () -> findText(doctors, "加载更多") != null);
        click(findText(doctors, "加载更多"));
        waitFor("the second page", () -> rows.getWrappedAdapter().getCount() == 12);
    }
}
