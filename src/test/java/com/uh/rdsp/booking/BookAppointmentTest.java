package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.booking.BookOrderResultActivity;
import com.uh.rdsp.ui.booking.BookingActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 3: a doctor's schedule, booking a free number for a visit person, and booking it again. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest extends BookingTestBase {

    @Test
    public void bookingTakesANumberAndTheSameBookingAgainIsRefused() {
        signIn();
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule"))
                .withParams("doctorid", "301").withParams("doctorname", "王医生").open();
        DoctorDetailActivity schedule = started(DoctorDetailActivity.class);
        RecyclerView days = schedule.findViewById(R.id.recycler_scheduling);
        // the slots and the doctor's details come in two replies; a slot is read against both
        waitFor("a free number", () -> findText(days, "点击\n预约") != null && shows(schedule, "执业证号"));
        assertTrue(findText(days, "已约满") != null);

        // today's morning: the booking screen, stopped while no visit person is chosen
        tap(days, findText(days, "点击\n预约"));
        BookingActivity booking = started(BookingActivity.class);
        TextView type = booking.findViewById(R.id.bookinfo_type);
        waitFor("the treatment type", () -> "初诊".contentEquals(type.getText()));
        click(booking.findViewById(R.id.btn_booking));
        assertEquals(booking.getString(R.string.select_commperson), ShadowToast.getTextOfLatestToast());
        assertTrue(server.filter("orders", "workid", "411").isEmpty());

        click(booking.findViewById(R.id.bookinfo_patient));
        tapInDialog("张三");
        click(booking.findViewById(R.id.btn_booking));
        waitFor("the result screen", () -> booking.isFinishing());
        BookOrderResultActivity result = started(BookOrderResultActivity.class);
        List<JsonObject> orders = server.filter("orders", "workid", "411");
        assertEquals(1, orders.size());
        assertEquals("501", orders.get(0).get("commonid").getAsString());
        assertTrue(shows(result, orders.get(0).get("orderid").getAsString()));
        assertEquals(2, server.find("schedules", "id", "411").get("availablecount").getAsInt());

        // the same visit person books the same morning again: refused, and the screen says so
        tap(days, findText(days, "点击\n预约"));
        BookingActivity again = started(BookingActivity.class);
        waitFor("the treatment type", () -> "初诊".contentEquals(((TextView) again.findViewById(R.id.bookinfo_type)).getText()));
        click(again.findViewById(R.id.bookinfo_patient));
        tapInDialog("张三");
        click(again.findViewById(R.id.btn_booking));
        waitFor("the refusal", () -> dialogShows("不能重复预约"));
        assertEquals(1, server.filter("orders", "workid", "411").size());
    }
}
