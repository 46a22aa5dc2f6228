/*
 * Robolectric tests for the famous doctors screen. They tap a doctor's or a hospital's row and
 * inspect the intent that the tap starts, checking its target activity and its id and name extras.
 */
package com.uh.rdsp.ask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.weex.page.WeexDoctorMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The famous doctors and hospitals, each opening its home page. */
@RunWith(RobolectricTestRunner.class)
public class FamousDoctorsTest extends AskTestBase {

    /**
     * Idles first so that a start queued by a tap is recorded. Each call then consumes one started
     * intent.
     */
    private Intent nextIntent() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void famousDoctorsAndHospitals() {
        Activity famous = open("service/famous-doctor");
        waitForText(famous, "赵医生");
        tapRow(famous, "王医生");
        Intent doctor = nextIntent();
        assertEquals(WeexDoctorMainActivity.class.getName(), doctor.getComponent().getClassName());
        // Doctor 王医生 is carried by the id 301 in the server data.
        assertEquals("301", doctor.getStringExtra("doctorId"));

        // Switches the screen to the hospitals list, which then shows 太原市眼科医院.
        click(famous.findViewById(R.id.save_hospital));
        waitForText(famous, "太原市眼科医院");
        tapRow(famous, "山西省人民医院");
        Intent hospital = nextIntent();
        assertEquals(HospitalDetailNewActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals("101", hospital.getStringExtra("hospitalId"));
    }

    /** The doctor's page is given the doctor's name, not the department's. */
    @Test
    public void doctorPageGetsTheDoctorsName() {
        Activity famous = open("service/famous-doctor");
        tapRow(famous, "王医生");
        assertEquals("王医生", nextIntent().getStringExtra("doctorName"));
    }
}
