/*
 * Response wrapper pairing a code and msg string with a doctor work-info result; Lombok generates
 * accessors and constructors.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BookingResultBean {
    private BookingResultListBean result;
    private String code;
    private String msg;
}
