package com.b569648152.nwz.entity;

import java.util.List;

import lombok.Getter;

/**
 * The sleep in a list of band activities (oldest first): minutes of light (21) and deep (22)
 * sleep, minutes awake in between, and when it began and ended.
 */
@Getter
public class BandSleepInfo {
    private int sleepTotal, sleepDeep, sleepShallow, sleepWake;
    private String beginTime = "", endTime = "";

    public BandSleepInfo(List<BandActivity> activities) {
        int awake = 0;
        for (BandActivity activity : activities) {
            // Type 20 and above counts as sleep, and every sleep type but 22 counts as light.
            if (activity.getType() >= 20) {
                // Awake minutes count only between two sleep stretches, so waking before the first
                // or after the last is left out. For example, 21 for 60, 11 for 15, 22 for 90 and
                // 11 for 20 give wake 15 and total 150. An empty list leaves zeros and empty
                // times.
                if (beginTime.isEmpty()) {
                    beginTime = activity.getBeginTime();
                } else {
                    sleepWake += awake;
                }
                awake = 0;
                if (activity.getType() == 22) {
                    sleepDeep += activity.getDuration();
                } else {
                    sleepShallow += activity.getDuration();
                }
                endTime = activity.getEndTime();
            } else if (!beginTime.isEmpty()) {
                awake += activity.getDuration();
            }
        }
        sleepTotal = sleepDeep + sleepShallow;
    }
}
