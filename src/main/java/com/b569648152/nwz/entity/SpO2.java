package com.b569648152.nwz.entity;

import lombok.Data;

/** A blood oxygen saturation and perfusion index, in percent. */
@Data
public class SpO2 {
    private int id;
    private int userId;
    private String time;
    /**
     * spo2 98 means 98 percent; pi is also a percent.
     */
    private int spo2;
    private int pi;
    private String spo2Desc;
}
