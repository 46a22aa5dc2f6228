/*
 * A Robolectric test walks from the visit guide's types to a type's notices and one notice, checks
 * its title, date and the HTML given to its WebView, then checks that a second route lists the
 * same types.
 */
package com.uh.rdsp.ask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.uh.rdsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The visit guide's types, a type's notices and a notice. */
@RunWith(RobolectricTestRunner.class)
public class VisitGuideTest extends AskTestBase {

    @Test
    public void guideTypeNoticeAndDetail() {
        Activity guide = open("doctor/help");
        waitForText(guide, "就诊流程");
        tapRow(guide, "预约挂号须知");
        Activity notices = next();
        tapRow(notices, "如何取消预约");
        Activity notice = next();
        waitForText(notice, "如何取消预约");
        waitForText(notice, "2024-01-05");
        WebView content = notice.findViewById(R.id.webview);
        // The last loadDataWithBaseURL call stays null until the notice loads, so the null check
        // comes first and keeps .data from throwing while the wait polls.
        waitFor("the notice's text", () -> shadowOf(content).getLastLoadDataWithBaseURL() != null
                && shadowOf(content).getLastLoadDataWithBaseURL().data.contains("就诊前一天18点前"));

        // The service/visit-guide route must list the same guide types as doctor/help.
        waitForText(open("service/visit-guide"), "预约挂号须知");
    }
}
