/*
 * The signed-in user as the sign-in calls return it: ids, credentials, personal details and an
 * address split into province, city, country and street. Fields are read through getters only.
 * HosServiceBindBean also carries it as the account that already exists for a patient.
 */
package com.uh.rdsp.bean;

/**
 * The signed-in user as the sign-in calls answer it.
 */
public class Login_Result {
    /**
     * Two separate ids, id and userid, come in the same reply.
     */
    private String id;
    private String userid;
    private String userpwd;
    private String username;
    private String phone;
    private String idcard;
    private String gender;
    private String birthdate;
    private String headimg;
    /**
     * The address is split into province, city and country, with the street in address.
     */
    private String addrprovince;
    private String addrcity;
    private String addrcountry;
    private String address;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getAddrprovince() {
        return addrprovince;
    }

    public String getAddrcity() {
        return addrcity;
    }

    public String getAddrcountry() {
        return addrcountry;
    }

    public String getAddress() {
        return address;
    }
}
