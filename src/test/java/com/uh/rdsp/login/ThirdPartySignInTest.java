package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat, QQ and Weibo sign-in. The sign-in service stand-in answers as a user who
 * cancelled, so it goes no further than the login screen saying so.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest extends LoginTestBase {

    @Test
    public void cancelledThirdPartySignInIsShown() throws Exception {
        LoginActivity login = openLogin();
        for (int button : new int[]{R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_sinaweibo}) {
            // Cleared on every round, so a start left by an earlier button is not counted.
            shadowOf(app).clearNextStartedActivities();
            // Counting toasts makes sure each button shows a new one; a text left from the earlier
            // round could not pass the check.
            int shown = ShadowToast.shownToastCount();
            tap(login, button);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("已取消登录", toast());
            assertNull(shadowOf(app).getNextStartedActivity()); // no bind screen
            assertFalse(login.isFinishing());
        }
        // No button signed the user in.
        assertNull(user().getString("userid", null));
    }
}
