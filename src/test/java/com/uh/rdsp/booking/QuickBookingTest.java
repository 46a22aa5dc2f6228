/*
 * Covers the quick booking hub opened by route. For a signed-in user it shows today's booking
 * panel and a doctor booked before. Its area button leads to a county list, and picking a county
 * passes that county's code on. Today's booking lists only hospitals with numbers left today. A
 * second test taps the entries one after another on the same hub and checks the screen each one
 * starts. A third pages through diseases and checks that an empty search leaves paging where it
 * was. opens() pairs each tap with the screen it started and fails if that screen is already
 * finishing.
 */
package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.booking.BookingTodayActivity;
import com.uh.rdsp.ui.booking.JktyQuickBookingActivity;
import com.uh.rdsp.ui.booking.SelectCountryActivity;
import com.uh.rdsp.ui.booking.hospital.HospitalTypeActivity;
import com.uh.rdsp.ui.jkty.MySignDoctorTeamActivity;
import com.uh.rdsp.ui.search.DiseaseSelfTestActivity;
import com.uh.rdsp.ui.search.SearchActivity1;
import com.uh.rdsp.ui.search.SearchByDeptActivity;
import com.uh.rdsp.ui.search.SearchByDiseaseActivityNew;
import com.uh.rdsp.ui.search.SearchByDocActivity;
import com.uh.rdsp.ui.search.TeSeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quick booking hub, its entries, today's booking and choosing a county. */
@RunWith(RobolectricTestRunner.class)
public class QuickBookingTest extends BookingTestBase {

    @Test
    public void hubShowsTodayAndBookedDoctorsThenCountiesAndTodaysHospitals() {
        signIn();
        Router.open("activity://health.sx/booking/ty/home");
        JktyQuickBookingActivity hub = started(JktyQuickBookingActivity.class);

        // today's numbers are left, and the user booked Dr Wang before
        waitFor("today's booking", () -> hub.findViewById(R.id.rl_today_booking).getVisibility() == View.VISIBLE);
        RecyclerView doctors = hub.findViewById(R.id.recyclerview);
        waitFor("the booked doctor", () -> findText(doctors, "王医生") != null);

        // the area is the province: its counties with their hospitals
        waitFor("the area buttons", () -> findText(hub.findViewById(R.id.ll_booking_button), "全省") != null);
        click(findText(hub.findViewById(R.id.ll_booking_button), "全省"));
        SelectCountryActivity counties = started(SelectCountryActivity.class);
        waitFor("the counties", () -> shows(counties, "小店区"));
        // Besides the counties, the list offers a "全省地区" entry for the whole province.
        assertTrue(shows(counties, "全省地区"));
        RecyclerView list = counties.findViewById(R.id.recyclerview);
        tap(list, findText(list, "小店区"));
        // Picking 小店区 must start the hospital type screen with that county's code 140105 as
        // "cityId".
        assertEquals("140105", startedIntent(HospitalTypeActivity.class).getStringExtra("cityId"));

        // today's booking lists the hospitals with numbers left today
        click(hub.findViewById(R.id.rl_today_booking));
        BookingTodayActivity today = started(BookingTodayActivity.class);
        waitFor("today's hospitals", () -> shows(today, "山西省人民医院"));
        assertTrue(shows(today, "山西中医药大学附属医院"));
        // The third hospital must be missing, which shows the list is filtered by today's numbers
        // and does not simply list every hospital.
        assertFalse(shows(today, "大同市第一人民医院"));
    }

    @Test
    public void hubOpensEachEntryThatItShows() {
        signIn();
        Router.open("activity://health.sx/booking/ty/home");
        JktyQuickBookingActivity hub = started(JktyQuickBookingActivity.class);

        // Entries are tapped in turn on the same hub; each call takes the screen started by its
        // own tap and checks its class.
        opens(hub, R.id.act_quick_booking_new_te_se_tv, TeSeActivity.class);
        opens(hub, R.id.act_quick_booking_new_ji_bing_tv, SearchByDiseaseActivityNew.class);
        opens(hub, R.id.act_quick_booking_new_zhen_zhuang_tv, DiseaseSelfTestActivity.class);
        opens(hub, R.id.act_quick_booking_new_ke_shi_tv, SearchByDeptActivity.class);
        opens(hub, R.id.act_quick_booking_new_find_doctor_tv, SearchByDocActivity.class);
        opens(hub, R.id.family_doctor_layout, MySignDoctorTeamActivity.class);
        ((EditText) hub.findViewById(R.id.search_et)).setText("王");
        // The hub's own search box also leads to SearchActivity1, and typing "王" finds the doctor
        // there.
        SearchActivity1 search = opens(hub, R.id.iv_search, SearchActivity1.class);
        waitFor("the doctor found", () -> shows(search, "王医生"));
    }

    @Test
    public void anEmptySearchLeavesTheNextDiseasesToLoadMore() {
        // 25 more diseases: three pages of ten
        for (int i = 1; i <= 25; i++) {
            JsonObject disease = new JsonObject();
            // The added diseases get ids 901 to 925; since 29 rows are expected after three pages,
            // the seeded ones make up the rest: 29 − 25 = 4.
            disease.addProperty("disid", "" + (900 + i));
            disease.addProperty("disname", "疾病" + i);
            server.table("diseases").add(disease);
        }
        Router.open("activity://health.sx/booking/ty/home");
        JktyQuickBookingActivity hub = started(JktyQuickBookingActivity.class);
        SearchByDiseaseActivityNew diseases = opens(hub, R.id.act_quick_booking_new_ji_bing_tv, SearchByDiseaseActivityNew.class);
        ListView list = diseases.findViewById(R.id.activity_search_by_disease_activity_new_right_lv);
        waitFor("the first page", () -> rows(list) == 10);
        loadMore(list);
        waitFor("the second page", () -> rows(list) == 20);

        // a search with nothing typed only asks for a name
        clickShown(diseases.findViewById(R.id.activity_search_by_disease_activity_new_search_btn));
        ((EditText) diseases.findViewById(R.id.activity_search_by_disease_activity_new_search_edittext))
                .onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After the empty search the next load must still be page three, 20 rows plus the last 9,
        // so the search must neither reload from page one nor clear the rows.
        loadMore(list);
        waitFor("the third page", () -> rows(list) == 29);
    }

    /** Taps the hub's shown entry and opens the screen it starts. */
    private <T extends Activity> T opens(JktyQuickBookingActivity hub, int entry, Class<T> screen) {
        clickShown(hub.findViewById(entry));
        T opened = started(screen);
        // A screen that finishes itself while being set up fails here, at its own entry, not in a
        // later step.
        assertFalse(opened.isFinishing());
        return opened;
    }
}
