/*
 * Robolectric tests cover the message lists for booking, payment, deposit, family-sign and system
 * notices, opening a detail, and deleting in edit mode. They also check that a list whose first
 * load failed refreshes on a pull once the server is back. Server state is read through the
 * notices table, and the helper clickListRow turns a text into a list item click.
 */
package com.uh.rdsp.ask;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.uh.rdsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.NoticeEndpoints;

/** The message lists, a message's detail, deleting messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AskTestBase {

    /** A click on the row of a pull-to-refresh list (one with a header row). */
    private void clickListRow(Activity activity, String text) {
        // Climbs from the text's view to the row that is a direct child of the ListView; the text
        // must lie inside a ListView, or the climb leaves the view tree and the cast fails.
        View row = waitForText(activity, text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // getPositionForView counts the header row as well, so the position passed matches the
        // adapter including the pull-to-refresh header.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    @Test
    public void messageListsLoadOnAPullAfterAFailedLoad() {
        signIn();
        // Every notice query now fails with a server error, so the booking list's first load
        // fails.
        server.register("app/noticeinfo/querynoticeinfo", (b, s) -> s.fail("系统繁忙"));
        Activity booking = open("message/booking");
        waitFor("the failed load to end", () -> !shows(booking, "正在刷新"));
        // The property now points at port 1 on localhost, where nothing answers, so the payment
        // list's load fails to connect.
        System.setProperty("rdsp.server", "http://127.0.0.1:1"); // the server out of reach
        Activity pay = open("message/pay-online");
        waitFor("the failed load to end", () -> !shows(pay, "正在刷新"));

        System.setProperty("rdsp.server", server.url());
        // Points requests back at the test server and registers the notice endpoints again, so
        // later queries succeed.
        NoticeEndpoints.register(server);
        // Each pull must load the list, which proves a failed first load leaves the list able to
        // refresh.
        pullDown(booking.findViewById(R.id.fragment_listview));
        waitForText(booking, "预约成功");
        pullDown(pay.findViewById(R.id.fragment_listview));
        waitForText(pay, "挂号费缴费成功");
    }

    @Test
    public void bookingMessageDetailAndDelete() {
        signIn();
        Activity messages = open("message/booking");
        clickListRow(messages, "预约成功");
        waitForText(next(), "A202403010001");

        // Edit mode is switched on first, so the row click below selects the message instead of
        // opening it.
        click(messages.findViewById(R.id.editMsgTv));
        clickListRow(messages, "预约已取消");
        click(messages.findViewById(R.id.deleteBtn));
        tapInDialog(messages.getString(R.string.confirm));
        // The deleted message is notice 8003 in the server's table; the wait lasts until the row
        // is gone.
        waitFor("the message deleted", () -> server.find("notices", "id", "8003") == null);
        waitFor("the list without it", () -> !shows(messages, "预约已取消"));
        waitForText(messages, "预约成功");
    }

    @Test
    public void systemPayAndFamilyMessages() {
        signIn();
        Activity system = open("message/system");
        tapRow(system, "[系统]系统升级通知");
        waitForText(next(), "本周六凌晨2点至4点系统维护");

        Activity pay = open("message/pay-online");
        clickListRow(pay, "挂号费缴费成功");
        Activity payDetail = next(); // read as a payment, not a refund
        waitForText(payDetail, "支付单号：UPN202403010001");
        waitForText(payDetail, "支付状态：支付成功");
        waitForText(payDetail, "支付时间：2024-02-28 09:02:00");

        waitForText(open("message/pay-deposit"), "住院押金缴费成功");
        waitForText(open("message/family-sign"), "您的家庭医生签约申请已提交");
        // Notice 8001 must have readstate 1, though only its list was shown.
        assertEquals("listed, so read", 1, server.find("notices", "id", "8001").get("readstate").getAsInt());
    }
}
