/*
 * Shows a condition description as read-only text. setContentView inflates the layout and binds
 * the content field through ButterKnife. init then copies the ConditionDescription string extra
 * into that view, and the back action closes the screen.
 */
package com.uh.rdsp.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

public class ConditionDescriptionActivity extends BaseActivity{
    private String tag = "ConditionDescriptionActivity";

    @Bind(R.id.content)
    TextView content;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_condition_description);
        // Binding has to follow the layout inflation, because the view is looked up in the
        // inflated layout; without it content stays null and init would fail.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // A missing extra gives null, which the text view shows as empty text.
        String ConditionDescription = intent.getStringExtra("ConditionDescription");
        content.setText(ConditionDescription);
    }

    public void commitClick(View v) {


    }
    @Override
    public void backClick(View view) {
        this.finish();
    }

    @Override
    public void setListener() {

    }
}
