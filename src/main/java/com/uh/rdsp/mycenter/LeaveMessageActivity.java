/*
 * Shows a KJListView bound to a LeaveMessageAdapter; no data is loaded and no listeners are set.
 */
package com.uh.rdsp.mycenter;

import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.mycenter.adapter.LeaveMessageAdapter;
import com.uh.rdsp.view.KJListView;

public class LeaveMessageActivity extends BaseActivity {

    private KJListView listView;
    private LeaveMessageAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_leavemessage);
    }

    @Override
    public void init(Bundle bundle) {
        listView = (KJListView) findViewById(R.id.lv);
        adapter = new LeaveMessageAdapter(activity);
        listView.setAdapter(adapter);

    }

    @Override
    public void setListener() {

    }
}
