/*
 * Robolectric tests drive the health news, headlines and lecture screens through the helpers
 * inherited from AskTestBase, then check what the screens show and what the test server's tables
 * hold. The news tests open screens by route and tap rows, icons and tabs, then wait on a view
 * state or a table row. The headline test starts signed out and reads the started intents in the
 * order they were queued.
 */
package com.uh.rdsp.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.google.gson.JsonArray;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Health news by type, an article added to and removed from the favourites, shared; the lectures. */
@RunWith(RobolectricTestRunner.class)
public class HealthNewsTest extends AskTestBase {

    private boolean collected() {
        // The favourite counts as present only while user 1001 has a collects row with fid 71 and
        // ftype 3; both fields are read with getAsString, so numeric and string JSON values match
        // alike.
        return server.filter("collects", "userid", "1001").stream()
                .anyMatch(c -> "71".equals(c.get("fid").getAsString()) && "3".equals(c.get("ftype").getAsString()));
    }

    @Test
    public void articleToFavouritesAndBack() {
        signIn();
        Activity news = open("service/health-news");
        waitForText(news, "健康养生");
        tapRow(news, "春季养生小常识");
        Activity article = next();
        ImageView collect = article.findViewById(R.id.activity_healthnewsdetaile_collect);
        // Waits until the collect icon has a drawable, so the first click acts on a loaded
        // favourite state and not on an empty icon.
        waitFor("the collect state", () -> collect.getDrawable() != null);

        click(article.findViewById(R.id.activity_healthnewsdetaile_collect));
        // Compares the drawable's source resource with collect_yes, so the icon must switch on
        // screen, not only the server row appear.
        waitFor("the collect confirmed", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.collect_yes);
        assertTrue(collected());
        // The favourites list is opened separately and must list the same article, so the new row
        // is read back through another screen.
        waitForText(open("mine/favorites"), "春季养生小常识");

        click(article.findViewById(R.id.activity_healthnewsdetaile_share));
        // The share is never completed in the test, so the shares table must stay empty.
        assertTrue("a cancelled share is not counted", server.rows("shares").isEmpty());

        // A second click on the same icon toggles the favourite off, and the wait lasts until
        // collected() finds no matching row.
        click(article.findViewById(R.id.activity_healthnewsdetaile_collect));
        waitFor("the article out of the favourites", () -> !collected());
    }

    @Test
    public void newsOpenWithoutTopicImages() {
        JsonArray specials = server.table("specials");
        // Empties the specials table in place by removing element 0 until the size is 0, so the
        // news screen loads with no topic images.
        while (specials.size() > 0) {
            specials.remove(0);
        }
        Activity news = open("service/health-news");
        // Waits until no dialog that has been shown is still showing, taken as every reply
        // handled, before the list text is checked.
        waitFor("the replies", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        waitForText(news, "春季养生小常识");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void tabsSwitchByTappingOnAPhone() {
        Activity news = open("service/health-news");
        tap((ViewGroup) news.getWindow().getDecorView(), waitForText(news, "疾病预防"));
        // The 疾病预防 tab is the second page, so the pager's current item must be 1.
        assertEquals(1, ((ViewPager) news.findViewById(R.id.pager)).getCurrentItem());
        waitForText(news, "流感高发季如何预防");
    }

    /** Signed out: the headlines' home tab needs no sign-in, and the publish tab asks for it once. */
    @Test
    public void headlinesAskASignInOnceAndNotOnTheHomeTab() {
        Activity headlines = open("health/topnews/main");
        TabWidget tabs = ((TabHost) headlines.findViewById(android.R.id.tabhost)).getTabWidget();
        tap(tabs, tabs.getChildAt(0));
        // Tab 0 must start nothing; getNextStartedActivity takes the intent off the queue, so null
        // means no start happened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(tabs, tabs.getChildAt(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // After the login intent has been taken, the queue must be empty, so the publish tab asked
        // for a sign-in only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lectureOpensItsPage() {
        Activity lectures = open("service/health-lecture");
        tapRow(lectures, "关注心脑血管健康");
        Activity lecture = next();
        WebView page = lecture.findViewById(R.id.common_web_view);
        // String.valueOf turns a URL that is still null into the text "null", which fails
        // startsWith, so the wait keeps polling and does not throw.
        waitFor("the lecture's page", () -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("https://m.health-portal.example/special/81"));
    }
}
