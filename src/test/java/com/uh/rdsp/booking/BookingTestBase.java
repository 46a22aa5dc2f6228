package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.uh.rdsp.R;
import com.uh.rdsp.ScreenTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The booking part's screens: the signed-in user, the screens started, reading them. */
abstract class BookingTestBase extends ScreenTestBase {

    /** The last screen started. */
    Activity current;

    /** Signed in as the seeded user 1001 (visit person 501), as the sign-in screen leaves it. */
    void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the next screen started reads the signed-in user.
        app.getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE).edit()
                .putString("userid", "1001").putString("phone", "13800138000").putString("username", "张三").commit();
    }

    /** The intent of the activity the last startActivity asked for. */
    Intent startedIntent(Class<? extends Activity> type) {
        // getNextStartedActivity takes the intent off the queue. A second call gets the one after
        // it, or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the last startActivity asked for, created and shown. */
    <T extends Activity> T started(Class<T> type) {
        Intent intent = startedIntent(type);
        // setup runs create, start, resume and makes the window visible, so the views can be read
        // and clicked.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Kept for screenText, which lists this screen in failure messages.
        current = activity;
        idle();
        return activity;
    }

    @Override
    protected String shownOnFailure() {
        // Appended to failure messages.
        return "; the screen shows: " + screenText();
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
        // Only the view's own visibility is checked, so a visible text inside a hidden parent is
        // still listed.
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
        // A match on part of the text, in depth-first order. The first visible match is returned,
        // so "预约" can hit another view before the one meant.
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
        // Only the latest dialog counts, and only while it shows. An earlier dialog still open is
        // not seen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        return dialog != null && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Clicks a view as a user can: it must show on the screen, with a text of its own. */
    void clickShown(View view) {
        assertNotNull("no such view", view);
        assertTrue("not shown", view.isShown());
        // A view that is not a TextView, or has an empty text, fails here even if it is shown.
        assertTrue("shows no text", view instanceof TextView && ((TextView) view).getText().length() > 0);
        click(view);
    }

    /** Taps the text in the open dialog. */
    void tapInDialog(String text) {
        waitFor("a dialog with " + text, () -> dialogShows(text));
        // The wait above guarantees dialog() is not null here.
        click(findText(dialog().getWindow().getDecorView(), text));
    }

    /** The rows a list shows, without its header and footer. */
    static int rows(ListView list) {
        // For example, an adapter count of 12 with one header and one footer gives 10 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Swipes the list up to its end and taps its "加载更多". */
    void loadMore(ListView list) {
        waitFor("the list's end", () -> {
            // One list height per round, until the footer's "加载更多" is bound and visible.
            list.scrollListBy(list.getHeight()); // as a swipe up does
            return findText(list, "加载更多") != null;
        });
        clickShown(findText(list, "加载更多"));
    }

    /** Ten more hospitals, Chinese medicine ones, with a 神经内科 (it sees headaches): their list takes two pages. */
    void addTenNeurologyHospitals() {
        // Hospitals 901 to 910, each with one department, 9901 to 9910, pointing at it by
        // hospitaluid. All share commonid 11 and hosptype 3.
        for (int i = 1; i <= 10; i++) {
            JsonObject hospital = new JsonObject();
            hospital.addProperty("id", "" + (900 + i));
            hospital.addProperty("hospitalname", "太原市中医门诊部" + i);
            hospital.addProperty("parentid", "0");
            hospital.addProperty("areaid", "140106");
            hospital.addProperty("hosptype", "3");
            server.table("hospitals").add(hospital);
            JsonObject dept = new JsonObject();
            dept.addProperty("id", "" + (9900 + i));
            dept.addProperty("deptname", "神经内科");
            dept.addProperty("hospitaluid", "" + (900 + i));
            dept.addProperty("commonid", "11");
            server.table("depts").add(dept);
        }
    }

    /**
     * On a hospital list of the ten added hospitals and 山西省人民医院: the second page from the list's end,
     * then the type 综合, which lists 山西省人民医院 alone.
     */
    void secondPageThenGeneralHospitalAlone(Activity hospitals) {
        ListView list = hospitals.findViewById(R.id.activity_hospital_type_by_dept_listview);
        // Pages of ten: 10 rows first, then 11 with the added page, the ten added hospitals and
        // 山西省人民医院.
        waitFor("the first page", () -> rows(list) == 10);
        loadMore(list);
        waitFor("the second page", () -> rows(list) == 11);
        pickHospitalType(hospitals, "综合");
        waitFor("the general hospital alone", () -> rows(list) == 1 && shows(hospitals, "山西省人民医院"));
    }

    /** Picks the type in the hospital list's type popup. */
    void pickHospitalType(Activity hospitals, String type) {
        clickShown(hospitals.findViewById(R.id.hosptype_tv));
        // The type popup's content view is the list of types.
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View row = findText(types, type);
        types.performItemClick(row, types.getPositionForView(row), 0);
    }
}
