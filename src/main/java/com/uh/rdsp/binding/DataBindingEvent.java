/*
 * Handles clicks from bound help items: onHelpClick opens DoctorhelpListActivity from the clicked
 * view's context and passes the item under the "guide" extra.
 */
package com.uh.rdsp.binding;

import android.content.Intent;
import android.view.View;

import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.ui.help.DoctorhelpListActivity;

/**
 * @describe: 自定义DatabindingEvent
 */
public class DataBindingEvent {

    public void onHelpClick(View view, DoctorHelpBean item)  {
        Intent intent=new Intent(view.getContext(), DoctorhelpListActivity.class);
        intent.putExtra("guide",item);
        view.getContext().startActivity(intent);
    }
}
