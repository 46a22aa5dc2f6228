package com.b569648152.nwz.entity;

import lombok.Data;

/** A urine test: result 0 when every item is negative. */
@Data
public class Urine {
    private int id;
    private int userId;
    private String time;
    /**
     * Any result other than 0 means at least one item was not negative.
     */
    private int result;
}
