package com.uh.rdsp.bean;

import java.io.Serializable;

import lombok.Data;

/** A common patient (visit person) of the user, as the older screens list and pass it. */
@Data
public class CommDoctorBodyBean implements Serializable {
    /**
     * Serializable so screens can pass it whole. isdefault is the only non-text field.
     */
    private String userid;
    private String username;
    private String idcard;
    private String phone;
    private String addrprovince;
    private String addrcity;
    private String addrcountry;
    private String address;
    private int isdefault;
}
