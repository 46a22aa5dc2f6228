package com.b569648152.nwz.mi.model;

import java.nio.charset.StandardCharsets;

/**
 * The user profile written to the band: id, gender, age, height (cm), weight (kg), type and a
 * name of up to 10 bytes, closed by a CRC-8 mixed with the band's address.
 */
public class UserInfo {

    private final int uid, gender, age, height, weight, type;
    private final String alias;

    public UserInfo(int uid, int gender, int age, int height, int weight, String alias, int type) {
        this.uid = uid;
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
        // A null alias writes an empty name, so bytes 9 to 18 stay 0.
        this.alias = alias == null ? "" : alias;
        this.type = type;
    }

    /** The 20 bytes for the band with that address ("88:0F:10:..."). */
    public byte[] getBytes(String address) {
        byte[] bytes = new byte[20];
        for (int i = 0; i < 4; i++) {
            // uid goes in little endian: 0x12345678 is written as 78 56 34 12.
            bytes[i] = (byte) (uid >> (8 * i));
        }
        bytes[4] = (byte) gender;
        bytes[5] = (byte) age;
        bytes[6] = (byte) height;
        // Each field keeps only its low 8 bits, so a height of 300 would be sent as 44.
        bytes[7] = (byte) weight;
        bytes[8] = (byte) type;
        byte[] name = alias.getBytes(StandardCharsets.UTF_8);
        // Names longer than 10 UTF-8 bytes are cut at 10; shorter ones leave the remaining bytes
        // at 0.
        System.arraycopy(name, 0, bytes, 9, Math.min(name.length, 10));
        // The last two characters of the address are read as hex, so "...:3A" gives 0x3A. If they
        // are not hex, or the address is shorter, this throws.
        int last = Integer.parseInt(address.substring(address.length() - 2), 16);
        // The CRC covers bytes 0 to 18; byte 19 holds the CRC xor'ed with the address byte.
        bytes[19] = (byte) (crc8(bytes, 19) ^ last);
        return bytes;
    }

    private static int crc8(byte[] bytes, int length) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                boolean mix = ((crc ^ b) & 1) != 0;
                crc >>>= 1;
                if (mix) {
                    // 0x8c is the polynomial x^8+x^5+x^4+1 bit-reversed, since bits are taken low
                    // first; the CRC starts from 0.
                    crc ^= 0x8c;
                }
                b >>>= 1;
            }
        }
        return crc;
    }
}
