/*
 * Names the scale's weight service and its characteristics as full UUIDs. They are built with the
 * band profile's helper and share its notification descriptor.
 */
package com.b569648152.nwz.mi;

import java.util.UUID;

/** The standard Bluetooth weight scale service of the Mi Scale. */
public final class MiScaleProfile {

    public static final UUID DESCRIPTOR = MiBandProfile.DESCRIPTOR;

    public static final class WEIGHT_SCALE {
        public static final UUID SERVICE = MiBandProfile.uuid(0x181d);
        /**
         * The standard weight measurement characteristic.
         */
        public static final UUID CHAR_WEIGHT_MEASUREMENT = MiBandProfile.uuid(0x2a9d);
        public static final UUID CHAR_WEIGHT_SCALE_FEATURE = MiBandProfile.uuid(0x2a9e);
        public static final UUID CHAR_CURRENT_TIME = MiBandProfile.uuid(0x2a2b);
    }
}
