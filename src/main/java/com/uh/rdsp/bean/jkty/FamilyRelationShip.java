package com.uh.rdsp.bean.jkty;

/**
 * One family relation code and its name.
 */
public class FamilyRelationShip {
    private String keyid;
    private String keyname;

    public String getKeyid() {
        return keyid;
    }

    public String getKeyname() {
        return keyname;
    }
}
