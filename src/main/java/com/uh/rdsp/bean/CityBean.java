/*
 * Holds one city entry as a mutable pair of strings: an id and a display name, each read and
 * written through its own getter and setter.
 */
package com.uh.rdsp.bean;

/**
 * @ClassName: CityBean
 * @Description: 市的数据结构
 */
public class CityBean {
    private String addrcountry;
    private String addrcountryid;

    /**
     * The id comes first and the name second, the reverse of the field order, as in new
     * CityBean("1401", "太原市").
     */
    public CityBean(String addrcountryid, String addrcountry){
        this.addrcountry = addrcountry;
        this.addrcountryid = addrcountryid;
    }

    public String getAddrcountry() {
        return addrcountry;
    }

    public void setAddrcountry(String addrcountry) {
        this.addrcountry = addrcountry;
    }

    public String getAddrcountryid() {
        return addrcountryid;
    }

    public void setAddrcountryid(String addrcountryid) {
        this.addrcountryid = addrcountryid;
    }
}
