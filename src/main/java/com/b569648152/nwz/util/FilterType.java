package com.b569648152.nwz.util;

/** The date ranges the charts offer. */
public enum FilterType {
    /**
     * LastWeek is 7 days, LastMonth 30 and ThreeMonth 90, today included.
     */
    LastWeek, LastMonth, ThreeMonth
}
