package com.uh.rdsp.ask;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.campusapp.router.Router;

import java.util.ArrayList;
import java.util.List;

import com.uh.rdsp.ScreenTestBase;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The ask part's screens: routes, typing, reading the screen (a tall one), and the screens a test opened. */
@Config(qualifiers = "w360dp-h2000dp")
abstract class AskTestBase extends ScreenTestBase {

    /**
     * Every screen next() built, in the order they opened.
     */
    private final List<ActivityController<?>> shown = new ArrayList<>();

    /** Closes the screens the test opened, so none stays subscribed to events after it. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : shown) {
            try {
                // Lifecycle order as the system closes an activity; setup() left each one resumed.
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that cannot close cleanly is left to the next sandbox
            }
        }
    }

    /** Signed in as the seeded user 1001, as the sign-in screen leaves it. */
    void signIn() {
        // commit() writes at once, before the test opens a screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE).edit()
                .putString("userid", "1001").putString("phone", "13800138000").putString("username", "张三").commit();
    }

    <T extends Activity> T open(String route) {
        // The route is the failure message when nothing opens.
        assertTrue(route, Router.open("activity://health.sx/" + route));
        return next();
    }

    /** Creates and shows the activity the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T next() {
        // The lambda cannot assign a local. getNextStartedActivity also takes the intent off the
        // queue, so it is kept here rather than read again.
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        try {
            // Only explicit intents work here, because getComponent() is null for an implicit one.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible.
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            shown.add(screen);
            T activity = screen.get();
            // Runs the work the first frame posted.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows the text and gives the view showing it. */
    View waitForText(Activity activity, String text) {
        try {
            waitFor(text, () -> shows(activity, text));
        } catch (AssertionError e) {
            // The timeout is rethrown with every text the screen holds, hidden ones included.
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ", which shows "
                    + texts(activity.getWindow().getDecorView()));
        }
        // Looked up again, because waitFor's condition returns only a boolean.
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen's list, scrolled to its end, shows the text (a row added below a tall header). */
    View waitForLastRow(Activity activity, String text) {
        RecyclerView list = activity.findViewById(com.uh.rdsp.R.id.recyclerview);
        waitFor(text, () -> {
            // Scrolls again on each try, since a reply can add rows after an earlier scroll.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            return shows(activity, text);
        });
        return findText(activity.getWindow().getDecorView(), text);
    }

    static View findText(View root, String text) {
        // An invisible or gone view is skipped together with its children, so hidden text never
        // matches.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contains, not equals, so part of a text matches; the first match in depth-first order
        // wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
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

    /** The texts a view shows, for the failure message. */
    static String texts(View root) {
        // Unlike findText, this ignores visibility, so the failure message also lists hidden
        // texts.
        if (root instanceof TextView) {
            return "[" + ((TextView) root).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** A tap on a row (or a view in it) of the screen's list, which reads touches. */
    void tapRow(Activity activity, String text) {
        View view = waitForText(activity, text);
        View list = view;
        // A view outside any RecyclerView climbs to the root and fails on the cast.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        tap((ViewGroup) list, view);
    }

    void type(Activity activity, int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
    }

    /** Types into the open dialog's text field and presses its button. */
    void answerDialog(String text, String button) {
        // The latest dialog may be an earlier one already dismissed, hence the isShowing check.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) findEdit(dialog.getWindow().getDecorView())).setText(text);
        // The button is found by its text; click() climbs to its clickable parent.
        click(findText(dialog.getWindow().getDecorView(), button));
    }

    /** Taps the text in the open dialog. */
    void tapInDialog(String text) {
        waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /**
     * Unlike findText, this ignores visibility.
     */
    static View findEdit(View root) {
        if (root instanceof EditText) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
