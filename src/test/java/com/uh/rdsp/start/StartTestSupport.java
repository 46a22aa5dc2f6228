/*
 * Base class for the start tests. It owns the per-test server and the Robolectric application, and
 * gives the test the user's hands. Before each test it starts the server and publishes its URL as
 * the system property rdsp.server; after each test it stops the server and clears the property.
 * launch, open and openNext turn intents into running activities. openNext consumes the
 * application shadow's queue of started intents one at a time, so tests must open screens in the
 * order they were started. answerPermissions, idle, pass and waitFor drive the main looper, and
 * texts and withText read the view tree.
 */
package com.uh.rdsp.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

/** The server stand-in for the start tests, and the user's side: answering permissions, waiting, reading screens. */
public abstract class StartTestSupport {

    protected Server server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        // Cleared again in stopServer, so a later test never sees the URL of a server that has
        // stopped.
        System.setProperty("rdsp.server", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        Server.stop();
        System.clearProperty("rdsp.server");
    }

    /** Starts the activity the launcher starts. */
    protected Activity launch() throws Exception {
        // The intent comes from the manifest's launcher entry; getLaunchIntentForPackage gives
        // null when there is none, and open would then fail at getComponent.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) throws Exception {
        // The intent must be explicit: its component's class name is loaded by reflection and used
        // as the activity type.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, and idle then runs whatever
        // those steps posted to the main looper.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity started last, opened; it must be of the given class. */
    protected <T extends Activity> T openNext(Class<T> type) throws Exception {
        // Each call removes one intent from the application shadow's queue of started intents, so
        // a second call sees the following start.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        // The class is compared by its fully qualified name; the extras go into the message to
        // show what was started instead.
        assertTrue("started " + next + " " + next.getExtras(), next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()));
        return type.cast(open(next));
    }

    /** Answers the permission request the screen made, as a user would (granting also grants them). */
    protected void answerPermissions(Activity activity, boolean grant) {
        // Idling first lets a permission request that was posted to the looper be made before it
        // is read.
        idle();
        // Only the most recent request is answered; an earlier one is left without a reply.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        // One result per requested permission, all the same: for example, two permissions with
        // grant false give two PERMISSION_DENIED entries.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // Granting in the shadow application makes later permission checks pass, so a second
            // launch in the same test has nothing to ask.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // The callback is called directly, as the system would call it after the dialog, and the
        // idle after it runs what the callback posted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected static void idle() {
        // Runs every main-looper task due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void pass(Duration time) {
        // Advances the looper clock by the given time and runs the tasks that fall due within it,
        // so delayed posts such as a splash timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Lets the server's replies come back until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms each give the 10 s limit. The condition is tested before any sleep,
        // so one that already holds returns at once, and each round idles so that replies posted
        // to the main looper run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts the view shows, in screen order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The order is depth-first, with the parent before its children
        // in index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view with exactly this text. */
    public static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too;
        // isShown rejects a view under a hidden ancestor. The result is the first match in
        // depth-first order, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
