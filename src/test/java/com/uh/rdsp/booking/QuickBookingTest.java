package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.booking.BookingTodayActivity;
import com.uh.rdsp.ui.booking.JktyQuickBookingActivity;
import com.uh.rdsp.ui.booking.SelectCountryActivity;
import com.uh.rdsp.ui.booking.hospital.HospitalTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the quick booking hub, today's booking and choosing a county. */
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
        click(findText(hub.findViewById(R.id.ll_booking_button), "全省"));
        SelectCountryActivity counties = started(SelectCountryActivity.class);
        waitFor("the counties", () -> shows(counties, "小店区"));
        assertTrue(shows(counties, "全省地区"));
        RecyclerView list = counties.findViewById(R.id.recyclerview);
        tap(list, findText(list, "小店区"));
        assertEquals("140105", startedIntent(HospitalTypeActivity.class).getStringExtra("cityId"));

        // today's booking lists the hospitals with numbers left today
        click(hub.findViewById(R.id.rl_today_booking));
        BookingTodayActivity today = started(BookingTodayActivity.class);
        waitFor("today's hospitals", () -> shows(today, "山西省人民医院"));
        assertTrue(shows(today, "山西中医药大学附属医院"));
        assertFalse(shows(today, "大同市第一人民医院"));
    }
}
