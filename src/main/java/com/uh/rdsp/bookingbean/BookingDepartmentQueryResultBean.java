package com.uh.rdsp.bookingbean;

import java.io.Serializable;

import lombok.Data;

/** A common department, a level of the department tree. */
@Data
public class BookingDepartmentQueryResultBean implements Serializable {
    /**
     * Serializable, so a department can go in an Intent between screens.
     */
    private String id;
    private String deptname;
}
