package com.b569648152.nwz.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A stretch of minutes of one kind read from the band: type 11 walking, 12 running, 21 light and
 * 22 deep sleep, 10 and below no activity. Distance in metres, sync 1 until uploaded.
 */
@Data
public class BandActivity {
    private int id;
    private int sync;
    private int recordId;
    private int userId;
    private int deviceId;
    private int battery;
    private int goal;
    private String beginTime;
    private String endTime;
    private int type;
    private String desc;
    private int steps;
    private int duration;
    private int distance;
    private int calories;
    /**
     * Transient, so the minute data is left out when the record is serialized; it starts as an
     * empty list.
     */
    private transient List<BandActivityData> datas = new ArrayList<>();
}
