/*
 * Application class that, on creation, runs the base setup first, then starts Bugly crash
 * reporting and sets the leak watcher returned by getRefWatcher to RefWatcher.DISABLED.
 */
package com.uh.rdsp;

import android.content.Context;

import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends BaseApplication {

    private RefWatcher refWatcher;

    public static RefWatcher getRefWatcher(Context context) {
        // The cast succeeds only when the app's application object is a MyApplication.
        MyApplication application =
                (MyApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        refWatcher = RefWatcher.DISABLED;
    }
}
