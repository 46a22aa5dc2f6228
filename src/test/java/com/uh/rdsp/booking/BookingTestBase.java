package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.uh.rdsp.ScreenTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The booking part's screens: the signed-in user, the screens started, and what they show when a wait fails. */
abstract class BookingTestBase extends ScreenTestBase {

    /** The last screen started. */
    Activity current;

    /** Signed in as the seeded user 1001 (visit person 501), as the sign-in screen leaves it. */
    void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE).edit()
                .putString("userid", "1001").putString("phone", "13800138000").putString("username", "张三").commit();
    }

    /** The intent of the activity the last startActivity asked for. */
    Intent startedIntent(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the last startActivity asked for, created and shown. */
    <T extends Activity> T started(Class<T> type) {
        Intent intent = startedIntent(type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        current = activity;
        idle();
        return activity;
    }

    @Override
    protected String shownOnFailure() {
        return "; the screen shows: " + screenText();
    }

    /** The texts on the front screen and dialog, for a failure's message. */
    String screenText() {
        StringBuilder out = new StringBuilder();
        if (current != null) {
            out.append(texts(current.getWindow().getDecorView()));
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("[dialog] ").append(texts(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }
}
