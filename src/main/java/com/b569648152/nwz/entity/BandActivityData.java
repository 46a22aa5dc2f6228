package com.b569648152.nwz.entity;

import lombok.Data;

/** One minute of the band's activity data, with the kind the screen gives it. */
@Data
public class BandActivityData {
    private int intensity;
    private int steps;
    private int category;
    private int flag;
    private String time;
    private int type;

    /**
     * Leaves type at 0 until setType() is called; with this constructor the class has no
     * no-argument one.
     */
    public BandActivityData(int intensity, int steps, int category, int flag, String time) {
        this.intensity = intensity;
        this.steps = steps;
        this.category = category;
        this.flag = flag;
        this.time = time;
    }
}
