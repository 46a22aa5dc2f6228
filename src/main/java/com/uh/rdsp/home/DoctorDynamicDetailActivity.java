package com.uh.rdsp.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.DoctorDynamicDetailBean;
import com.uh.rdsp.home.booking.doctor.DoctorDetailActivity1_5;
import com.uh.rdsp.home.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.CircleImageView;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyListView;

import java.util.List;

/**
 * Shows one doctor notice with its labels, the doctor's card and a list of other notices whose
 * rows reopen this same screen.
 */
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
    static final String logTag = DoctorDynamicDetailActivity.class.getSimpleName();
    private String noticeId;
    DisplayImageOptions imageOptions;
    List<DoctorDynamicDetailBean.ResultEntity.OtherlistEntity> otherList;
    String doctorId;

    /**
     * Adds a "#name" label to the tag group of the notice header.
     */
    static void addLabelView(DoctorDynamicDetailActivity activity, DoctorDynamicDetailBean.ResultEntity.LabelEntity entity) {
        TextView textView = new TextView(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(0, 15, 30, 15);
        textView.setTextSize(11);
        textView.setLayoutParams(params);
        textView.setText("#" + entity.getName());
        textView.setTag(entity.getCode());
        // Labels in the header get no background, and the right margin of 30 spaces them apart in
        // the flow group.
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
        noticeId = getIntent().getStringExtra("id");
        // TYPE 1 hides the "more" header, the other-notice list and the doctor button, so only the
        // notice itself is shown.
        if (getIntent().getIntExtra("TYPE",0) == 1){
            layoutMore.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            btnMain.setVisibility(View.GONE);
        }
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(2130837714)
                .showImageForEmptyUri(2130837714).showImageOnFail(2130837714)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // The listener runs before every draw of the title, so centring follows the line count
        // after each text change.
        title.getViewTreeObserver().addOnPreDrawListener(new DoctorDynamicDetailActivity$1(this));

        DebugLog.debug(logTag, JSONObjectUtil.NewDynamicDEtailBodyJson(noticeId));

        // Any earlier task is stopped first, so a late response cannot overwrite views with
        // another notice.
        stop();
        absBaseTask = new DoctorDynamicDetailActivity$3(this, activity, JSONObjectUtil.NewDynamicDEtailBodyJson(noticeId),
                "https://api.example/Agent_User/app/doctorNotice/queryNoticeinfo");

        // Registering the task in absTaskList lets the base class find and stop it later.
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new DoctorDynamicDetailActivity$2(this));
    }

    @Override
    public void backClick(View v){
        finish();
    }

    /**
     * 进入医生主页
     */
    public void docMainClick(View v){
        // Both click handlers pass the doctor only through the shared preference "doctorid".
        // doctorId stays null until the detail response has arrived, so a click before that stores
        // null.
        mSharedPrefUtil.putString("doctorid", doctorId);
        mSharedPrefUtil.commit();
        Bundle bundle = new Bundle();
        // The extra names this screen as the caller, so the doctor page can tell where it was
        // opened from.
        bundle.putString("DoctorDetaileActivity", DoctorDynamicDetailActivity.class.getSimpleName());
        startActivityWithBundle(DoctorMainActivity.class, bundle);
    }

    /**
     * 立即预约按钮
     */
    public void bookingClick(View v){
        mSharedPrefUtil.putString("doctorid", doctorId);
        mSharedPrefUtil.commit();
        startActivity(DoctorDetailActivity1_5.class);
    }

}
