package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.ListView;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchResult;
import com.uh.rdsp.ui.search.SearchActivity1;
import com.uh.rdsp.ui.search.SearchByDocActivity;
import com.uh.rdsp.weex.page.WeexDoctorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: finding a doctor by his name from the find-doctor page. */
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
        assertEquals("王", search.getIntent().getStringExtra("selectValue"));
        waitFor("the doctor found", () -> shows(search, "王医生"));
        assertFalse(shows(search, "赵医生"));

        ListView list = search.findViewById(R.id.search_listview);
        int row = 0;
        while (!(list.getItemAtPosition(row) instanceof SearchResult.SearchResultList)) {
            row++;
        }
        assertEquals("王医生", ((SearchResult.SearchResultList) list.getItemAtPosition(row)).getDoctorname());
        list.performItemClick(list, row, row);
        assertEquals("301", startedIntent(WeexDoctorMainActivity.class).getStringExtra("doctorId"));
    }
}
