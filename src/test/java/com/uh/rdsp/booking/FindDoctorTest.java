/*
 * Covers the find-doctor page reached by route. A name search hands the typed text to the results
 * screen, which lists only matching doctors and opens the chosen one's page. A speciality tag
 * opens a doctor list filtered by its feature id and by the day picked. A failed "load more" must
 * leave the same next page to ask for. For that last case the server's detail query handler is
 * swapped for a failing one and then registered again, so the second request has to return the
 * remaining two doctors and skip none.
 */
package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchResult;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.ui.search.SearchActivity1;
import com.uh.rdsp.ui.search.SearchByDocActivity;
import com.uh.rdsp.weex.page.WeexDoctorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BookingSearchEndpoints;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Finding a doctor by his name or by a speciality from the find-doctor page. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorTest extends BookingTestBase {

    @Test
    public void searchByNameListsTheDoctorAndOpensHisPage() {
        Router.open("activity://health.sx/doctor/sx/find");
        SearchByDocActivity find = started(SearchByDocActivity.class);
        waitFor("the tags", () -> shows(find, "按疾病") && shows(find, "失眠"));

        ((EditText) find.findViewById(R.id.search_et)).setText("王");
        click(find.findViewById(R.id.iv_search));
        SearchActivity1 search = started(SearchActivity1.class);
        // The typed text reaches the results screen as the "selectValue" extra.
        assertEquals("王", search.getIntent().getStringExtra("selectValue"));
        waitFor("the doctor found", () -> shows(search, "王医生"));
        assertFalse(shows(search, "赵医生"));

        ListView list = search.findViewById(R.id.search_listview);
        int row = 0;
        // Rows before the first doctor can be of other kinds, so the loop walks forward to the
        // first SearchResultList row and clicks that.
        while (!(list.getItemAtPosition(row) instanceof SearchResult.SearchResultList)) {
            row++;
        }
        assertEquals("王医生", ((SearchResult.SearchResultList) list.getItemAtPosition(row)).getDoctorname());
        // Position and id are both passed as the row index; the page it starts must carry doctorId
        // 301.
        list.performItemClick(list, row, row);
        assertEquals("301", startedIntent(WeexDoctorMainActivity.class).getStringExtra("doctorId"));
    }

    @Test
    public void eachSpecialityListsItsOwnDoctors() {
        Router.open("activity://health.sx/doctor/sx/find");
        SearchByDocActivity find = started(SearchByDocActivity.class);
        RecyclerView tags = find.findViewById(R.id.recyclerview);
        waitFor("the specialities", () -> findText(tags, "胃病") != null);

        // 失眠: today, the one doctor with that speciality, not the others working today
        tap(tags, findText(tags, "失眠"));
        DoctorActivity insomnia = started(DoctorActivity.class);
        // The 失眠 tag is expected to hand its feature id 103 to the doctor list.
        assertEquals("103", insomnia.getIntent().getStringExtra("featureid"));
        waitFor("the insomnia doctor", () -> shows(insomnia, "孙医生"));
        assertFalse(shows(insomnia, "王医生"));

        // 胃病: nobody today; on the day its doctor works, he alone
        current = find;
        tap(tags, findText(tags, "胃病"));
        DoctorActivity stomach = started(DoctorActivity.class);
        RecyclerView days = stomach.findViewById(R.id.recyclerview);
        // The wanted day is two days from now, in the MM-dd form the day cells read.
        String day = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("MM-dd"));
        // At least three days must be loaded before position 2 can be scrolled to.
        waitFor("the days", () -> days.getAdapter().getItemCount() > 2);
        days.scrollToPosition(2);   // as a swipe along the days does
        waitFor("the day " + day, () -> findText(days, day) != null);
        tap(days, findText(days, day));
        waitFor("the stomach doctor", () -> shows(stomach, "陈医生"));
        assertFalse(shows(stomach, "孙医生"));
    }

    @Test
    public void moreDoctorsAskedAgainAfterAnErrorAreTheNextOnes() {
        // twelve doctors named 张: two pages of ten
        for (int i = 1; i <= 12; i++) {
            JsonObject doctor = new JsonObject();
            // The new doctors get ids 901 to 912 and names 张医生1 to 张医生12; with pages of ten, the
            // first load gives 10 rows and the second the last 2.
            doctor.addProperty("id", "" + (900 + i));
            doctor.addProperty("doctorname", "张医生" + i);
            server.table("doctors").add(doctor);
        }
        Router.open("activity://health.sx/doctor/sx/find");
        SearchByDocActivity find = started(SearchByDocActivity.class);
        ((EditText) find.findViewById(R.id.search_et)).setText("张");
        click(find.findViewById(R.id.iv_search));
        SearchActivity1 search = started(SearchActivity1.class);
        ListView list = search.findViewById(R.id.search_listview);
        waitFor("the first page", () -> rows(list) == 10);

        // the second page fails once, then is asked for again
        server.register("indexinfo/querydetailbytype", (body, s) -> s.fail("系统繁忙"));
        loadMore(list);
        waitFor("more to ask for", () -> findText(list, "加载更多") != null);
        // With the search endpoints registered again, the retry must fetch page two and reach 12
        // rows, so the failed request must not have moved the page on.
        BookingSearchEndpoints.register(server);
        loadMore(list);
        waitFor("the second page", () -> rows(list) == 12);
    }
}
