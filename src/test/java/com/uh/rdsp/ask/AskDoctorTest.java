/*
 * Robolectric screen tests that move through the ask screens by routes and taps, then check what
 * the server started for the test has stored. The first test walks from doctor to visit to
 * questions and submits a question with a picked photo. It expects the stored record and the
 * questions screen to show it. The second test opens an answer, taps that row's ask button and
 * sends a follow-up through the dialog. The third test only checks that the chat page shows its
 * script name.
 */
package com.uh.rdsp.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.askdoctor.AskDoctorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Asking a doctor one has seen, with a photo; the answers and a follow-up; the online chat page. */
@RunWith(RobolectricTestRunner.class)
public class AskDoctorTest extends AskTestBase {

    @Test
    public void askWithPhotoFromMyDoctors() throws Exception {
        signIn();
        Activity doctors = open("doctor/ask");
        tapRow(doctors, "王医生");
        Activity visits = next();
        tapRow(visits, "2024-03-01");
        Activity questions = next();
        waitForText(questions, "最近血压偏高");
        // The existing question is awaited first, so the list has loaded before the ask screen
        // starts.
        click(questions.findViewById(R.id.ask));

        AskDoctorActivity ask = next();
        type(ask, R.id.et_content, "降压药吃完了还要继续吃吗？");
        File photo = File.createTempFile("pressure", ".jpg");
        // The file starts with the JPEG marker FF D8 and a .jpg name, enough for it to be picked
        // and uploaded.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's result is fed straight into onActivityResult instead of opening the picker
        // screen.
        ask.onActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        click(ask.findViewById(R.id.submit));

        // The submit reaches the server asynchronously, so the test polls before reading the
        // record.
        waitFor("the question", () -> server.find("doctorinteractions", "content", "降压药吃完了还要继续吃吗？") != null);
        JsonObject question = server.find("doctorinteractions", "content", "降压药吃完了还要继续吃吗？");
        assertEquals("1001", question.get("userid").getAsString());
        assertEquals("301", question.get("doctoruid").getAsString());
        // The URL must point under the ImageServer files path and end in .jpg; the actual value
        // becomes the failure message.
        assertTrue(question.get("imgurl").getAsString(), question.get("imgurl").getAsString().matches("http.*/ImageServer/+files/.+\\.jpg"));
        waitForText(questions, "降压药吃完了还要继续吃吗？");
    }

    @Test
    public void answersAndFollowUpFromTheContacts() {
        signIn();
        Activity contacts = open("message/chat");
        tapRow(contacts, "王医生");
        Activity questions = next();
        tapRow(questions, "最近血压偏高");
        Activity detail = next();
        View answer = waitForText(detail, "建议连续一周");
        View row = answer;
        // Climbs from the answer text to its direct child of the list, so the button found is in
        // the same row.
        while (row.getParent() != detail.findViewById(R.id.recyclerview)) {
            row = (View) row.getParent();
        }
        tap((ViewGroup) detail.findViewById(R.id.recyclerview), row.findViewById(R.id.tv_ask));
        answerDialog("好的，谢谢医生", "发送");

        waitFor("the follow-up", () -> server.find("doctorinteractions", "content", "好的，谢谢医生") != null);
        JsonObject followUp = server.find("doctorinteractions", "content", "好的，谢谢医生");
        assertEquals("1", followUp.get("mid").getAsString());
        assertEquals("2", followUp.get("parentid").getAsString());
        // The follow-up is added at the end of a list below a tall header, so the list is scrolled
        // to its end before matching.
        waitForLastRow(detail, "好的，谢谢医生");
    }

    @Test
    public void onlineConsultationChatPage() {
        Activity chat = open("onlinevisit/asking/chat");
        waitForText(chat, "online-visit-asking-chat.js");
    }
}
