/*
 * Shows booking notes for the id passed in the "parentId" intent extra. init finds the web view
 * and sends a request body built from that id to the hospital channel parameter endpoint. When the
 * response code is "1", the JSON is parsed into a bean and its result text goes into the web view.
 * Any other code only shows a failure toast.
 */
package com.uh.rdsp.home.booking.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.bookingbean.BookingNotesBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.LJWebView;

import org.json.JSONObject;
import org.json.JSONTokener;

//预约注意事项
public class BookingNotesActivity extends BaseActivity {

    LJWebView webView;
    /**
     * Holds the last text loaded into the web view; it stays null until a response with code "1"
     * arrives.
     */
    String notesText;
    private final String tag = "BookingNotes";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_booking_notes);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        webView = (LJWebView) findViewById(R.id.wv_activity_booking_notes);

        Intent intent = getIntent();
        // If the extra is missing, id is null and is passed unchanged to the body builder.
        String id = intent.getStringExtra("parentId");
        DebugLog.debug(tag,JSONObjectUtil.Booking_INformation(id));

        new AbsBaseTask(this, JSONObjectUtil.Booking_INformation(id),
                "https://booking.example/Agent_User/app/harsHospitalinfo/queryhospchanparam", false) {
            @Override
            protected void onResponse(String json) throws Exception {
                // The response is read twice: once with the tokenizer to check "code", then again
                // in full by Gson. nextValue must yield an object, or the cast throws, and
                // getString throws if "code" is absent.
                JSONTokener jsonParser = new JSONTokener(json);
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                String code = jsonObject.getString("code");
                DebugLog.debug(tag, code);
                //判断是否正确传数据
                if (code.equals("1")) {
                    BookingNotesBean notesBean = new Gson().fromJson(json, BookingNotesBean.class);
                    DebugLog.debug(tag, notesBean.getCode() + "");
                    notesText = notesBean.getResult();
                    webView.loadText(notesText);
                }else{
                    UIUtil.showToast(BookingNotesActivity.this, "下载数据失败，请重试");
                }
            }
        }.execute();
    }

    @Override
    public void backClick(View view) {

        super.backClick(view);
    }
}
