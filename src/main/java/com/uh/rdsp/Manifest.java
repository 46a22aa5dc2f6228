/*
 * Holds one custom permission name string under the app's own package namespace.
 */
package com.uh.rdsp;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.uh.rdsp.permission.MIPUSH_RECEIVE";
    }
}
