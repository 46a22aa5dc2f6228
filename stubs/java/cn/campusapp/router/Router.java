// Stands in for AndroidRouter (cn.campusapp.router.Router): opens activities by URL from the route
// table given to initActivityRouter. A ":{name}" path segment of a table key matches any one
// segment of the URL and reaches the activity as the String extra "name".
package cn.campusapp.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.campusapp.router.route.ActivityRoute;
import cn.campusapp.router.router.IActivityRouteTableInitializer;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class Router {
    private static final Map<String, Class<? extends Activity>> TABLE = new LinkedHashMap<>();
    private static Context appContext;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static Context tracking;

    public static synchronized void initActivityRouter(Context context, IActivityRouteTableInitializer initializer) {
        TABLE.clear();
        initializer.initRouterTable(TABLE);
        appContext = context.getApplicationContext();
        if (appContext instanceof Application && tracking != appContext) {
            tracking = appContext;
            topActivity = new WeakReference<>(null);
            // Routes open from the activity in front, so they start in its task.
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity.get() == activity) {
                        topActivity = new WeakReference<>(null);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }
            });
        }
    }

    /** Opens the activity for the URL; false when no route matches. */
    public static boolean open(String url) {
        ActivityRoute route = getRoute(url);
        if (route == null) {
            return false;
        }
        route.open();
        return true;
    }

    /** The route for the URL, with its path parameters set, or null when no route matches. */
    public static synchronized ActivityRoute getRoute(String url) {
        if (url == null || appContext == null) {
            return null;
        }
        Activity top = topActivity.get();
        Context context = top != null && !top.isFinishing() ? top : appContext;
        Class<? extends Activity> exact = TABLE.get(url);
        if (exact != null) {
            return new ActivityRoute(context, exact);
        }
        String[] segments = url.split("/", -1);
        for (Map.Entry<String, Class<? extends Activity>> entry : TABLE.entrySet()) {
            String[] keySegments = entry.getKey().split("/", -1);
            if (keySegments.length != segments.length) {
                continue;
            }
            Bundle params = new Bundle();
            boolean match = true;
            for (int i = 0; i < keySegments.length && match; i++) {
                String k = keySegments[i];
                if (k.startsWith(":{") && k.endsWith("}")) {
                    params.putString(k.substring(2, k.length() - 1), segments[i]);
                } else {
                    match = k.equals(segments[i]);
                }
            }
            if (match) {
                return new ActivityRoute(context, entry.getValue()).addExtras(params);
            }
        }
        return null;
    }
}
