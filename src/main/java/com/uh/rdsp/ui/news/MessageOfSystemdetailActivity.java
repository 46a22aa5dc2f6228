package com.uh.rdsp.ui.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.FragmentMessageListBean;

public class MessageOfSystemdetailActivity extends Activity {
    private TextView titleView, messageView,timeView;
    public FragmentMessageListBean mFragmentMessageListBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysmsgdetail);
        init();
    }

    public void init() {
        mFragmentMessageListBean = (FragmentMessageListBean) getIntent().getSerializableExtra("message");
        titleView = (TextView) findViewById(R.id.tv_title);
        timeView = (TextView)findViewById(R.id.tv_time);
        messageView = (TextView) findViewById(R.id.remind);
        timeView.setText(mFragmentMessageListBean.getCreatedate().substring(0,10));
        titleView.setText(mFragmentMessageListBean.getTitle());
        messageView.setText(mFragmentMessageListBean.getMessage());

    }

    public void backup(View view) {
        finish();
    }
}
