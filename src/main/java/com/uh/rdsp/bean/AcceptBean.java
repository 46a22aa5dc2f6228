package com.uh.rdsp.bean;

import lombok.Data;

/** A doctor's chat invitation: state 0 is waiting for the user's answer. */
@Data
public class AcceptBean {
    private int id;
    private int state;
    private String doctorname;
    private String hospitalname;
    private String deptname;
    private String doctorrank;
    private String pictureurl;
}
