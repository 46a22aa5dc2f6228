package com.b569648152.nwz;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the measuring module's screens: setContentView() sets the layout, then init() sets up
 * the screen; the action bar shows the title with a back arrow.
 */
public abstract class BaseActivity extends Activity {

    public abstract void setContentView();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView() runs before init(), so the views that init() looks up already exist.
        setContentView();
        init(savedInstanceState);
    }

    /**
     * Every screen that sets a title also gets the back arrow; with no action bar only the title
     * changes.
     */
    public void setMyActTitle(String title) {
        setTitle(title);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
