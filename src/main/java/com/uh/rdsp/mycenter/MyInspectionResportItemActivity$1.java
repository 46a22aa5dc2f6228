package com.uh.rdsp.mycenter;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.mycenterbean.MyInspectionResportBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;

/**
 * Request task for a single inspection report.
 */
final class MyInspectionResportItemActivity$1 extends AbsBaseTask
{

    MyInspectionResportItemActivity$1(MyInspectionResportItemActivity myinspectionresportitemactivity, Context context, String s, String s1)
    {
        super(context, s, s1, false);
    	activity = myinspectionresportitemactivity;
    }

    @Override
    protected final void onResponse(String result)
        throws Exception
    {
        try
        {
            Gson gson = new Gson();
            // The parsed bean is discarded. Only a parse failure has an effect, and it is logged.
            gson.fromJson(result, MyInspectionResportBean.class);
        }
        catch(Exception exception)
        {
            DebugLog.error(activity.TAG, exception.getMessage());
        }
        // The task is cancelled after every response, whether or not parsing succeeded.
        cancel(true);
    }
    
    final MyInspectionResportItemActivity activity;
}
