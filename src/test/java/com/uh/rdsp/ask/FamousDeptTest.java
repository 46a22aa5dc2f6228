/*
 * Robolectric tests of the famous-department, zone and lecture screens. Most start from openDept,
 * which walks the department types to one department's page and waits for its intro and doctor to
 * appear. From there the tests open the intro, a campaign, a new zone question, a zone answer's
 * like and follow-up, and a lecture's comment and like. They check each result through the records
 * the server holds or through the screens that show them.
 */
package com.uh.rdsp.ask;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.diseasearea.NewProblemActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Famous departments, their zones' questions and answers, activities, lectures and my records. */
@RunWith(RobolectricTestRunner.class)
public class FamousDeptTest extends AskTestBase {

    /** Types, then the type's departments, then the department's page. */
    private Activity openDept() {
        Activity types = open("dept/feature");
        tapRow(types, "内科");
        Activity depts = next();
        tapRow(depts, "心血管内科");
        Activity dept = next();
        // Both texts are awaited so the page's data has arrived before any of its buttons is
        // clicked.
        waitForText(dept, "擅长高血压、冠心病");
        waitForText(dept, "王医生");
        return dept;
    }

    @Test
    public void deptPageIntroActivityAndNewQuestion() {
        signIn();
        Activity dept = openDept();
        click(dept.findViewById(R.id.tv_dept_title));
        // The intro screen is checked only by its phone text; its activity is not kept.
        waitForText(next(), "0351-4960114");

        click(dept.findViewById(R.id.ll_notice_title));
        Activity campaigns = next();
        tapRow(campaigns, "高血压义诊周");
        waitForText(next(), "免费测量血压");

        click(dept.findViewById(R.id.btn_asks));
        Activity ask = next();
        waitForText(ask, "高血压专区");
        type(ask, R.id.activity_addproblem_et_content, "血压高时可以运动吗？");
        click(ask.findViewById(R.id.submit));
        waitFor("the question", () -> server.find("zoneinteractions", "content", "血压高时可以运动吗？") != null);
        JsonObject question = server.find("zoneinteractions", "content", "血压高时可以运动吗？");
        assertEquals("11", question.get("zoneid").getAsString());
        assertEquals("1001", question.get("userid").getAsString());

        // My ask record, opened by route afterwards, must list the question just sent.
        waitForText(open("mine/ask-record"), "血压高时可以运动吗？");
    }

    @Test
    public void newQuestionSentAgainCarriesThePhotosPickedSince() throws Exception {
        signIn();
        Activity dept = openDept();
        click(dept.findViewById(R.id.btn_asks));
        NewProblemActivity ask = next();
        waitForText(ask, "高血压专区");
        File first = File.createTempFile("report", ".jpg");
        File second = File.createTempFile("report", ".jpg");
        Files.write(first.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1});
        Files.write(second.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 2});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(first.getPath());
        // Only the first photo is picked before the blank submit.
        ask.onActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));

        // a blank question is refused after its photo went up; the user adds a photo and writes it out
        type(ask, R.id.activity_addproblem_et_content, " ");
        // A single space counts as blank; the refusal comes after the picked photo was already
        // uploaded.
        click(ask.findViewById(R.id.submit));
        // String.valueOf turns a missing toast into "null", so the wait continues until the
        // refusal text appears.
        waitFor("the refusal", () -> "请输入提问内容".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The second pick returns both paths, as a picker returning the full selection would.
        ArrayList<String> both = new ArrayList<>(picked);
        both.add(second.getPath());
        ask.onActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, both));
        type(ask, R.id.activity_addproblem_et_content, "这两张化验单正常吗？");
        click(ask.findViewById(R.id.submit));

        waitFor("the question", () -> server.find("zoneinteractions", "content", "这两张化验单正常吗？") != null);
        String images = server.find("zoneinteractions", "content", "这两张化验单正常吗？").get("imgurl").getAsString();
        // Exactly two comma-separated URLs are expected. The photo uploaded during the refused
        // submit must be neither lost nor counted twice. The list of URLs is the failure message.
        assertEquals(images, 2, images.split(",").length);
    }

    @Test
    public void zoneAnswerLikeAndFollowUp() {
        signIn();
        Activity dept = openDept();
        click(dept.findViewById(R.id.ll_asks_title));
        Activity zone = next();
        tapRow(zone, "高血压可以停药吗");
        Activity detail = next();
        View answer = waitForText(detail, "不建议自行停药");

        click(detail.findViewById(R.id.adapter_activity_disease_zone_ask_answer_detail_great));
        // The like is visible only in the server's count, so the test polls the record until upnum
        // reads 3.
        waitFor("the like", () -> "3".equals(server.find("zoneinteractions", "id", "31").get("upnum").getAsString()));

        View row = answer;
        // Climbs from the answer text to its row, so the reply button tapped belongs to that
        // answer.
        while (row.getParent() != detail.findViewById(R.id.recyclerview)) {
            row = (View) row.getParent();
        }
        tap((ViewGroup) detail.findViewById(R.id.recyclerview), row.findViewById(R.id.adapter_disease_zone_ask_answer_detail_reply_btn));
        answerDialog("那需要多久复查一次？", "发送");
        waitFor("the follow-up", () -> server.find("zoneinteractions", "content", "那需要多久复查一次？") != null);
        assertEquals("3", server.find("zoneinteractions", "content", "那需要多久复查一次？").get("type").getAsString());
        // The follow-up row is added below the existing content, so the list is scrolled to its
        // end first.
        waitForLastRow(detail, "那需要多久复查一次？");
    }

    @Test
    public void expertLectureCommentAndLike() {
        signIn();
        // The lecture list is opened by its own route, not through openDept.
        Activity forums = open("service/health-area");
        tapRow(forums, "高血压的日常管理");
        Activity lecture = next();
        waitForText(lecture, "王医生");

        click(lecture.findViewById(R.id.iv_comment));
        answerDialog("讲得很清楚", "发送");
        // The comment is first confirmed on the server, then expected as the lecture's last row.
        waitFor("the comment", () -> server.find("zoneknowledgecomments", "content", "讲得很清楚") != null);
        waitForLastRow(lecture, "讲得很清楚");

        click(lecture.findViewById(R.id.iv_favorites));
        // getAsInt compares the count as a number, where the zone like compared strings.
        waitFor("the like", () -> server.find("zoneknowledge", "id", "41").get("upnum").getAsInt() == 4);
    }
}
