package com.b569648152.nwz.entity;

import lombok.Data;

/** A blood sugar in tenths of mmol/L; typeDesc tells before or after a meal. */
@Data
public class Glu {
    private int id;
    private int userId;
    private String time;
    /**
     * glu is in tenths, so 56 means 5.6 mmol/L.
     */
    private int glu;
    private String typeDesc;
    private String resultDesc;
}
