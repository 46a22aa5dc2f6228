package com.uh.rdsp.mycenter;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.mycenterbean.MyPrescriptionItemBean;
import com.uh.rdsp.net.AbsBaseTask;

/**
 * Loads the prescription line items and hands them to the activity's adapter.
 */
final class MyPrescriptionItemActivity$1 extends AbsBaseTask
{

    MyPrescriptionItemActivity$1(MyPrescriptionItemActivity myprescriptionitemactivity, Context context, String s, String s1)
    {
        super(context, s, s1, false);
        activity = myprescriptionitemactivity;
    }

    @Override
    protected final void onResponse(String result) throws Exception
    {
        Gson gson = new Gson();
        MyPrescriptionItemBean item = gson.fromJson(result, MyPrescriptionItemBean.class);
        // Reached only when parsing succeeds, since exceptions propagate out of onResponse.
        // setList without notifyDataSetChanged would not refresh the list.
        activity.adapter.setList(item.getResult());
        activity.adapter.notifyDataSetChanged();
    }

    final MyPrescriptionItemActivity activity;
}
