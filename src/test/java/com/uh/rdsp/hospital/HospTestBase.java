package com.uh.rdsp.hospital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.uh.rdsp.ScreenTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The hospital part's screens: a signed-in user, the screens started, reading and answering them. */
abstract class HospTestBase extends ScreenTestBase {

    /** Signed in as a seeded user, as the sign-in screen leaves it. */
    void signIn(String userid, String phone) {
        RuntimeEnvironment.getApplication().getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE).edit()
                .putString("userid", userid).putString("phone", phone).commit();
    }

    /** The intent of the next activity started, waiting for the reply that starts it. */
    Intent startedIntent(Class<? extends Activity> type) {
        Intent[] intent = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null && type.getName().equals(intent[0].getComponent().getClassName());
        });
        return intent[0];
    }

    <T extends Activity> T started(Class<T> type) {
        T activity = Robolectric.buildActivity(type, startedIntent(type)).setup().get();
        idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String loadedUrl(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /** Waits for the dialog saying what, and taps its button (the view whose whole text it is). */
    void answerDialog(String what, String button) {
        waitFor("a dialog with " + what, () -> dialogShows(what) && findText(dialog().getWindow().getDecorView(), button, true) != null);
        click(findText(dialog().getWindow().getDecorView(), button, true));
    }

    void clickText(Activity activity, String text) {
        click(findText(activity.getWindow().getDecorView(), text));
    }
}
