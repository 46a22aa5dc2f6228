package com.b569648152.nwz.entity;

import lombok.Data;

/** A measuring device of a user, found over Bluetooth. */
@Data
public class Device {
    private int id;
    private int userId;
    private String name;
    /**
     * address is the Bluetooth address the device was found under.
     */
    private String address;
}
