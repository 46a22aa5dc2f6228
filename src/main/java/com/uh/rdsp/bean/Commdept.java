package com.uh.rdsp.bean;

import lombok.Data;

/** A common department ("good at") offered by the doctor filter. */
@Data
public class Commdept {
    private String id;
    private String deptname;
}
