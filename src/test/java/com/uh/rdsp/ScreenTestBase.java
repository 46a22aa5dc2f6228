package com.uh.rdsp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * What the screen tests of the parts share: the server stand-in for each test, and the user's
 * moves on the screens: waiting for the replies, reading the shown texts, clicks, taps on lists
 * and on dialogs.
 */
public abstract class ScreenTestBase {

    protected Server server;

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

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the server's replies come back until the condition holds (10 s at most). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + shownOnFailure());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /** What a wait that timed out adds to its message. */
    protected String shownOnFailure() {
        return "";
    }

    protected static View findText(View root, String text) {
        return findText(root, text, false);
    }

    /** The first shown text view that holds the text (or, exact, is the text). */
    protected static View findText(View root, String text, boolean exact) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    protected static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The texts a view shows, for a failure's message. */
    protected static String texts(View root) {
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

    /** The dialog shown last, while it shows. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        return dialog != null && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Taps the text in the open dialog. */
    protected void tapInDialog(String text) {
        waitFor("a dialog with " + text, () -> dialogShows(text));
        click(findText(dialog().getWindow().getDecorView(), text));
    }

    /** Clicks the view, or its nearest clickable parent. */
    protected void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** A tap on the row of the screen's list (or a view in it) that shows the text. */
    protected void tapRow(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        View list = view;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        tap((ViewGroup) list, view);
    }

    /** A tap on a view inside a list that reads touches (RecyclerView item listeners), as a finger makes it. */
    protected void tap(ViewGroup list, View view) {
        // a second tap on a list within the double-tap time would be read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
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
