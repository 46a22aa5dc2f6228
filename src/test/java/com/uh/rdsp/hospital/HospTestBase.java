/*
 * Gives the hospital tests their screen plumbing on top of ScreenTestBase: a sign-in written
 * straight into shared preferences, activities built from the intents the app started, searches
 * for views by text, and dialog answering. started polls the application's queue of started
 * activities for the next intent of the wanted class and builds it with setup. Tests therefore
 * take intents in the order the app fires them.
 */
package com.uh.rdsp.hospital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.uh.rdsp.ScreenTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The hospital part's screens: a signed-in user, the screens started, typing, reading and answering them. */
abstract class HospTestBase extends ScreenTestBase {

    /** Signed in as a seeded user, as the sign-in screen leaves it. */
    void signIn(String userid, String phone) {
        // commit writes synchronously, so the preferences hold the user and phone before any
        // screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE).edit()
                .putString("userid", userid).putString("phone", phone).commit();
    }

    /** The intent of the next activity started, waiting for the reply that starts it. */
    Intent startedIntent(Class<? extends Activity> type) {
        Intent[] intent = new Intent[1];
        // Each poll takes the next intent off the queue, so intents for other classes seen while
        // waiting are consumed and dropped.
        waitFor(type.getSimpleName() + " to start", () -> {
            intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null && type.getName().equals(intent[0].getComponent().getClassName());
        });
        return intent[0];
    }

    <T extends Activity> T started(Class<T> type) {
        // The activity is built from the app's own intent, so it gets the extras the calling
        // screen put there.
        T activity = Robolectric.buildActivity(type, startedIntent(type)).setup().get();
        idle();
        return activity;
    }

    static View findText(View root, String text) {
        // findText matches when the text is contained in the view's text and the view itself is
        // VISIBLE; its parents are not checked. For example, "ZY0002" also matches a longer line
        // that holds it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        // The search goes depth first and returns the first match in child order, or null when
        // nothing matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String loadedUrl(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts, so a dismissed latest dialog gives null, and dialogShows
        // is then false.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        return dialog != null && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Waits for the dialog saying what, and taps its button (the view whose whole text it is). */
    void answerDialog(String what, String button) {
        // The button is matched on its whole text, because a contains match on a short label like
        // 确定 could hit the dialog's message. The wait covers both the message and the button.
        waitFor("a dialog with " + what, () -> dialogShows(what) && findExact(dialog().getWindow().getDecorView(), button) != null);
        click(findExact(dialog().getWindow().getDecorView(), button));
    }

    static View findExact(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        // The loop condition checks for ViewGroup itself, so a plain view skips the loop and
        // returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findExact(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void clickText(Activity activity, String text) {
        click(findText(activity.getWindow().getDecorView(), text));
    }

    void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // The screen is settled after setting the text so that any text watcher has run before the
        // next step.
        idle();
    }

    /** Taps the row of a list showing the text, as the finger does (RecyclerView item listeners). */
    void tapRow(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        View list = view;
        // From the matched text view it climbs the parents to the enclosing RecyclerView, so that
        // tap gets the list and the view inside the row.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        tap((ViewGroup) list, view);
    }
}
