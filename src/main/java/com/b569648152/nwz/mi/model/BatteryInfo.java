package com.b569648152.nwz.mi.model;

/** The band's battery characteristic; its first byte is the charge in percent. */
public class BatteryInfo {

    private int level;

    public static BatteryInfo fromByteData(byte[] data) {
        BatteryInfo info = new BatteryInfo();
        // & 0xff reads the byte unsigned (0 to 255); an empty array throws.
        info.level = data[0] & 0xff;
        return info;
    }

    public int getLevel() {
        return level;
    }
}
