/*
 * Carries the list of doctor work query entries under the name workInfo, with Lombok accessors and
 * constructors.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BookingResultListBean {
    /**
     * Empty, not null, after the no-arg constructor.
     */
    private List<DoctorWorkQueryListBean> workInfo=new ArrayList<>();

}
