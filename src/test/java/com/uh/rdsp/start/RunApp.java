package com.uh.rdsp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (`mvn -q test -Dtest=RunApp`, left out of the normal test run): starts the
 * server stand-in, runs the app from its launcher intent on Robolectric, grants the permissions it
 * asks for as a user would, taps through the guide, and prints each screen as it opens with the
 * texts it shows, until the main screen shows its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp extends StartTestSupport {

    @Test
    public void run() throws Exception {
        System.out.println("server stand-in at " + server.url());
        Activity screen = launch();
        print(screen);
        ShadowActivity.PermissionsRequest answered = null;
        // 400 steps, each sleeping 20 ms for server replies and letting 50 ms pass on the main
        // thread.
        for (int step = 0; step < 400; step++) {
            Thread.sleep(20);
            pass(Duration.ofMillis(50));
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // The same request object comes back until the screen asks again. answered makes each
            // request get one answer, and it is reset when a new screen opens.
            if (request != null && request != answered) {
                System.out.println("  (allowing " + String.join(", ", request.requestedPermissions) + ")");
                answered = request;
                answerPermissions(screen, true);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                continue; // the system's permission dialog, answered above
            }
            // The guide waits for taps, so a guide with nothing started is tapped through.
            if (next == null && screen.getClass().getSimpleName().equals("HelpActivity")) {
                next = tapThrough(screen);
            }
            if (next != null) {
                screen = open(next);
                answered = null;
                if (screen.getClass().getSimpleName().equals("MainActivity")) {
                    final Activity main = screen;
                    // The main screen counts as reached once a .js page address shows among its
                    // texts.
                    waitFor(() -> texts(main).stream().anyMatch(t -> t.endsWith(".js")));
                    if (shadowOf(main).getLastRequestedPermission() != null) { // the home tab asks too
                        System.out.println("  (allowing " + String.join(", ",
                                shadowOf(main).getLastRequestedPermission().requestedPermissions) + ")");
                        answerPermissions(main, true);
                    }
                    print(main);
                    return;
                }
                print(screen);
            }
        }
        // Reached only when the main screen never showed within the 400 steps.
        System.out.println("stopped at " + screen.getClass().getName());
    }

    /** Taps the guide's buttons in turn, as a user would, until one opens the next screen. */
    private Intent tapThrough(Activity guide) {
        // Buttons are tapped in tree order, and the started screens are checked after each tap.
        // Null when no tap starts one.
        for (View button : buttons(guide.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println("  (tapping \"" + ((Button) button).getText() + "\")");
            button.performClick();
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static List<View> buttons(View view, List<View> found) {
        // Only shown buttons, so buttons on guide pages off the screen are never tapped.
        if (view instanceof Button && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
