/*
 * Registers through the two register screens, tapping only views a user could tap: shown, with
 * text of their own. The first test fills the whole first screen, ticks the checkbox and taps 注册,
 * then waits until the saved user holds the phone, meaning the app signed in, and checks the
 * server's row. The second requests a code from the first screen, then builds the second screen
 * with the phone, password and code as extras and submits the name and ID number there. button
 * finds a view by its exact text and hands it to tapShown.
 */
package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.RegistActivity;
import com.uh.rdsp.ui.login.RegistNextActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering with an SMS code, through the buttons the register screens show. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest extends LoginTestBase {

    @Test
    public void theFormWithTheSmsCodeRegistersAndSignsIn() throws InterruptedException {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.et_user, "王五");
        type(regist, R.id.et_id, "11010519491231002X");
        type(regist, R.id.et_phone, "13700137000");
        // The code is requested before smsCode reads it; tapShown idles, so the request has run.
        tapShown(regist, regist.findViewById(R.id.tv_code));
        type(regist, R.id.et_code, smsCode("13700137000"));
        type(regist, R.id.et_pasw, "abc123");
        type(regist, R.id.et_repasw, "abc123");
        tapShown(regist, regist.findViewById(R.id.checkbox));
        tapShown(regist, button(regist, "注册"));

        // Registration ends signed in, so the phone showing up in the saved user marks success.
        waitFor(() -> "13700137000".equals(user().getString("phone", null)));
        JsonObject registered = server.find("users", "phone", "13700137000");
        assertEquals("王五", registered.get("username").getAsString());
        assertEquals("abc123", registered.get("userpwd").getAsString());
    }

    @Test
    public void theSecondStepSubmitsTheNameAndIdWithTheCode() throws InterruptedException {
        // Extras as the first step passes them on; the code is added once it has been requested.
        Intent first = new Intent().putExtra("USER_PHONE", "13700137001").putExtra("USER_PASW", "abc123");
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.et_phone, "13700137001");
        tapShown(regist, regist.findViewById(R.id.tv_code));
        // Adding the code after building the Intent is fine, since the Intent reaches the second
        // screen only when that screen is built.
        first.putExtra("USER_CODE", smsCode("13700137001"));

        RegistNextActivity next = Robolectric.buildActivity(RegistNextActivity.class, first).setup().get();
        type(next, R.id.et_user, "赵六");
        type(next, R.id.et_id, "11010519491231002X");
        tapShown(next, button(next, "提交"));

        // find returns null until the server has created the row.
        waitFor(() -> server.find("users", "phone", "13700137001") != null);
        assertEquals("赵六", server.find("users", "phone", "13700137001").get("username").getAsString());
    }

    /** A tap as a user makes it: on a view that shows, with its own text. */
    static void tapShown(Activity activity, View view) {
        assertNotNull(view);
        // Fails on a hidden view or one with no text; the cast needs a TextView, which a Button or
        // CheckBox is.
        assertTrue(view.isShown() && ((TextView) view).getText().length() > 0);
        view.performClick();
        // Runs the work the click posted, so its effects can be checked next.
        idle();
    }

    /** The view whose whole text is the word. */
    static View button(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the word, ignoring case, so the
        // loop below keeps only an exact match.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (word.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        // No exact match gives null, which makes tapShown fail on assertNotNull.
        return null;
    }
}
