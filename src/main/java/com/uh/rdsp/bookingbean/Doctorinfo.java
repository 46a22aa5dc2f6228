package com.uh.rdsp.bookingbean;

import java.io.Serializable;

import lombok.Data;

/** A doctor as passed to the department detail: the department is looked up by deptuid. */
@Data
public class Doctorinfo implements Serializable {
    /**
     * Only deptuid is kept from the doctor.
     */
    private String deptuid;
}
