/*
 * Checks the emergency call for a family member as user 1001. After the visit person is chosen in
 * the dialog, the server gets a calls120 row linking that person to the account, and a dial intent
 * for 120 is started. CALL_PHONE is granted before the screen opens so the call path can run.
 */
package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.uh.rdsp.ui.home.TreatmentCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calling 120 for one of the account's visit persons. */
@RunWith(RobolectricTestRunner.class)
public class TreatmentCenterTest extends FamilyTestBase {

    @Test
    public void emergencyCallForAVisitPersonIsDialledAndRecorded() {
        signIn("1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        Router.open("activity://health.sx/main/treatment");
        TreatmentCenterActivity centre = started(TreatmentCenterActivity.class);
        click(findText(centre.getWindow().getDecorView(), "为家人呼救"));
        tapInDialog("张小红");

        waitFor("the call on the server", () -> !server.rows("calls120").isEmpty());
        // The first row is the one this call made. 504 is the id of the visit person picked by
        // name in the dialog.
        JsonObject call = server.rows("calls120").get(0);
        assertEquals("504", call.get("cpeopleuserid").getAsString());
        assertEquals("1001", call.get("mainuserid").getAsString());
        // getNextStartedActivity returns the next intent the application started, which here is
        // the dial.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:120", dial.getDataString());
    }
}
