/*
 * Non-instantiable holder of a null check that throws IllegalArgumentException, carrying the given
 * message unless that message is null or empty.
 */
package com.uh.rdsp.util;

import android.text.TextUtils;

public final class NullUtil {

    private NullUtil() {
        // Throwing here also blocks instances created through reflection.
        throw new AssertionError("No instances.");
    }

    /**
     * 判断是否为Null
     */
    public static <T> void checkNotNull(T object, String errorMessage) {

        if (null == object) {

            // 空的或者Null
            if (TextUtils.isEmpty(errorMessage)) {
                throw new IllegalArgumentException();
            } else {
                throw new IllegalArgumentException(errorMessage);
            }

        }

    }
}
