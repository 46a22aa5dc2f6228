package com.b569648152.nwz.entity;

import lombok.Data;

/** A body temperature in tenths of a degree. */
@Data
public class Temp {
    private int id;
    private int userId;
    private String time;
    /**
     * temp 366 means 36.6 degrees.
     */
    private int temp;
    private String resultDesc;
}
