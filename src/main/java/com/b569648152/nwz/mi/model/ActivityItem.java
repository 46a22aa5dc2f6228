package com.b569648152.nwz.mi.model;

import java.io.ByteArrayOutputStream;
import java.util.GregorianCalendar;

/**
 * A block of the band's activity data: the 11-byte header (flag, start time as year-2000, month
 * from 0, day, hour, minute, second, then the total and this block's count of minutes, little
 * endian) and the minute records that follow it.
 */
public class ActivityItem {

    private final byte[] header;
    /**
     * Minute records pile up in arrival order; getDatas() returns a fresh copy each time.
     */
    private final ByteArrayOutputStream datas = new ByteArrayOutputStream();

    public ActivityItem(byte[] header) {
        this.header = header;
    }

    public void addData(byte[] data) {
        datas.write(data, 0, data.length);
    }

    public int getFlag() {
        return header[0] & 0xff;
    }

    public GregorianCalendar getTime() {
        // The month byte goes in unchanged, since GregorianCalendar also counts months from 0. The
        // header must hold at least 11 bytes, or reading it throws.
        return new GregorianCalendar(2000 + (header[1] & 0xff), header[2] & 0xff, header[3] & 0xff,
                header[4] & 0xff, header[5] & 0xff, header[6] & 0xff);
    }

    public int getTotalMinutes() {
        // Little endian: the bytes 0x40, 0x01 give 0x140, which is 320 minutes.
        return (header[7] & 0xff) | (header[8] & 0xff) << 8;
    }

    public int getCurrentMinutes() {
        return (header[9] & 0xff) | (header[10] & 0xff) << 8;
    }

    public byte[] getDatas() {
        return datas.toByteArray();
    }
}
