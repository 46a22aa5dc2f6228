package com.uh.rdsp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import server.Server;

/**
 * What the screen tests of the parts share: the server stand-in for each test, waiting for its
 * replies, clicks, and taps on lists as a finger makes them. Each part reads its screens in its
 * own way.
 */
public abstract class ScreenTestBase {

    protected Server server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. Its url() is published as rdsp.server for the
        // app under test.
        server = Server.start(0);
        System.setProperty("rdsp.server", server.url());
    }

    @After
    public void stopServer() {
        Server.stop();
        System.clearProperty("rdsp.server");
    }

    protected void idle() {
        // Runs the main-looper work due within the next 20 ms of the paused Robolectric clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the server's replies come back until the condition holds (10 s at most). */
    protected void waitFor(String what, BooleanSupplier condition) {
        // This uses real time, not the looper clock. Replies arrive from the server's thread, so
        // each turn sleeps and then drains the looper.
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

    /** Clicks the view, or its nearest clickable parent. */
    protected void click(View view) {
        View target = view;
        // Walks up to the first clickable view. When none is clickable, the root gets
        // performClick.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** A tap on a view inside a list that reads touches (RecyclerView item listeners). */
    protected void tap(ViewGroup list, View view) {
        // a second tap on a list within the double-tap time would be read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        int[] listAt = new int[2];
        int[] viewAt = new int[2];
        list.getLocationInWindow(listAt);
        view.getLocationInWindow(viewAt);
        // Touch coordinates are relative to the list, so the view's centre comes from the
        // difference of the two window positions.
        float x = viewAt[0] - listAt[0] + view.getWidth() / 2f;
        float y = viewAt[1] - listAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up follows the down by 50 ms, a short press, so the touch reads as a single tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** A finger pulling the list down from its middle. */
    protected void pullDown(View list) {
        long now = SystemClock.uptimeMillis();
        // Each pair is {action, y}, and y also serves as the time offset, so the finger moves 400
        // px down over 400 ms at x = 100.
        for (int[] at : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 700}}) {
            MotionEvent event = MotionEvent.obtain(now, now + at[1], at[0], 100, at[1], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }
}
