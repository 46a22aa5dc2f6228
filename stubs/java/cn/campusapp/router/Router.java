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
    private static boolean tracking;

    public static synchronized void initActivityRouter(Context context, IActivityRouteTableInitializer initializer) {
        TABLE.clear();
        initializer.initRouterTable(TABLE);
        appContext = context.getApplicationContext();
        if (appContext instanceof Application && !tracking) {
            tracking = true;
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { topActivity = new WeakReference<>(a); }
                public void onActivityStarted(Activity a) { }
                public void onActivityResumed(Activity a) { topActivity = new WeakReference<>(a); }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) {
                    if (topActivity.get() == a) {
                        topActivity = new WeakReference<>(null);
                    }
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
        String path = url;
        String query = null;
        int q = url.indexOf('?');
        if (q >= 0) {
            path = url.substring(0, q);
            query = url.substring(q + 1);
        }
        Activity top = topActivity.get();
        Context context = top != null && !top.isFinishing() ? top : appContext;
        Class<? extends Activity> exact = TABLE.get(path);
        ActivityRoute route = null;
        if (exact != null) {
            route = new ActivityRoute(context, exact);
        } else {
            String[] segments = path.split("/", -1);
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
                    route = new ActivityRoute(context, entry.getValue()).addExtras(params);
                    break;
                }
            }
        }
        if (route != null && query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    route.withParams(pair.substring(0, eq), android.net.Uri.decode(pair.substring(eq + 1)));
                }
            }
        }
        return route;
    }
}
