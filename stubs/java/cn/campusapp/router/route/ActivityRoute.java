// Stands in for AndroidRouter (cn.campusapp.router.route.ActivityRoute): one resolved route; the
// params become intent extras of their own type, and open() starts the activity.
package cn.campusapp.router.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityRoute {
    private final Context context;
    private final Intent intent;

    public ActivityRoute(Context context, Class<? extends Activity> activityClass) {
        this.context = context;
        this.intent = new Intent(context, activityClass);
    }

    public ActivityRoute withParams(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityRoute withParams(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityRoute withParams(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityRoute withParams(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityRoute withParams(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityRoute addExtras(Bundle extras) {
        intent.putExtras(extras);
        return this;
    }

    public void open() {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
