/*
 * Displays the message list row layout as a full screen, with no other behavior.
 */
package com.uh.rdsp.news;

import android.app.Activity;
import android.os.Bundle;

import com.uh.rdsp.R;

public class TestActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.adapter_message_list);
    }
}
