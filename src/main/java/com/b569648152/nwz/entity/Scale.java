package com.b569648152.nwz.entity;

import lombok.Data;

/** A weighing: weight and BMI in tenths, result the BMI level; sync 1 until uploaded. */
@Data
public class Scale {
    private int id;
    private int sync;
    private int recordId;
    private int userId;
    private int deviceId;
    private String time;
    private int height;
    /**
     * weight 652 means 65.2 kg and bmi 214 means 21.4, as ScaleWeightAdapter shows them.
     */
    private int weight;
    private int bmi;
    private int result;
    private String resultDesc;
}
