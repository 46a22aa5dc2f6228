package com.uh.rdsp.bookingorder;

import java.util.List;

import lombok.Data;

/** Reply of a page of the user's booking orders. */
@Data
public class BookingOrderMain {
    private String code;
    private String msg;
    private Page result;

    @Data
    public static class Page {
        /**
         * totalCount covers all the orders; result holds only this page's.
         */
        private int totalCount;
        private List<BookOrderListBean> result;
    }
}
