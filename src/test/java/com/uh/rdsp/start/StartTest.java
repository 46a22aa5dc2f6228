/*
 * Runs the app from its launcher entry under Robolectric and checks which screen each kind of
 * start ends on. Each test launches the launcher activity, answers its permission request, and
 * lets the looper clock run past the splash. openNext then checks that the next started activity
 * has the expected class. The "first" flag in the loginUserSharedPref preferences decides between
 * the guide path and the direct path, and the server's channels rows show whether the push token
 * arrived. pass only advances the looper clock, while waitFor sleeps in real time for the server's
 * replies.
 */
package com.uh.rdsp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.FirstActivity;
import com.uh.rdsp.ui.login.HelpActivity;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.util.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launcher's way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartTestSupport {

    /**
     * Once the main screen has loaded, this appears among its shown texts, so the tests treat its
     * presence as the main screen being ready.
     */
    private static final String HOME_PAGE = "https://weex.booking.example/js/patient-home.js";

    /**
     * The qualifiers give the screen a real size of 360 by 640 dp; without it, art.getHeight()
     * could stay 0 and drawFrame's Bitmap.createBitmap would throw on a zero width or height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void firstStartStepsThroughTheGuideByItsShownButtonsToTheMainScreen() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof FirstActivity);
        answerPermissions(first, true);
        pass(Duration.ofSeconds(2)); // the splash fades in

        // The splash must have started the guide within the two seconds passed above, or openNext
        // finds no started intent.
        HelpActivity guide = openNext(HelpActivity.class);
        // The test expects exactly three pages whose buttons carry these texts in this order; the
        // last click is what starts MainActivity, which is checked after the loop.
        for (String step : new String[]{"下一步", "下一步", "立即体验"}) {
            // The page is looked up again each round because the pager keeps more than one page as
            // a child, and only the visible one holds the button to press.
            View page = onScreenPage(guide);
            ImageView art = findImage(page);
            assertTrue("the page shows its art", art != null && art.getDrawable() != null && art.getHeight() > 0);
            View button = withText(page, step);
            // isShown is true only when the button and every ancestor are visible, so a button on
            // a page that is scrolled away cannot pass.
            assertTrue("the page shows " + step, button != null && button.isShown());
            button.performClick();
            pass(Duration.ofSeconds(1));
            drawFrame(guide); // the pager's scroll to the next page ends as the screen is drawn
        }

        MainActivity main = openNext(MainActivity.class);
        // waitFor is used, not pass, because the home page text depends on a reply from the test
        // server, which comes back in real time.
        waitFor(() -> texts(main).contains(HOME_PAGE));
        // After the guide, the flag must be true; the later-start tests set the same key
        // beforehand so the guide is skipped.
        assertTrue(new SharedPrefUtil(app, "loginUserSharedPref").getBoolean("first", false));
    }

    /**
     * Draws the whole window into an off-screen ARGB_8888 bitmap the size of the decor view; the
     * view must already be laid out with a nonzero size.
     */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The guide page that the pager shows on screen. */
    private static View onScreenPage(HelpActivity guide) {
        ViewGroup pager = guide.findViewById(R.id.viewpagerLayout);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // getGlobalVisibleRect is true when any part of the child is on screen; if two pages
            // are partly visible mid-scroll, the first child in index order wins.
            if (page.getGlobalVisibleRect(new Rect())) {
                return page;
            }
        }
        throw new AssertionError("no guide page on screen");
    }

    /**
     * Depth-first search that checks the view itself first and then its children in index order;
     * it returns the first ImageView met, visible or not, or null.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void laterStartGoesStraightToTheMainScreenAndRegistersPush() throws Exception {
        // With the flag already true, this start is expected to go straight from the launcher to
        // MainActivity, with no guide.
        new SharedPrefUtil(app, "loginUserSharedPref").putBoolean("first", true).commit();
        Activity first = launch();
        answerPermissions(first, true);
        pass(Duration.ofSeconds(2));

        MainActivity main = openNext(MainActivity.class);
        waitFor(() -> texts(main).contains(HOME_PAGE));
        waitFor(() -> !server.rows("channels").isEmpty()); // the push token went to the server
    }

    @Test
    public void pushTokenNotSentOfflineIsSentAtTheNextStart() throws Exception {
        new SharedPrefUtil(app, "loginUserSharedPref").putBoolean("first", true).commit();
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored for the second start.
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network makes the app look offline to anything that asks the
        // ConnectivityManager.
        shadowOf(net).setActiveNetworkInfo(null);
        answerPermissions(launch(), true);
        pass(Duration.ofSeconds(2));
        openNext(MainActivity.class);
        pass(Duration.ofSeconds(1));
        // A full second of looper time with no channels row shows that nothing reached the server
        // while offline.
        assertTrue(server.rows("channels").isEmpty());

        shadowOf(net).setActiveNetworkInfo(online);
        launch(); // the permissions are held now
        pass(Duration.ofSeconds(2));
        // No answerPermissions here, since the first start already granted the permissions in the
        // shadow application.
        openNext(MainActivity.class);
        waitFor(() -> !server.rows("channels").isEmpty()); // the push token went to the server
    }

    @Test
    public void refusedPermissionStaysWithATip() throws Exception {
        Activity first = launch();
        // Denying leaves the permissions ungranted in the shadow application, so the activity gets
        // only the denied results.
        answerPermissions(first, false);
        pass(Duration.ofSeconds(2));

        assertEquals("您没有授权该权限，请在设置中打开授权", ShadowToast.getTextOfLatestToast());
        // Drains every intent started so far; any intent with an explicit component would mean an
        // app screen was opened despite the refusal.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull("opened " + started.getComponent(), started.getComponent()); // only the permission dialog
        }
        // The launcher activity must still be open after the two seconds, not closed after the
        // refusal.
        assertTrue(!first.isFinishing());
    }
}
