/*
 * Drives the doctor's home page for doctor 301, opened by route, and checks the results against
 * the fake server's tables. Following needs a signed-in user, and each tap of "关注" adds or removes
 * a "collects" row. A like raises the doctor's "upnum" once, and a second like the same day is
 * refused. An evaluation whose user name is blank is still listed. Every test first calls open(),
 * which returns only once the card is on screen, so the taps that follow find their words.
 */
package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import android.view.View;
import android.view.ViewGroup;

import com.uh.rdsp.ui.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The doctor's home page; following him needs a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomeTest extends BookingTestBase {

    /**
     * The doctor's id and name go in as route parameters, as a link would pass them; the page is
     * taken only when both the hospital name and "执医" are shown.
     */
    private DoctorMainActivity open() {
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/home"))
                .withParams("doctorId", "301").withParams("doctorName", "王医生").open();
        DoctorMainActivity home = started(DoctorMainActivity.class);
        waitFor("the doctor's card", () -> shows(home, "山西省人民医院") && shows(home, "执医"));
        return home;
    }

    @Test
    public void followNeedsSignInThenFollowsAndUnfollows() {
        DoctorMainActivity home = open();
        tapWord(home, "关注");
        // While signed out, the tap only starts the sign-in screen, and the next assertion checks
        // that no collects row for fid 301 was written.
        startedIntent(LoginActivity.class);
        assertNull(server.find("collects", "fid", "301"));

        signIn();
        // A fresh page is opened after signing in; the follow made on it must leave a row whose
        // userid is 1001.
        DoctorMainActivity signedIn = open();
        tapWord(signedIn, "关注");
        waitFor("the follow", () -> "关注成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(server.find("collects", "fid", "301"));
        assertEquals("1001", server.find("collects", "fid", "301").get("userid").getAsString());

        // The same word tapped again undoes the follow; the wait ends only once find returns null
        // for fid 301.
        tapWord(signedIn, "关注");
        waitFor("the unfollow", () -> server.find("collects", "fid", "301") == null);
    }

    @Test
    public void likeByItsWordCountsOnceADay() {
        DoctorMainActivity home = open();
        tapWord(home, "点赞");
        waitFor("the like", () -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The counter reads 1 after the first like and still 1 after the refused second one, so
        // the refusal must leave upnum alone.
        assertEquals(1, server.find("doctors", "id", "301").get("upnum").getAsInt());

        tapWord(home, "点赞");
        waitFor("the second like refused", () -> "您今天已经点过赞了！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.find("doctors", "id", "301").get("upnum").getAsInt());
    }

    @Test
    public void anEvaluationWithAnEmptyUserNameIsListed() {
        // The seeded comment is edited before the page opens, so the evaluation list is built from
        // the row with the blank user name.
        server.find("comments", "id", "1").addProperty("username", "");
        DoctorMainActivity home = open();
        tapWord(home, "患者评价");
        waitFor("the evaluation", () -> shows(home, "医生非常耐心"));
    }

    /** A finger on the word shown over an image control. */
    private void tapWord(DoctorMainActivity page, String word) {
        ViewGroup screen = (ViewGroup) page.getWindow().getDecorView();
        View shown = findText(screen, word);
        // Names the missing word here instead of letting tap fail later on a null view.
        assertNotNull(word + " is not shown", shown);
        tap(screen, shown);
    }
}
