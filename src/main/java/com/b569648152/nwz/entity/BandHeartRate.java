package com.b569648152.nwz.entity;

import lombok.Data;

/** A heart rate read by the band, in beats a minute; sync 1 until uploaded. */
@Data
public class BandHeartRate {
    private int id;
    private int sync;
    private int recordId;
    private int userId;
    private int deviceId;
    private String time;
    private int hr;
    /**
     * resultDesc is the text HeartRateAdapter shows for this result.
     */
    private int result;
    private String resultDesc;
}
