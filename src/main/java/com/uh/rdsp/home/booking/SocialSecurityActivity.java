/*
 * Shows the medical insurance types passed in by the launching intent and returns the one the user
 * taps. init replaces the initial empty list with the intent's "socialsecuritys" extra and gives
 * it to SocialsecurityAdapter. The click listener reads from that same list, so each position
 * matches its row. A tap puts that bean in a result intent under "SocialSecurityBean", sets
 * RESULT_OK and finishes.
 */
package com.uh.rdsp.home.booking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SocialsecurityAdapter;
import com.uh.rdsp.base.BaseTitleWithActivityListActivity;
import com.uh.rdsp.bean.SocialSecurityResult$SocialSecurityBean;
import com.uh.rdsp.util.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocialSecurityActivity extends BaseTitleWithActivityListActivity {

    private static final String TAG = SocialSecurityActivity.class.getSimpleName();
    private ListView listView;

    List<SocialSecurityResult$SocialSecurityBean> socialSecurityList = new ArrayList<SocialSecurityResult$SocialSecurityBean>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_socialsecurity);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.socialsecurity_list);
        // The cast assumes the extra holds a List of these beans; the adapter and the click
        // handler both use this list.
        socialSecurityList = (List<SocialSecurityResult$SocialSecurityBean>)
                getIntent().getSerializableExtra("socialsecuritys");
        SocialsecurityAdapter socialsecurityAdapter = new SocialsecurityAdapter(activity, socialSecurityList);
        listView.setAdapter(socialsecurityAdapter);

        DebugLog.debug(TAG, socialSecurityList.size() + "");
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The bean is cast to Serializable so the whole object travels back to the caller
                // through the intent.
                intent.putExtra("SocialSecurityBean", (Serializable) socialSecurityList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Nullable
    @Override
    protected String getTitleString() {
        return "医保类型";
    }
}
