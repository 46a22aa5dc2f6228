package com.uh.rdsp.screens;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.set.AboutUsActivity;
import com.uh.rdsp.mycenter.set.SettingActivity;
import com.uh.rdsp.start.StartTestSupport;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.util.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings' 关于我们: the screen opens and shows how to reach the service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AboutUsScreenTest extends StartTestSupport {

    @Test
    public void aboutUsOpensFromSettingsAndShowsEmailAndPhone() throws Exception {
        new SharedPrefUtil(app, "loginUserSharedPref").putString("userid", "1001").putString("phone", "13800138000").commit();
        MainActivity main = (MainActivity) open(new Intent(app, MainActivity.class));
        main.findViewById(3).performClick(); // the Mine tab
        idle();
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = openNext(SettingActivity.class);
        View about = withText(settings.getWindow().getDecorView(), "关于我们");
        assertTrue(about != null && about.isShown());
        about.performClick();

        AboutUsActivity aboutUs = openNext(AboutUsActivity.class);
        assertTrue(texts(aboutUs).contains("联系邮箱：service@rdsp.example.com"));
        assertTrue(texts(aboutUs).contains("客服热线电话：4000000000"));
    }
}
