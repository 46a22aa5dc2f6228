package com.uh.rdsp.util;

import java.math.BigDecimal;

public class MoneyUtil {

    /** Fen to yuan with two decimals: "1250" gives "12.50". */
    public static String fen2Yuan(String fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}
