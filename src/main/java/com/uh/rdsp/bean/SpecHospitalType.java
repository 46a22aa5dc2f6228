/*
 * Groups hospitals under one key: keyname labels the group and hosplist holds its Hospital
 * entries, with plain getters and setters and no Parcel support.
 */
package com.uh.rdsp.bean;

import java.util.List;

/**
 * 专科医院分类
 */

public class SpecHospitalType {

    /**
     * keyname : string
     * hosplist : [{"abbreviation":"string","address":"string","daynum":"string","distance":"string","grade":"string","hospitalname":"string","hosptype":"string","hosptypename":"string","id":"string","important":"string","information":"string","latitude":"string","logourl":"string","longitude":"string","ordertoday":"string","paystatus":"string","pictureurl":"string","telephoneno":"string","trafficlines":"string","type":"string"}]
     */

    private String keyname;
    /**
     * Stored and returned by reference with no copy, so changes made to the list from getHosplist
     * show up in this object.
     */
    private List<Hospital> hosplist;

    public List<Hospital> getHosplist() {
        return hosplist;
    }

    public void setHosplist(List<Hospital> hosplist) {
        this.hosplist = hosplist;
    }

    public String getKeyname() {
        return keyname;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }
}
