/*
 * Lists the social security entries passed in the "socialsecuritys" extra and returns the one the
 * user taps. The tapped bean goes back under "SocialSecurityBean" with RESULT_OK and the screen
 * closes. Leaving through back sets no result, so the caller receives RESULT_CANCELED.
 */
package com.uh.rdsp.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SocialsecurityAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.SocialSecurityBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.MyApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocialSecurityActivity extends BaseActivity{
    private ListView listView;
    private SocialsecurityAdapter adapter;
    private final String TAG = "SocialSecurityActivity";

    private List<SocialSecurityBean> socialsecuritys = new ArrayList<SocialSecurityBean>();

    @Override
    protected void setContentView(){
        setContentView(R.layout.activity_socialsecurity);
        ((MyApplication) getApplication()).activityList.add(this);
    }

    @Override
    public void init(Bundle savedInstanceState){
        listView = (ListView) findViewById(R.id.listview);
        // The extra must hold a List; if it is absent, the size call in the log below throws.
        socialsecuritys = (List<SocialSecurityBean>) getIntent().getSerializableExtra("socialsecuritys");
        adapter = new SocialsecurityAdapter(activity, socialsecuritys);
        listView.setAdapter(adapter);
        DebugLog.debug(TAG, socialsecuritys.size() + "");
    }

    @Override
    public void setListener(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener (){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                Intent intent = new Intent();
                // The position indexes the same list given to the adapter, so the bean returned
                // matches the tapped row.
                intent.putExtra("SocialSecurityBean", (Serializable) socialsecuritys.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Public, with a single View parameter, which is the signature a layout onClick attribute
     * needs.
     */
    public void back(View view){
        finish();
    }

}
