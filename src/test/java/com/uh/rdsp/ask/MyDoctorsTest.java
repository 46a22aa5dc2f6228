/*
 * Robolectric tests open a doctor's home by route, follow him, and find him among my doctors,
 * where a tap must start the doctor page for the same id. A second test taps the invite-friends
 * share and checks that the screen stays open with nothing started.
 */
package com.uh.rdsp.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.uh.rdsp.R;
import com.uh.rdsp.weex.page.WeexDoctorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A doctor followed on his page shows among my doctors and opens his page; inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorsTest extends AskTestBase {

    @Test
    public void followedDoctorInMyDoctors() {
        signIn();
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/home"))
                .withParams("doctorId", "302").withParams("doctorName", "赵医生").open();
        // next() is taken as the doctor home the route started.
        Activity home = next();
        waitForText(home, "太原市眼科医院");
        click(home.findViewById(R.id.doctor_detail_collect));
        // The follow writes a collects row whose fid is the doctor id passed to the route.
        waitFor("the follow", () -> server.find("collects", "fid", "302") != null);

        Activity mine = open("mine/focus");
        tapRow(mine, "赵医生");
        // Lets the row tap's posted work run before the started intent is read.
        idle();
        Intent doctor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeexDoctorMainActivity.class.getName(), doctor.getComponent().getClassName());
        // The doctor id must pass through my doctors unchanged, as a string extra.
        assertEquals("302", doctor.getStringExtra("doctorId"));
    }

    @Test
    public void inviteFriendsShareIsCancelled() {
        signIn();
        Activity invite = open("mine/invite-friend");
        click(waitForText(invite, invite.getString(R.string.invite_friend_share)));
        // The wait turns true only after half a second of wall-clock time, so it acts as a fixed
        // pause for the share panel to answer.
        long until = System.currentTimeMillis() + 500;
        waitFor("the share panel's answer", () -> System.currentTimeMillis() > until);
        assertFalse(invite.isFinishing());
        // Nothing may have been started once the share is left unanswered.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
