package com.b569648152.nwz.entity;

import lombok.Data;

/** A blood pressure reading (mmHg) with the pulse. */
@Data
public class Nib {
    private int id;
    private int userId;
    private String endTime;
    /**
     * sys and dia are whole mmHg, for example 120 over 80.
     */
    private int sys;
    private int dia;
    private int pulse;
    private String gradeDesc;
    private String hrDesc;
    private String drugDesc;
}
