/*
 * Robolectric tests for the booking screens. Each test opens a screen through a Router route and
 * gets the activity it started. It finds rows by their text and taps them inside their
 * RecyclerView, then checks the texts shown or the extras of the next intent. The last two tests
 * reach the hospitals offering 神经内科 through the quick-booking home, then narrow the list by
 * hospital type or by area.
 */
package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.google.gson.JsonObject;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.booking.JktyQuickBookingActivity;
import com.uh.rdsp.ui.booking.SearchHospitalActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.ui.booking.hospital.BranchHosListActivity;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.ui.booking.hospital.HospitalTypeActivity;
import com.uh.rdsp.ui.search.HospitalTypeByDeptSearchActivity;
import com.uh.rdsp.ui.search.SearchByDeptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hospitals by type, a hospital's branches, its departments and its own page. */
@RunWith(RobolectricTestRunner.class)
public class HospitalAndDeptTest extends BookingTestBase {

    @Test
    public void generalHospitalsThenBranchThenDepartmentThenDoctors() {
        // Lists general hospitals only, so the eye hospital must be absent from the list.
        Router.open("activity://health.sx/booking/hospital/list");
        HospitalTypeActivity types = started(HospitalTypeActivity.class);
        waitFor("the general hospitals", () -> shows(types, "山西省人民医院"));
        RecyclerView hospitals = (RecyclerView) parentList(findText(types.getWindow().getDecorView(), "山西省人民医院"));
        assertFalse(findText(hospitals, "太原市眼科医院") != null);

        // the provincial hospital has a branch: its branches come first
        tap(hospitals, findText(hospitals, "山西省人民医院"));
        BranchHosListActivity branches = started(BranchHosListActivity.class);
        waitFor("the branch", () -> shows(branches, "山西省人民医院东院"));
        RecyclerView branchList = (RecyclerView) parentList(findText(branches.getWindow().getDecorView(), "东院"));
        tap(branchList, findText(branchList, "东院"));

        HospitalDepartMentActivity1_5 depts = started(HospitalDepartMentActivity1_5.class);
        waitFor("the branch's departments", () -> shows(depts, "消化内科"));
        RecyclerView deptList = (RecyclerView) parentList(findText(depts.getWindow().getDecorView(), "消化内科"));
        tap(deptList, findText(deptList, "消化内科"));
        // Tapping 消化内科 of the branch starts the doctor list with department id 204.
        assertEquals("204", startedIntent(DoctorActivity.class).getStringExtra("deptId"));

        // the hospital's page: name, departments and introduction
        ((ActivityRoute) Router.getRoute("activity://health.sx/hospital/main")).withParams("hospitalId", "101").open();
        HospitalDetailNewActivity page = started(HospitalDetailNewActivity.class);
        waitFor("the hospital's departments", () -> shows(page, "心血管内科"));
        assertTrue(shows(page, "太原市双塔寺街29号"));
    }

    @Test
    public void searchByNameOpensTheHospitalFound() {
        Router.open("activity://health.sx/booking/hospital/search");
        SearchHospitalActivity search = started(SearchHospitalActivity.class);
        EditText box = search.findViewById(R.id.search_et);
        box.setText("牙科诊所");
        // Simulates the keyboard's search key; a name that matches nothing leaves the empty-list
        // text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty list's text", () -> shows(search, "暂无数据"));

        box.setText("中医");
        // The second search goes through the 搜索 button instead of the keyboard.
        clickShown(findText(search.getWindow().getDecorView(), "搜索"));
        waitFor("the hospital found", () -> shows(search, "山西中医药大学附属医院"));
        assertFalse(shows(search, "山西省人民医院"));

        RecyclerView found = search.findViewById(R.id.recyclerview);
        tap(found, findText(found, "山西中医药大学附属医院"));
        // The hospital found opens its departments under hosId 104.
        assertEquals("104", startedIntent(HospitalDepartMentActivity1_5.class).getStringExtra("hosId"));
    }

    @Test
    public void hospitalPageAsksToCallItsNumberByTheShownWord() {
        ((ActivityRoute) Router.getRoute("activity://health.sx/hospital/main")).withParams("hospitalId", "101").open();
        HospitalDetailNewActivity page = started(HospitalDetailNewActivity.class);
        // Waiting for the number ensures the page has loaded before the call word is tapped.
        waitFor("the phone number", () -> shows(page, "0351-4960114"));
        ViewGroup screen = (ViewGroup) page.getWindow().getDecorView();
        tap(screen, findText(screen, "拨打电话"));
        // The tap asks for confirmation before dialling.
        assertTrue(dialogShows("确认拨号吗？"));
    }

    @Test
    public void aHospitalTypeChosenAfterMorePagesListsOnlyItsHospitals() {
        addTenNeurologyHospitals(); // the list of hospitals with a 神经内科 takes two pages
        HospitalTypeByDeptSearchActivity hospitals = openNeurologyHospitals();
        secondPageThenGeneralHospitalAlone(hospitals);
    }

    @Test
    public void anAreaChosenListsOnlyItsHospitals() {
        JsonObject dept = new JsonObject(); // 大同市第一人民医院 gets a 神经内科 too
        dept.addProperty("id", "9901");
        dept.addProperty("deptname", "神经内科");
        // hospitaluid 106 attaches the new department to 大同市第一人民医院.
        dept.addProperty("hospitaluid", "106");
        dept.addProperty("commonid", "11");
        server.table("depts").add(dept);
        HospitalTypeByDeptSearchActivity hospitals = openNeurologyHospitals();
        ListView list = hospitals.findViewById(R.id.activity_hospital_type_by_dept_listview);
        // Two rows: the hospital already offering 神经内科 and hospital 106.
        waitFor("both hospitals", () -> rows(list) == 2);

        clickShown(hospitals.findViewById(R.id.area_tv));
        waitFor("the areas", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The area picker is a popup window whose content view is a ListView.
        ListView areas = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View area = findText(areas, "大同市");
        // The tap position is derived from the row view, so the choice follows the text rather
        // than a fixed index.
        areas.performItemClick(area, areas.getPositionForView(area), 0);
        waitFor("大同市's hospital alone", () -> rows(list) == 1 && shows(hospitals, "大同市第一人民医院"));
    }

    /** From the quick-booking home, the list of hospitals with a 神经内科. */
    private HospitalTypeByDeptSearchActivity openNeurologyHospitals() {
        // The route goes to the quick-booking home, and the 科室 entry leads to the department
        // search.
        Router.open("activity://health.sx/booking/ty/home");
        clickShown(started(JktyQuickBookingActivity.class).findViewById(R.id.act_quick_booking_new_ke_shi_tv));
        SearchByDeptActivity depts = started(SearchByDeptActivity.class);
        ListView deptList = depts.findViewById(R.id.activity_search_by_dept__right_listview);
        waitFor("the internal departments", () -> findText(deptList, "神经内科") != null);
        View dept = findText(deptList, "神经内科");
        // Picking 神经内科 opens the hospitals offering it.
        deptList.performItemClick(dept, deptList.getPositionForView(dept), 0);
        HospitalTypeByDeptSearchActivity hospitals = started(HospitalTypeByDeptSearchActivity.class);
        return hospitals;
    }

    /**
     * Climbs parents until a RecyclerView is reached, so that tap() can be given the list holding
     * the row.
     */
    static ViewGroup parentList(android.view.View view) {
        android.view.View v = view;
        while (!(v instanceof RecyclerView)) {
            v = (android.view.View) v.getParent();
        }
        return (ViewGroup) v;
    }
}
