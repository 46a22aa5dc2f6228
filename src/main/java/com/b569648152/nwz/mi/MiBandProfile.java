package com.b569648152.nwz.mi;

import java.util.UUID;

/** The Bluetooth services and characteristics of the Mi Band (1A, 1S) that the app uses. */
public final class MiBandProfile {

    /** Client characteristic configuration: turns notifications on and off. */
    public static final UUID DESCRIPTOR = uuid(0x2902);

    /**
     * The band's own service: user info, control point, activity data and battery.
     */
    public static final class MI_BAND_CORE {
        public static final UUID SERVICE = uuid(0xfee0);
        public static final UUID CHAR_USER_INFO = uuid(0xff04);
        public static final UUID CHAR_CONTROL_POINT = uuid(0xff05);
        public static final UUID CHAR_ACTIVITY_DATA = uuid(0xff07);
        public static final UUID CHAR_BATTERY = uuid(0xff0c);
    }

    /**
     * The standard heart rate service; its control point starts a scan and results arrive on
     * CHAR_MEASUREMENT.
     */
    public static final class HEART_RATE {
        public static final UUID SERVICE = uuid(0x180d);
        public static final UUID CHAR_MEASUREMENT = uuid(0x2a37);
        public static final UUID CHAR_CONTROL_POINT = uuid(0x2a39);
    }

    /** A 16-bit Bluetooth SIG number as a full UUID. */
    static UUID uuid(int shortId) {
        // For example, 0xfee0 gives "0000fee0-0000-1000-8000-00805f9b34fb"; %04x pads to four
        // lowercase hex digits.
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }
}
