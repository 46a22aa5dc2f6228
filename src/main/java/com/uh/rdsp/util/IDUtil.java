package com.uh.rdsp.util;

public class IDUtil {

    /** Eleven digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        // Exactly eleven characters, all digits. Spaces or a country prefix fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** An 18-character resident id whose last character is the ISO 7064 check of the first 17. */
    public static boolean validateIdCard18(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // sum % 11 indexes the check characters, so a remainder of 2 requires X. A lowercase x is
        // accepted. Only 18-character ids pass.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
