package com.uh.rdsp.pay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.ui.booking.BookOrderResultActivity;
import com.uh.rdsp.ui.booking.BookingActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorDetailActivity;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/** What the pay tests share: the server stand-in, a signed-in user, routes, waiting and finding views. */
final class PayTesting {
    /**
     * Set by start and used by every test and by serverInt; each start replaces it, so only one
     * server is live per test.
     */
    static Server server;

    private PayTesting() {
    }

    static void start() throws Exception {
        server = Server.start(0);
        System.setProperty("rdsp.server", server.url());
        // Tests run as user 1001; server rows the app writes are checked against this id, e.g.
        // sicardbinds.userid.
        BaseDataInfoUtil.putUserId(RuntimeEnvironment.getApplication(), "1001");
        BaseDataInfoUtil.putUserName(RuntimeEnvironment.getApplication(), "张三");
    }

    static void stop() {
        Server.stop();
        // Cleared so a later test does not inherit the address of a stopped server.
        System.clearProperty("rdsp.server");
    }

    static <T extends Activity> T open(String route) throws InterruptedException {
        // Fails with the route as the message when the router does not open it.
        assertTrue(route, Router.open("activity://health.sx/" + route));
        return next();
    }

    /** Starts the activity that the app asks for next (after a server reply, if need be), as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() throws InterruptedException {
        // Peek first, so that waiting does not take the intent; getNextStartedActivity below then
        // takes it, and the next call waits for a newer one.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // A class that cannot be loaded fails the test, so callers need not catch a checked
            // exception.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs what create, start and resume posted, so the returned screen has done its first
            // main-thread work.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server replies come back to the main thread until the condition holds (5 s at most). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms make the 5 s limit. A condition that already holds returns at once
        // without sleeping.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Read once more, so a condition that turns true in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The first view under root whose text contains the given text, or null. */
    static View withText(View root, String text) {
        return withText(root, text, false);
    }

    static View withText(View root, String text, boolean whole) {
        // Only TextViews are matched, Buttons and EditTexts among them. The search is depth-first
        // in child order, with the root checked before its children.
        String shown = root instanceof TextView ? String.valueOf(((TextView) root).getText()) : null;
        if (shown != null && (whole ? shown.equals(text) : shown.contains(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button or row of the dialog shown last that reads the text. */
    static void clickInDialog(String text) throws InterruptedException {
        // Matches the whole text, so a short label such as a name does not hit a longer line that
        // contains it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true) != null);
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true);
        assertNotNull(text, button);
        // The text often sits in a label inside a clickable row, so the click goes to the nearest
        // clickable ancestor.
        while (!button.isClickable()) {
            button = (View) button.getParent();
        }
        button.performClick();
        idle();
    }

    /** The fragment of that type in the activity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Gives the first match in the fragment manager's order; none is an AssertionError, never
        // null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the list row of the fragment that shows the text, and gives it. */
    static View row(Fragment fragment, String text) throws InterruptedException {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        // A one-slot array, because the lambda cannot assign a local.
        View[] row = new View[1];
        waitUntil(() -> {
            // The list lays out rows only when measured and laid out, so each poll does it again
            // to pick up rows that came in a later reply. 1080 × 4000 px leaves room for many
            // rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // No break, so when several rows match, the last one in the list wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the view inside a list row the way a finger does, since the lists take taps from touches. */
    static void tap(View view) {
        // a second tap on a list within the double-tap time would be read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout()));
        // The centre of the view, moved by each parent's left and top up to the list, gives the
        // point in the list's coordinates. The view must sit inside a RecyclerView.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        View v = view;
        while (!(v instanceof RecyclerView)) {
            x += v.getLeft();
            y += v.getTop();
            v = (View) v.getParent();
        }
        // Down and up at one point 50 ms apart count as a tap, well inside the long-press time.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Drags the page until the view is whole on the screen, as a user does, checks that it shows there, and gives it. */
    static View reach(View view) {
        // Every ScrollView ancestor, innermost first, scrolls so that the view's bottom meets its
        // own bottom edge; max(0, …) keeps a view that already fits at scroll 0. Example: view
        // bottom at 1500 in a 1000 px high scroll view gives scrollTo(0, 500).
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView) {
                Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
                ((ScrollView) p).offsetDescendantRectToMyCoords(view, at);
                ((ScrollView) p).scrollTo(0, Math.max(0, at.bottom - ((ScrollView) p).getHeight()));
                idle();
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("shown", view.isShown());
        // The top must be at or below the window top and the bottom within the root view's height.
        assertTrue("on the screen", view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
        return view;
    }

    /** Books the doctor's free number for the visit person through the schedule and booking screens; gives the result screen. */
    static BookOrderResultActivity book(String doctorid, String doctorname, String person) throws InterruptedException {
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule"))
                .withParams("doctorid", doctorid).withParams("doctorname", doctorname).open();
        DoctorDetailActivity schedule = next();
        RecyclerView days = schedule.findViewById(R.id.recycler_scheduling);
        // the slots and the doctor's details come in two replies; a slot is read against both
        waitUntil(() -> withText(days, "点击\n预约") != null && withText(schedule.getWindow().getDecorView(), "执业证号") != null);
        tap(withText(days, "点击\n预约"));
        // a schedule of numbers lists them: the user picks the first
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The first entry of the number list.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        BookingActivity booking = next();
        // The booking screen is only ready once its type field reads 初诊; choosing a patient before
        // that acts on an empty form.
        waitUntil(() -> "初诊".equals(text(booking, R.id.bookinfo_type)));
        booking.findViewById(R.id.bookinfo_patient).performClick();
        // The person is matched by whole text among the dialog's rows.
        clickInDialog(person);
        booking.findViewById(R.id.btn_booking).performClick();
        return next();
    }

    /**
     * Reads the column as an int from the row where field equals value.
     */
    static int serverInt(String table, String field, String value, String column) {
        return server.find(table, field, value).get(column).getAsInt();
    }
}
