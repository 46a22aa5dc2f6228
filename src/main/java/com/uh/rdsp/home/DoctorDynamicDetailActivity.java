/*
 * Shows one doctor notice in full, a list of the doctor's other notices, and links to the doctor's
 * page and to booking. init reads the notice id from the "id" extra, sets up image options and the
 * title gravity listener, then starts NoticeDetailTask against the notice-info endpoint. On
 * response code "1", the task fills the header views and stores doctorId and otherList on the
 * activity. It also adds one "#name" label per label entry and attaches a
 * DoctorDynamicDetailActivity$Myadapter that reads otherList. Tapping another notice opens a new
 * instance of this screen for that notice's id.
 */
package com.uh.rdsp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.DoctorDynamicDetailBean;
import com.uh.rdsp.home.booking.doctor.DoctorDetailActivity1_5;
import com.uh.rdsp.home.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.CircleImageView;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyListView;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoctorDynamicDetailActivity extends BaseActivity{

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.flowgroupview)
    FlowGroupView flowgroupview;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.headIv)
    CircleImageView headIv;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.hospital)
    TextView hospital;
    @Bind(R.id.dep)
    TextView dep;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.layoutMore)
    TextView layoutMore;
    @Bind(R.id.btnMain)
    Button btnMain;
    /**
     * Tag for all debug and error logging from this screen and its task.
     */
    static final String logTag = DoctorDynamicDetailActivity.class.getSimpleName();
    /**
     * Id of the notice shown, taken from the "id" extra and sent in the detail request body.
     */
    private String noticeId;
    /**
     * Used by the adapter for the row pictures; the header picture loads without these options.
     */
    DisplayImageOptions imageOptions;
    /**
     * Set by NoticeDetailTask, then read by the adapter and the item click listener. It is null
     * until a successful response arrives.
     */
    List<DoctorDynamicDetailBean.ResultEntity.OtherlistEntity> otherList;
    /**
     * Doctor uid as a string, written by NoticeDetailTask and saved under "doctorid" by the two
     * click handlers.
     */
    String doctorId;

    /**
     * Adds a "#name" label to the tag group of the notice header.
     */
    static void addLabelView(DoctorDynamicDetailActivity activity, DoctorDynamicDetailBean.ResultEntity.LabelEntity entity) {
        TextView textView = new TextView(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // No left margin and a 30-pixel right margin, so header labels line up at the left edge
        // with gaps between them.
        params.setMargins(0, 15, 30, 15);
        textView.setTextSize(11);
        textView.setLayoutParams(params);
        textView.setText("#" + entity.getName());
        textView.setTag(entity.getCode());
        textView.setTextColor(activity.getResources().getColor(2131427357));
        activity.flowgroupview.addView(textView);
    }

    @Override
    protected void setContentView() {
        setContentView(2130903110);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extra is passed as is to the request body builder below.
        noticeId = getIntent().getStringExtra("id");
        // TYPE 1 hides the more-notices header, the list and the doctor button, leaving only the
        // notice itself. Any other value keeps them, including a missing extra, which reads as 0.
        if (getIntent().getIntExtra("TYPE",0) == 1){
            layoutMore.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            btnMain.setVisibility(View.GONE);
        }
        // The same placeholder image is used while loading, for an empty URI and on failure.
        // Images are cached in memory and on disk and decoded as RGB_565.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(2130837714)
                .showImageForEmptyUri(2130837714).showImageOnFail(2130837714)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // The listener runs before every draw, so the title's gravity keeps following its current
        // line count.
        title.getViewTreeObserver().addOnPreDrawListener(new TitleGravityListener(this));

        DebugLog.debug(logTag, JSONObjectUtil.NewDynamicDEtailBodyJson(noticeId));

        // Called before absBaseTask is replaced with the new task.
        stop();
        absBaseTask = new NoticeDetailTask(this, activity, JSONObjectUtil.NewDynamicDEtailBodyJson(noticeId),
                "https://api.example/Agent_User/app/doctorNotice/queryNoticeinfo");

        // The task is kept in absTaskList as well as in absBaseTask before it runs.
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

    @Override
    public void setListener() {
        // Each tap on a related notice opens another detail screen for it.
        listView.setOnItemClickListener(new OtherNoticeClickListener(this));
    }

    @Override
    public void backClick(View v){
        finish();
    }

    /**
     * 进入医生主页
     */
    public void docMainClick(View v){
        // The doctor id is handed over through shared preferences under "doctorid" rather than in
        // the bundle, and it is committed before the next screen starts.
        mSharedPrefUtil.putString("doctorid", doctorId);
        mSharedPrefUtil.commit();
        Bundle bundle = new Bundle();
        // The extra carries this class's simple name under the key "DoctorDetaileActivity".
        bundle.putString("DoctorDetaileActivity", DoctorDynamicDetailActivity.class.getSimpleName());
        startActivityWithBundle(DoctorMainActivity.class, bundle);
    }

    /**
     * 立即预约按钮
     */
    public void bookingClick(View v){
        // Same handoff as docMainClick: the id goes through "doctorid" in shared preferences, and
        // the booking screen gets no extras.
        mSharedPrefUtil.putString("doctorid", doctorId);
        mSharedPrefUtil.commit();
        startActivity(DoctorDetailActivity1_5.class);
    }

    /**
     * Centers a title that fits on one line and left-aligns a longer one.
     */
    static final class TitleGravityListener implements ViewTreeObserver.OnPreDrawListener {

        final DoctorDynamicDetailActivity activity;

        TitleGravityListener(DoctorDynamicDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onPreDraw() {
            if (activity.title.getLineCount() == 1) {
                activity.title.setGravity(Gravity.CENTER);
            } else {
                activity.title.setGravity(Gravity.LEFT);
            }
            // Returning true lets every draw go ahead.
            return true;
        }
    }

    static final class OtherNoticeClickListener implements AdapterView.OnItemClickListener {

        final DoctorDynamicDetailActivity activity;

        OtherNoticeClickListener(DoctorDynamicDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is used directly as the index into otherList.
            Intent intent = new Intent(activity, DoctorDynamicDetailActivity.class);
            Bundle bundle = new Bundle();
            // The id is turned into a string because init reads it with getStringExtra.
            bundle.putString("id", "" + activity.otherList.get(position).getId());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Requests one notice's details and fills the activity from the response.
     */
    static final class NoticeDetailTask extends AbsBaseTask {

        final DoctorDynamicDetailActivity activity;

        NoticeDetailTask(DoctorDynamicDetailActivity activity, Context context, String body, String url) {
            super(context, body, url, true);
            this.activity = activity;
        }

        @Override
        protected final void onResponse(String response) throws Exception {
            // Any exception while parsing or filling views is logged and not rethrown. Views set
            // before the failure keep their values, and cancel still runs afterwards.
            try {
                // The text is first read as a JSONObject only to check "code", then Gson parses
                // the same text into the bean.
                JSONObject jsonObject = (JSONObject) (new JSONTokener(response)).nextValue();
                String code = jsonObject.getString("code");
                DebugLog.debug(DoctorDynamicDetailActivity.logTag, code);
                // Only code "1" updates the screen; any other code leaves every view as laid out.
                if (code.equals("1")) {
                    Gson gson = new Gson();
                    DoctorDynamicDetailBean bean = gson.fromJson(response, DoctorDynamicDetailBean.class);
                    activity.title.setText(bean.getResult().getTitle());
                    // Keeps the first ten characters of the creation date string, as the rows do.
                    activity.time.setText(bean.getResult().getCreatedate().substring(0, 10));
                    activity.content.setText(bean.getResult().getContent());
                    activity.name.setText(bean.getResult().getDoctorname());
                    // Concatenating with an empty string turns the uid into text, so 42 becomes
                    // "42".
                    activity.doctorId = "" + bean.getResult().getDoctoruid();
                    activity.hospital.setText(bean.getResult().getHospitalname());
                    activity.dep.setText(bean.getResult().getDeptname());
                    // An empty or null picture URL skips loading and leaves headIv as laid out.
                    if (!TextUtils.isEmpty(bean.getResult().getDocpictureurl())) {
                        ImageLoader.getInstance().displayImage(bean.getResult().getDocpictureurl(), activity.headIv);
                    }
                    activity.otherList = bean.getResult().getOtherlist();
                    MyLogger.showLogWithLineNum(5, "labels = " + bean.getResult().getLabel());
                    // Labels are appended to flowgroupview without clearing it first.
                    for (int i = 0; i < bean.getResult().getLabel().size(); i++) {
                        DoctorDynamicDetailBean.ResultEntity.LabelEntity entity = bean.getResult().getLabel().get(i);
                        DoctorDynamicDetailActivity.addLabelView(activity, entity);
                    }

                    // A single layout request once all labels are added.
                    activity.flowgroupview.requestLayout();
                    // layoutMore is hidden when there are no other notices and shown otherwise.
                    if (activity.otherList.size() == 0) {
                        ViewUtil.hideView(activity.layoutMore, true);
                    } else {
                        ViewUtil.showView(activity.layoutMore);
                    }
                    // The adapter is attached only after otherList is set, because getCount and
                    // getView read it.
                    activity.listView.setAdapter(new DoctorDynamicDetailActivity$Myadapter(activity));
                }
            } catch (Exception e) {
                DebugLog.error(DoctorDynamicDetailActivity.logTag, e.getMessage());
            }
            // Runs after both success and failure, so the task is cancelled once its response has
            // been handled.
            cancel(true);
        }
    }
}
