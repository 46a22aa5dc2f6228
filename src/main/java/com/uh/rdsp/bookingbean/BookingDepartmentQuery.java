package com.uh.rdsp.bookingbean;

import java.util.List;

import lombok.Data;

/** Reply of the department queries: common departments in page, a hospital's departments in result. */
@Data
public class BookingDepartmentQuery {
    private String code;
    private String msg;
    /**
     * Read page for common departments and result for a hospital's departments.
     */
    private List<BookingDepartmentQueryResultBean> page;
    private Result result;

    @Data
    public static class Result {
        private int totalCount;
        private List<BookingDepartmentQueryResultListBean> result;
    }
}
