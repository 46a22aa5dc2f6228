/*
 * Robolectric tests book numbers from a doctor's schedule against the test server, then check the
 * orders and schedules tables, the result screen, toasts and dialogs. A booking needs a visit
 * person. A second booking by the same person for the same slot is refused, a new booking shows
 * the days left in my appointments, and a person chosen before switching to the card tab does not
 * book. Bookings must also work without medicare types and recover when the server is out of
 * reach. The helpers schedule, chooseZhangSan and bookForZhangSan must run in that order: the
 * schedule first, then the booking screen with a visit person chosen.
 */
package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.booking.BookOrderResultActivity;
import com.uh.rdsp.ui.booking.BookingActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorDetailActivity;
import com.uh.rdsp.ui.bookingorder.FragmentTreat;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.news.ConditionDescriptionEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Server;

/** A doctor's schedule, booking a free number for a visit person, booking it again, describing the illness. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest extends BookingTestBase {

    @Test
    public void bookingTakesANumberAndTheSameBookingAgainIsRefused() {
        signIn();
        RecyclerView days = schedule("301", "王医生").findViewById(R.id.recycler_scheduling);
        // The schedule also shows a full day, so full and free slots are told apart.
        assertTrue(findText(days, "已约满") != null);

        // today's morning: the booking screen, stopped while no visit person is chosen
        tap(days, findText(days, "点击\n预约"));
        BookingActivity booking = started(BookingActivity.class);
        TextView type = booking.findViewById(R.id.bookinfo_type);
        // The treatment type appears once the booking screen has loaded, so clicks are not sent to
        // a half-filled form.
        waitFor("the treatment type", () -> "初诊".contentEquals(type.getText()));
        click(booking.findViewById(R.id.btn_booking));
        // With no visit person the booking stops at a toast, and work 411 gets no order.
        assertEquals(booking.getString(R.string.select_commperson), ShadowToast.getTextOfLatestToast());
        assertTrue(server.filter("orders", "workid", "411").isEmpty());

        bookForZhangSan(booking);
        waitFor("the result screen", () -> booking.isFinishing());
        BookOrderResultActivity result = started(BookOrderResultActivity.class);
        List<JsonObject> orders = server.filter("orders", "workid", "411");
        // Exactly one order exists for work 411, made for visit person 501, the one signIn seeds.
        assertEquals(1, orders.size());
        assertEquals("501", orders.get(0).get("commonid").getAsString());
        assertTrue(shows(result, orders.get(0).get("orderid").getAsString()));
        // Booking takes a number from the slot, leaving the schedule's availablecount at 2.
        assertEquals(2, server.find("schedules", "id", "411").get("availablecount").getAsInt());

        // the same visit person books the same morning again: refused, and the screen says so
        tap(days, findText(days, "点击\n预约"));
        // The schedule screen is still open, so the same free slot is tapped again for the same
        // person.
        bookForZhangSan(started(BookingActivity.class));
        waitFor("the refusal", () -> dialogShows("不能重复预约"));
        // The refusal must add no order, so work 411 still has one.
        assertEquals(1, server.filter("orders", "workid", "411").size());
    }

    @Test
    public void aNewBookingCountsTheDaysLeftAndTakesTheIllnessDescription() {
        signIn();
        // Doctor 303's free slot is work 415, which the order lookup below uses.
        RecyclerView days = schedule("303", "刘医生").findViewById(R.id.recycler_scheduling);
        tap(days, findText(days, "点击\n预约"));
        BookingActivity booking = started(BookingActivity.class);
        bookForZhangSan(booking);
        waitFor("the result screen", () -> booking.isFinishing());
        started(BookOrderResultActivity.class);
        // The order id is read from the server because the tests below look for its text on
        // screen.
        String orderid = server.find("orders", "workid", "415").get("orderid").getAsString();

        // my appointments: the new booking with its day left, and its illness description open to edit
        Router.open("activity://health.sx/mine/booking-order");
        MyBookingOrderActivity orders = started(MyBookingOrderActivity.class);
        RecyclerView list = null;
        // The last FragmentTreat found gives the list, and earlier values are kept when a fragment
        // does not match.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            list = f instanceof FragmentTreat ? f.getView().findViewById(R.id.recyclerview) : list;
        }
        // The list variable is reassigned in the loop, so it is copied into a variable the lambda
        // can capture.
        RecyclerView rows = list;
        waitFor("the new booking", () -> {
            // A RecyclerView binds views only near what it shows, so each poll scrolls to the last
            // item to bring the new booking into view.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return findText(rows, orderid) != null;
        });
        View row = findText(rows, orderid);
        // Climbs to the direct child of the list, so the search below stays inside this booking's
        // row.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        // A booking for the next day must show exactly 1 day left.
        assertTrue(findText(row, "距离就诊还有 1 天") != null);
        tap(rows, row.findViewById(R.id.adapter_conditiondescription));
        ConditionDescriptionEditActivity edit = started(ConditionDescriptionEditActivity.class);
        // The description field and submit button are both visible, so the description can be
        // edited.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_et).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void aVisitPersonChosenBeforeSwitchingToTheCardTabIsNotBooked() {
        JsonObject card = new JsonObject();
        // A treattype 3 row makes the booking screen offer the card tab.
        card.addProperty("treattype", "3");
        card.addProperty("value", "就诊卡");
        server.table("treattypes").add(card); // the doctor takes medical cards: the card tab shows
        signIn();
        RecyclerView days = schedule("301", "王医生").findViewById(R.id.recycler_scheduling);
        tap(days, findText(days, "点击\n预约"));
        BookingActivity booking = started(BookingActivity.class);
        chooseZhangSan(booking);

        // the card tab, no card chosen: nothing is booked
        RecyclerView tabs = booking.findViewById(R.id.recyclerview);
        // Scrolls the tab list so index 1 exists as a view, and idle lays it out before the tap.
        tabs.scrollToPosition(1);
        idle();
        tap(tabs, findText(tabs, "就诊卡"));
        click(booking.findViewById(R.id.btn_booking));
        // After switching to the card tab the earlier visit person no longer counts, so the same
        // toast shows and no order exists.
        assertEquals(booking.getString(R.string.select_commperson), ShadowToast.getTextOfLatestToast());
        assertTrue(server.filter("orders", "workid", "411").isEmpty());
    }

    @Test
    public void aHospitalWithoutMedicareTypesStillBooks() {
        JsonArray types = server.table("medicaretypes");
        // Empties the medicaretypes table in place, so the hospital offers no medicare types.
        while (types.size() > 0) {
            types.remove(0);
        }
        signIn();
        RecyclerView days = schedule("301", "王医生").findViewById(R.id.recycler_scheduling);
        tap(days, findText(days, "点击\n预约"));
        BookingActivity booking = started(BookingActivity.class);
        bookForZhangSan(booking);
        waitFor("the result screen", () -> booking.isFinishing());
        // The booking still creates one order for work 411.
        assertEquals(1, server.filter("orders", "workid", "411").size());
    }

    @Test
    public void aBookingThatCannotReachTheServerCanBeSentAgain() {
        signIn();
        RecyclerView days = schedule("301", "王医生").findViewById(R.id.recycler_scheduling);
        tap(days, findText(days, "点击\n预约"));
        BookingActivity booking = started(BookingActivity.class);
        chooseZhangSan(booking);

        // The server stops after the person is chosen, so only the booking request fails.
        Server.stop(); // the network is gone
        click(booking.findViewById(R.id.btn_booking));
        // The button must be enabled again after the failure, so the booking can be sent again.
        waitFor("the booking button back", () -> booking.findViewById(R.id.btn_booking).isEnabled());
        // The failure shows the request error toast.
        assertEquals(booking.getString(R.string.requestErrorMessage), ShadowToast.getTextOfLatestToast());
    }

    /** The doctor's schedule, opened by its route, once a free number shows. */
    private DoctorDetailActivity schedule(String doctorid, String doctorname) {
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule"))
                .withParams("doctorid", doctorid).withParams("doctorname", doctorname).open();
        // started() checks that the route asked for DoctorDetailActivity before building it.
        DoctorDetailActivity schedule = started(DoctorDetailActivity.class);
        RecyclerView days = schedule.findViewById(R.id.recycler_scheduling);
        // the slots and the doctor's details come in two replies; a slot is read against both
        waitFor("a free number", () -> findText(days, "点击\n预约") != null && shows(schedule, "执业证号"));
        // Returned only once a free slot shows and the doctor's details have arrived, so callers
        // can tap the slot at once.
        return schedule;
    }

    /** Books the number on the booking screen for the visit person 张三. */
    private void bookForZhangSan(BookingActivity booking) {
        // Choosing the person first is needed, or the click below only gives the select-person
        // toast.
        chooseZhangSan(booking);
        click(booking.findViewById(R.id.btn_booking));
    }

    /** Chooses the visit person 张三 on the booking screen, once it has loaded. */
    private void chooseZhangSan(BookingActivity booking) {
        // Waits for the screen to load, and the patient field opens a dialog whose 张三 row is
        // tapped.
        waitFor("the treatment type", () -> "初诊".contentEquals(((TextView) booking.findViewById(R.id.bookinfo_type)).getText()));
        click(booking.findViewById(R.id.bookinfo_patient));
        tapInDialog("张三");
    }
}
