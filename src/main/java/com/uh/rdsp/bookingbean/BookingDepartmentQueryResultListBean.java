package com.uh.rdsp.bookingbean;

import java.io.Serializable;

import lombok.Data;

/** A hospital's department of a common department, with its free places. */
@Data
public class BookingDepartmentQueryResultListBean implements Serializable {
    private String id;
    private String deptname;
    private String hospitalname;
    private String address;
    /**
     * The count of free places; stays 0 when the reply leaves it out.
     */
    private int availablecount;
}
