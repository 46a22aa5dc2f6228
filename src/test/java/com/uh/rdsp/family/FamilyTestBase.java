package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.uh.rdsp.ScreenTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        JsonObject u = server.find("users", "userid", userid);
        RuntimeEnvironment.getApplication().getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE).edit()
                .putString("userid", userid).putString("username", u.get("username").getAsString())
                .putString("phone", u.get("phone").getAsString()).putString("idcard", u.get("idcard").getAsString())
                .putString("gender", u.get("gender").getAsString()).putString("birthdate", u.get("birthdate").getAsString())
                .commit();
    }

    /** The activity the next start asks for (waiting for it), created and shown. */
    <T extends Activity> T started(Class<T> type) {
        waitFor("a screen to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    void returnResult(Activity child, Activity parent) {
        assertNotNull("no result", shadowOf(child).getResultIntent());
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

    /** Taps the button or item of the open dialog that reads the text. */
    @Override
    protected void tapInDialog(String text) {
        waitFor("a dialog with " + text, () -> dialogShows(text));
        click(findText(dialog().getWindow().getDecorView(), text, true));
    }

    /** Taps an item of the open popup menu. */
    void tapMenuItem(String title) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View item = findText(windows.getRootView(name), title, true);
            if (item != null) {
                View list = item;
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
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (findText(row, text) != null) {
                return row.findViewById(id);
            }
        }
        return null;
    }
}
