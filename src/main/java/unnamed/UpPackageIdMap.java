/*
 * Maps three fixed package names to the string ids 1, 2 and 3.
 */
package unnamed;

import java.util.HashMap;

public final class UpPackageIdMap extends HashMap<String, String> {
    public UpPackageIdMap() {
        put("com.unionpay.uppay", "1");
        put("com.unionpay", "2");
        put("com.unionpay.tsmservice", "3");
    }
}
