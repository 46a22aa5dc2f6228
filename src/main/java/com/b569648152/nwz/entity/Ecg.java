package com.b569648152.nwz.entity;

import java.util.List;

import lombok.Data;

/** An ECG recording: its heart rate and result, and the wave's samples. */
@Data
public class Ecg {
    private int id;
    private int userId;
    private String endTime;
    private int hr;
    private String resultDesc;
    /**
     * waves is null until set; transient keeps it out of serialization.
     */
    private transient List<EcgWave> waves;
}
