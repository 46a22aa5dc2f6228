package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.HospitalDep;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.setDrawableUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 科室介绍
 */
public class IntroduceDepActivity extends BaseActivity implements KJListView.KJListViewListener {

    String tag = IntroduceDepActivity.class.getSimpleName();

    @Bind(R.id.listview)
    KJListView listview;
    @Bind(R.id.tvWater)
    TextView tvWater;

    IntroduceDepAdapter adapter;

    List<HospitalDep.PageEntity.ResultEntity> list = new ArrayList<>();

    int page = 1;
    /**
     * Sent to stopRefreshData on each response; no code here changes it from 0.
     */
    int refreshMode = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.homeservice_introducedep_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvWater.setText("暂无科室介绍");
        // Sets up the empty-state text and drawable once, so the response handler only has to
        // toggle visibility.
        setDrawableUtil.setCompoundDrawables(tvWater, R.drawable.null_data, activity, 2);

        adapter = new IntroduceDepAdapter(list, activity);
        listview.setAdapter(adapter);
        listview.setKJListViewListener(this);
        listview.setPullLoadEnable(true);
        listview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        // Starting the refresh calls onRefresh, which loads the first page.
        listview.startRefresh();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public void setListener() {
        listview.setOnItemClickListener(new IntroduceDepActivity$1(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before loading so the response appends this page rather than clearing.
        page++;
        loadData();

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The query uses the "hospitaluid" and "deptid" extras, the page number and
        // MyConst.PAGESIZE.
        DebugLog.debug(tag, JSONObjectUtil.Hospital_dep(getIntent().getStringExtra("hospitaluid"),getIntent().getStringExtra("deptid"),page,MyConst.PAGESIZE));
        // Stops the previous task so overlapping responses cannot interleave into the list.
        stop();
        absBaseTask = new IntroduceDepActivity$2(this, this, JSONObjectUtil.Hospital_dep(getIntent().getStringExtra("hospitaluid"),getIntent().getStringExtra("deptid"),page,MyConst.PAGESIZE),"https://api.hospital-booking.example/Agent_User/app/deptitem/querydeptitem");
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

}
