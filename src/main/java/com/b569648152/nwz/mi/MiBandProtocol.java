package com.b569648152.nwz.mi;

/** Commands written to the band's control points. */
public final class MiBandProtocol {

    /** Makes the band send the activity data it holds, on the activity characteristic. */
    public static final byte[] ENABLE_ACTIVITY_NOTIFY = {6};
    /** Starts one heart rate measurement (heart rate control point). */
    public static final byte[] START_HEART_RATE_SCAN = {21, 2, 1};
}
