package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Server;

/** The server stand-in for each test, and the user's moves: opening a route, tapping, reading the screen. */
abstract class BookingTestBase {

    Server server;
    /** The last screen started. */
    Activity current;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("rdsp.server", server.url());
    }

    @After
    public void stopServer() {
        Server.stop();
        System.clearProperty("rdsp.server");
    }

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

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the replies come back until the screen shows what is awaited. */
    void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; the screen shows: " + screenText());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /** The texts on the front screen and dialog, for a failure's message. */
    String screenText() {
        StringBuilder out = new StringBuilder();
        if (current != null) {
            texts(current.getWindow().getDecorView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            texts(dialog.getWindow().getDecorView(), out.append("[dialog] "));
        }
        return out.toString();
    }

    static void texts(View root, StringBuilder out) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.append('|').append(((TextView) root).getText());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)
                && root.getVisibility() == View.VISIBLE) {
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

    static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        return dialog != null && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Taps the text in the open dialog. */
    void tapInDialog(String text) {
        waitFor("a dialog with " + text, () -> dialogShows(text));
        click(findText(dialog().getWindow().getDecorView(), text));
    }

    /** Clicks the view, or the nearest clickable parent of it. */
    void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** A tap on the view inside a list that reads touches (RecyclerView item listeners). */
    void tap(ViewGroup list, View view) {
        // a second tap on a list within the double-tap time would be read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout()));
        int[] listAt = new int[2];
        int[] viewAt = new int[2];
        list.getLocationInWindow(listAt);
        view.getLocationInWindow(viewAt);
        float x = viewAt[0] - listAt[0] + view.getWidth() / 2f;
        float y = viewAt[1] - listAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }
}
