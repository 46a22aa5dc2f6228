package com.uh.rdsp.notification;

import java.io.Serializable;

import lombok.Data;

/** A notice: type 3 is an activity notice, 1 and 2 are notices about a booking order. */
@Data
public class NotificationResultListBean implements Serializable {
    /**
     * Serializable so that a whole notice can be put into an Intent or a Bundle.
     */
    private String id;
    private int type;
    private String title;
    private String message;
    private String createdate;
    private String hospitalname;
    private String deptname;
    private String doctorname;
    private String username;
    private String orderid;
}
