/*
 * Lists the work dates handed in by the caller and returns the one that is tapped. The caller
 * supplies a serializable list under workdates, and a row tap sends back that entry's workdate
 * under workdate with RESULT_OK, then closes.
 */
package com.uh.rdsp.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bookingbean.Workdate;

import java.util.ArrayList;
import java.util.List;

public class WorkDateActivity extends BaseActivity {
    private ListView lv ;
    private String TAG = "WorkDateActivity";
    private List<Workdate> workdates  = new ArrayList<>();
    private WOrkDateAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_workdate);
    }
    @Override
    public void init(Bundle savedInstanceState) {
        // The intent extra replaces the empty list from the field initializer, and a missing extra
        // leaves workdates null.
        workdates = (List<Workdate>) getIntent().getSerializableExtra("workdates");
        lv = (ListView) findViewById(R.id.lv);
        adapter = new WOrkDateAdapter(activity,workdates);
        lv.setAdapter(adapter);
    }
    /**
     * Finishing here sets no result, so the caller receives RESULT_CANCELED and no workdate.
     */
    public void back(View view){
        finish();
    }

    @Override
    public void setListener() {
        lv.setOnItemClickListener(onItemClickListener);
    }
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("workdate",workdates.get(position).getWorkdate());
            setResult(RESULT_OK,intent);
            finish();
        }
    };

}
