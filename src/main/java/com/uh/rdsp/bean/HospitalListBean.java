/*
 * Holds one hospital row with getters only: the id, name, address, phone, and two image addresses.
 */
package com.uh.rdsp.bean;

/**
 * One hospital of a hospital list (hot hospitals, favourites).
 */
public class HospitalListBean {
    private String id;
    private String hospitalname;
    private String address;
    private String telephoneno;
    /**
     * pictureurl and logourl are two separate images, a picture and a logo.
     */
    private String pictureurl;
    private String logourl;

    public String getId() {
        return id;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephoneno() {
        return telephoneno;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public String getLogourl() {
        return logourl;
    }
}
