package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.uh.rdsp.ScreenTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The family part's screens: a signed-in user, the screens started and their results, menus. The
 * screen is tall, so whole lists are laid out.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class FamilyTestBase extends ScreenTestBase {

    /** Signed in as a seeded user, with the profile the sign-in screen stores. */
    void signIn(String userid) {
        // The user must exist on the test server with every field set; a missing user or field
        // throws NullPointerException.
        JsonObject u = server.find("users", "userid", userid);
        // commit, not apply, writes the profile before the first screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE).edit()
                .putString("userid", userid).putString("username", u.get("username").getAsString())
                .putString("phone", u.get("phone").getAsString()).putString("idcard", u.get("idcard").getAsString())
                .putString("gender", u.get("gender").getAsString()).putString("birthdate", u.get("birthdate").getAsString())
                .commit();
    }

    /** The activity the next start asks for (waiting for it), created and shown. */
    <T extends Activity> T started(Class<T> type) {
        // The start may come only after a reply, hence the wait. getNextStartedActivity then
        // removes the start, so the next call sees the next one.
        waitFor("a screen to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        // The class must match exactly; a subclass or any other screen fails.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the screen through create, start, resume and visible with the real start
        // intent, so its extras reach it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    void returnResult(Activity child, Activity parent) {
        assertNotNull("no result", shadowOf(child).getResultIntent());
        // The parent is given the child's own intent as the request, together with the child's
        // code and data, as it would be after the child finishes.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Lets the replies come back until the awaited state is there. */
    @Override
    protected void waitFor(String what, BooleanSupplier condition) {
        super.waitFor(what, condition);
        // lets list animations end, so rows sit where they are drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static View findText(View root, String text) {
        return findText(root, text, false);
    }

    /** The first shown text view that holds the text (or is exactly the text). */
    static View findText(View root, String text, boolean exact) {
        // The search goes top-down, so a hidden parent hides all its children too.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Without exact, any text containing the string matches, so "测量" also finds longer labels.
        // The first match in child order wins.
        if (root instanceof TextView && (exact ? ((TextView) root).getText().toString().equals(text)
                : ((TextView) root).getText().toString().contains(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text, exact);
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

    static boolean dialogShows(String text) {
        // Only the latest dialog is checked; an older one still showing is missed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Taps the button or item of the open dialog that reads the text. */
    void tapInDialog(String text) {
        waitFor("a dialog with " + text, () -> dialogShows(text));
        // An exact match keeps the tap off a message that merely contains the button's text.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true));
    }

    /** Taps the text shown in a list of the screen. */
    void tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        View list = view;
        // The text must sit inside a RecyclerView. Otherwise the climb reaches the root and the
        // cast fails, and a text not found throws NullPointerException.
        while (!(list instanceof android.support.v7.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        tap((ViewGroup) list, view);
    }

    /** Taps an item of the open popup menu. */
    void tapMenuItem(String title) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        // A popup menu lives in its own window, not the activity's, so every window root is
        // searched.
        for (String name : windows.getViewRootNames()) {
            View item = findText(windows.getRootView(name), title, true);
            if (item != null) {
                View list = item;
                // Climbs to the ListView's direct child, the row, because performItemClick needs
                // the row and its position.
                while (!(list.getParent() instanceof android.widget.ListView)) {
                    list = (View) list.getParent();
                }
                android.widget.ListView menu = (android.widget.ListView) list.getParent();
                menu.performItemClick(list, menu.getPositionForView(list), 0);
                idle();
                return;
            }
        }
        fail("no menu item " + title);
    }

    /** The row of a list that shows the text, and inside it the view with the id. */
    static View inRow(ViewGroup list, String text, int id) {
        // Only laid-out rows are searched, hence the tall screen. Returns null if no row shows the
        // text or the row has no view with that id.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (findText(row, text) != null) {
                return row.findViewById(id);
            }
        }
        return null;
    }
}
