/*
 * Shows, read-only, the condition description passed in the "ConditionDescription" string extra;
 * back closes the screen and commit does nothing.
 */
package com.uh.rdsp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class ConditionDescriptionActivity extends BaseActivity {
    private String tag = ConditionDescriptionActivity.class.getSimpleName();

    @BindView(R.id.content)
    TextView content;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_conditiondescription);
        // Binding must follow setContentView so that the content view can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If the extra is absent, getStringExtra returns null.
        String description = intent.getStringExtra("ConditionDescription");
        content.setText(description);
    }
    @Override
    public void setListener() {

    }

    @Override
    public void backClick(View v) {
        finish();
    }

    public void commitClick(View view) {
    }

}
