/*
 * Shows the medical-insurance types passed in the "socialsecuritys" extra and returns the tapped
 * one to the caller as an activity result. The list read from the intent also backs the adapter
 * and the click lookup, so rows and positions always match.
 */
package com.uh.rdsp.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SocialsecurityAdapter;
import com.uh.rdsp.base.BaseTitleWithActivityListActivity;
import com.uh.rdsp.bean.SocialSecurityResult;
import com.uh.rdsp.util.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocialSecurityActivity extends BaseTitleWithActivityListActivity {
    private static final String TAG = SocialSecurityActivity.class.getSimpleName();
    private ListView listView;
    /**
     * The empty initial list is replaced in init by the intent extra. The extra must be present,
     * because init calls size() on it.
     */
    private List<SocialSecurityResult.SocialSecurityBean> socialSecurityList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_socialsecurity);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listView = (ListView) findViewById(R.id.listview);
        socialSecurityList =(List<SocialSecurityResult.SocialSecurityBean>)getIntent().getSerializableExtra("socialsecuritys");
        SocialsecurityAdapter adapter = new SocialsecurityAdapter(activity,socialSecurityList);
        listView.setAdapter(adapter);
        DebugLog.debug(TAG,""+socialSecurityList.size());
    }

    @Override
    public void setListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The chosen entry is returned under the key "SocialSecurityBean" with RESULT_OK,
                // and the screen closes.
                intent.putExtra("SocialSecurityBean", (Serializable) socialSecurityList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Nullable
    @Override
    public String getTitleString() {
        return "医保类型";
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
