// Stands in for RxPermissions 2 (com.tbruyelle.rxpermissions2.Permission): the answer for one
// permission.
package com.tbruyelle.rxpermissions2;

/**
 * Lacks the shouldShowRequestPermissionRationale field that RxPermissions has.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
