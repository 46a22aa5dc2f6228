package com.b569648152.nwz.util;

/** Receives a picked date range and the SQL condition on "time" that selects it. */
public interface FilterListener {
    /**
     * sql holds two ? placeholders, filled with startDate and then endDate.
     */
    void onFinish(String startDate, String endDate, String sql);
}
