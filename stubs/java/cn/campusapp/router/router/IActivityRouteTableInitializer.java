// Stands in for AndroidRouter (cn.campusapp.router.router.IActivityRouteTableInitializer): fills
// the table of route URLs ("activity://host/path/:{param}") to the activities they open.
package cn.campusapp.router.router;

import android.app.Activity;

import java.util.Map;

public interface IActivityRouteTableInitializer {
    void initRouterTable(Map<String, Class<? extends Activity>> routeTable);
}
