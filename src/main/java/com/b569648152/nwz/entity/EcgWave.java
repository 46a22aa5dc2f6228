package com.b569648152.nwz.entity;

import lombok.Data;

/** One sample of an ECG wave. */
@Data
public class EcgWave {
    private int id;
    /**
     * ecgId is the id of the Ecg recording this sample belongs to.
     */
    private int ecgId;
    private int data;
}
