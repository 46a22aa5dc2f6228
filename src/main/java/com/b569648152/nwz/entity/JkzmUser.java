package com.b569648152.nwz.entity;

import lombok.Data;

/**
 * A user of the measuring module, kept in its local database.
 */
@Data
public class JkzmUser {
    private int id;
    private String name;
    private String phone;
    private String cardNo;
    private String birthday;
    private String sex;
    private String headIcon;
    private int groupId;
    private String groupName;
    private int userId;
    private int remainTimes;
    private int remainDays;
    private String deviceState;
    private String deviceSn;
    private int sync;
    /** Addresses of the user's band and scale, once found. */
    private String bandAddress;
    /**
     * Like bandAddress, this stays empty until that device has been found.
     */
    private String scaleAddress;
}
