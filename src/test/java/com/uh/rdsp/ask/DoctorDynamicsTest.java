/*
 * Robolectric tests for the doctor dynamics screen. Each test opens the screen by its route and
 * drives the views. It waits for texts to appear, then checks both the widgets and the inherited
 * server's tables. The three tests cover filtering by crowd label followed by liking and unliking
 * a notice, loading a second page after a failed offline try, and the department menu keeping the
 * department picked.
 */
package com.uh.rdsp.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Doctor dynamics filtered by the crowd label, liked and unliked. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDynamicsTest extends AskTestBase {

    /**
     * Reads server state rather than the screen: true when any noticeups row of user 1001 points
     * at notice 61.
     */
    private boolean liked() {
        return server.filter("noticeups", "userid", "1001").stream().anyMatch(u -> "61".equals(u.get("noticeid").getAsString()));
    }

    @Test
    public void filterByCrowdThenLikeAndUnlike() {
        signIn();
        Activity dynamics = open("doctor/dynamic");
        // The myopia notice is shown while the list is unfiltered, so the filter's effect can be
        // seen when it disappears.
        waitForText(dynamics, "儿童近视防控");

        click(dynamics.findViewById(R.id.tv_crowd));
        waitFor("the crowd labels", () -> dynamics.findViewById(R.id.gridview) != null);
        GridView crowds = dynamics.findViewById(R.id.gridview);
        // Picks the first crowd label, position 0; after confirming, only the elderly's notices
        // should remain.
        crowds.performItemClick(null, 0, 0);
        click(dynamics.findViewById(R.id.btn_confirm));
        waitFor("the elderly's dynamics only", () -> !shows(dynamics, "儿童近视防控"));
        View title = waitForText(dynamics, "老年高血压患者冬季用药提醒");

        // Every row has a tv_greatcount, so the walk climbs from the title to the list's direct
        // child to take the counter from that same row.
        View row = title;
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        TextView likes = row.findViewById(R.id.tv_greatcount);
        click(likes);
        // Notice 61 starts at one like, so a like takes the counter and upnum to 2 and taking it
        // back returns both to 1.
        waitFor("the like shown", () -> "2".equals(likes.getText().toString()));
        assertTrue(liked());
        assertEquals(2, server.find("doctornotices", "id", "61").get("upnum").getAsInt());

        click(likes);
        waitFor("the like taken back", () -> "1".equals(likes.getText().toString()));
        assertFalse(liked());
        assertEquals(1, server.find("doctornotices", "id", "61").get("upnum").getAsInt());
    }

    /** The next page of dynamics, tried offline, loads on the next try online. */
    @Test
    public void moreDynamicsLoadOnceOnlineAfterATryOffline() {
        // Ten copies of notice 61, ids 901 to 910, make the list longer than the first page of 10.
        for (int i = 1; i <= 10; i++) {
            JsonObject notice = server.find("doctornotices", "id", "61").deepCopy();
            notice.addProperty("id", String.valueOf(900 + i));
            server.table("doctornotices").add(notice);
        }
        // Counted after the additions, so the second page is done when the adapter holds every row
        // of the table.
        int all = server.rows("doctornotices").size();
        Activity dynamics = open("doctor/dynamic");
        ListView list = dynamics.findViewById(R.id.listview);
        // The list wraps its adapter for header and footer views, so the count is read from the
        // wrapped adapter, which excludes them.
        waitFor("the first page", () -> list.getAdapter() != null
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 10);

        ConnectivityManager net = (ConnectivityManager) dynamics.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline try.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        // Scrolls one list height per check until the load-more footer is on screen.
        waitFor("the end of the list", () -> {
            list.scrollListBy(list.getHeight());
            return findText(list, "加载更多") != null;
        });
        click(findText(list, "加载更多"));
        // The network comes back only after the offline tap, so the footer must offer loading more
        // again rather than stay stuck.
        shadowOf(net).setActiveNetworkInfo(online);
        waitFor("the list to offer more again", () -> findText(list, "加载更多") != null);
        click(findText(list, "加载更多"));
        waitFor("the second page", () -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == all);
    }

    /** A department picked again after only looking into another group is still the one its menu lists. */
    @Test
    public void deptPickedAfterBrowsingStaysInTheMenu() {
        Activity dynamics = open("doctor/dynamic");
        waitForText(dynamics, "儿童近视防控");
        click(dynamics.findViewById(R.id.tv_dep));
        waitFor("the departments", () -> dynamics.findViewById(R.id.fl_popup_menu).isShown());
        ((ListView) dynamics.findViewById(R.id.list1)).performItemClick(null, 1, 0);
        deptsShowing(dynamics, "心血管内科").performItemClick(null, 0, 0);

        click(dynamics.findViewById(R.id.tv_dep));
        deptsShowing(dynamics, "心血管内科");
        ((ListView) dynamics.findViewById(R.id.list1)).performItemClick(null, 0, 0);
        click(dynamics.findViewById(R.id.view_mask));
        click(dynamics.findViewById(R.id.tv_dep));
        // After reopening, the picked department must still be listed, and it is picked again.
        deptsShowing(dynamics, "心血管内科").performItemClick(null, 0, 0);

        click(dynamics.findViewById(R.id.tv_dep));
        deptsShowing(dynamics, "心血管内科");
    }

    /**
     * Waits until the popup menu is shown and its second list holds the named department, then
     * returns that list for picking.
     */
    private ListView deptsShowing(Activity dynamics, String dept) {
        waitFor("the departments' menu listing " + dept, () -> dynamics.findViewById(R.id.fl_popup_menu).isShown()
                && findText(dynamics.findViewById(R.id.list2), dept) != null);
        return dynamics.findViewById(R.id.list2);
    }
}
