/*
 * Shows one doctor notice and lets a signed-in user like or unlike it. init reads the notice id,
 * and load fetches the notice from the agent server; show fills every view and keeps the entity in
 * notice, which the click handlers, showCounts and finish all read, so none of them act before a
 * load succeeds. great sends the like or unlike, updates notice only when the server answers code
 * "1", then redraws the counts. The list of other notices maps clicks by position through
 * otherList, which show refills in the same order as the titles.
 */
package com.uh.rdsp.ui.ysdt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.DoctorDynamicDetailBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.view.FlowGroupView;
import com.uh.rdsp.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One doctor notice: its labels, pictures, likes and reads, the doctor's card and his other
 * notices. On leaving, the caller gets the like flag and the counts back to update its row.
 */
public class DoctorDynamicDetailActivity extends BaseActivity {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.flowGroupView) FlowGroupView flowgroupview;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.content) TextView content;
    @BindView(R.id.head) CircleImageView headIv;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.hospital) TextView hospital;
    @BindView(R.id.dep) TextView dep;
    @BindView(R.id.listview) MyListView listView;
    @BindView(R.id.layout_more) TextView layoutMore;
    @BindView(R.id.btn_main) Button btnMain;
    @BindView(R.id.tv_greatcount) TextView mTvGreatCount;
    @BindView(R.id.tv_read_count) TextView mTvReadCount;
    @BindView(R.id.activity_doctordynamicdetail_gridView) NoScrollGridView gridView;

    /**
     * Id of the shown notice, from the "id" extra; great sends it too.
     */
    private String noticeId;
    /**
     * Null until a load succeeds; stays null if the reply has no result.
     */
    private DoctorDynamicDetailBean.ResultEntity notice;
    /**
     * Kept in the same order as the titles in listView, so a row position indexes straight into
     * it.
     */
    private final List<DoctorDynamicDetailBean.ResultEntity.OtherlistEntity> otherList = new ArrayList<>();

    /** From the doctor's own page: only the notice, no other notices and no way back to him. */
    public static Intent callIntentFromDoctorMain(Context context, String id) {
        Intent intent = new Intent(context, DoctorDynamicDetailActivity.class);
        intent.putExtra("id", id);
        // TYPE 1 makes init hide the other-notice list, its heading and the doctor button.
        intent.putExtra("TYPE", 1);
        return intent;
    }

    /**
     * Without TYPE, init reads 0 and shows every section.
     */
    public static Intent callIntentFromPrimary(Context context, String id) {
        Intent intent = new Intent(context, DoctorDynamicDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /** From a famous department's page: the notice with its doctor and his other notices. */
    public static Intent callIntentFromTeSeKeShi(Context context, String id) {
        return callIntentFromPrimary(context, id);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_doctor_dynamic_detail);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        noticeId = getIntent().getStringExtra("id");
        // Any TYPE value other than 1, including a missing one, keeps all sections visible.
        if (getIntent().getIntExtra("TYPE", 0) == 1) {
            layoutMore.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            btnMain.setVisibility(View.GONE);
        }
        load();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens another copy of this page for the clicked notice, always in the full form,
                // whatever form this page was opened in.
                startActivity(callIntentFromPrimary(activity, String.valueOf(otherList.get(position).getId())));
            }
        });
        mTvGreatCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a notice has loaded.
                if (notice == null) {
                    return;
                }
                if (new LoginUtil(activity).isLogin()) {
                    // isup 1 means already liked, so the tap unlikes; any other value likes.
                    great(notice.getIsup() != 1);
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });
        btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notice != null) {
                    DoctorMainActivity.startAty(activity, String.valueOf(notice.getDoctoruid()), notice.getDoctorname());
                }
            }
        });
    }

    private void load() {
        // With no connection nothing is fetched, and notice stays null.
        if (!isNetConnectedWithHint()) {
            return;
        }
        // bindToLifecycle ties the request to this activity's lifecycle; the call runs on an IO
        // thread and the result is handled on the main thread, where views may be touched.
        AgentClient.createService(InterfaceService.class)
                .queryNoticeInfo(JSONObjectUtil.NewDynamicDEtailBodyJson(noticeId, mSharedPrefUtil.getString("userid", null)))
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        DoctorDynamicDetailBean bean = new Gson().fromJson(jsonObject, DoctorDynamicDetailBean.class);
                        // A reply without result leaves the views empty and notice null.
                        if (bean.getResult() != null) {
                            show(bean.getResult());
                        }
                    }
                });
    }

    private void show(DoctorDynamicDetailBean.ResultEntity entity) {
        // Stored first because showCounts reads notice rather than entity.
        notice = entity;
        title.setText(entity.getTitle());
        time.setText(entity.getCreatedate());
        content.setText(entity.getContent());
        name.setText(entity.getDoctorname());
        hospital.setText(entity.getHospitalname());
        dep.setText(entity.getDeptname());
        Glide.with(this).load(entity.getDocpictureurl()).into(headIv);
        showCounts();
        // Clears earlier labels so that a second show call does not add them twice.
        flowgroupview.removeAllViews();
        if (entity.getLabel() != null) {
            for (DoctorDynamicDetailBean.ResultEntity.LabelEntity label : entity.getLabel()) {
                TextView textView = new TextView(this);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixels, so the gaps vary with screen density.
                params.setMargins(0, 15, 30, 15);
                textView.setLayoutParams(params);
                textView.setTextSize(11);
                textView.setText("#" + label.getName());
                flowgroupview.addView(textView);
            }
        }
        // A missing image list becomes an empty one, so the adapter shows no cells instead of
        // failing on null.
        final List<DoctorDynamicDetailBean.ResultEntity.ImgurlEntity> images =
                entity.getImgurl() == null ? new ArrayList<DoctorDynamicDetailBean.ResultEntity.ImgurlEntity>() : entity.getImgurl();
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one and only creates a new ImageView
                // otherwise.
                ImageView imageView = convertView == null ? new ImageView(activity) : (ImageView) convertView;
                imageView.setAdjustViewBounds(true);
                Glide.with(activity).load(images.get(position).getIconurl()).into(imageView);
                return imageView;
            }
        });
        // Emptied before refilling, so the list matches this notice alone, and it is filled in the
        // order the titles are added, keeping positions aligned.
        otherList.clear();
        List<String> titles = new ArrayList<>();
        if (entity.getOtherlist() != null) {
            otherList.addAll(entity.getOtherlist());
            for (DoctorDynamicDetailBean.ResultEntity.OtherlistEntity other : otherList) {
                titles.add(other.getTitle());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    private void showCounts() {
        mTvGreatCount.setText(String.valueOf(notice.getUpnum()));
        // The selected state marks the like button as liked when isup is 1.
        mTvGreatCount.setSelected(notice.getIsup() == 1);
        mTvReadCount.setText(String.valueOf(notice.getSelectnum()));
    }

    private void great(final boolean up) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        // The user id comes from shared preferences and is null if none is stored.
        String json = JSONObjectUtil.DoctorsDynamicGreatformJson(mSharedPrefUtil.getString("userid", null), noticeId);
        InterfaceService service = AgentClient.createService(InterfaceService.class);
        (up ? service.doctorDynamicGreat(json) : service.delDoctorDynamicGreat(json))
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        FailBody failBody = new Gson().fromJson(jsonObject, FailBody.class);
                        // Any other code, or a missing one, leaves the like state and counts as
                        // they were.
                        if ("1".equals(failBody.getCode())) {
                            notice.setIsup(up ? 1 : 0);
                            // The count is clamped at zero: with upnum 0, an unlike gives max(0,
                            // -1) = 0.
                            notice.setUpnum(Math.max(0, notice.getUpnum() + (up ? 1 : -1)));
                            showCounts();
                        }
                    }
                });
    }

    /**
     * Sends the current like flag and counts back as RESULT_OK so the caller can update its row;
     * if no notice ever loaded, the result is left unset.
     */
    @Override
    public void finish() {
        if (notice != null) {
            Intent data = new Intent();
            data.putExtra("isup", notice.getIsup());
            data.putExtra("upnum", notice.getUpnum());
            data.putExtra("selectnum", notice.getSelectnum());
            setResult(Activity.RESULT_OK, data);
        }
        super.finish();
    }
}
