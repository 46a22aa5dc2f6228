/*
 * Pairs a relation code with its display name and makes the pair Parcelable so it can be passed in
 * a Bundle. The two-argument constructor builds it in code, and the Parcel constructor, reached
 * via CREATOR, rebuilds it.
 */
package com.uh.rdsp.bean.jkty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One family relation code and its name.
 */
public class FamilyRelationShip implements Parcelable {
    private String keyid;
    private String keyname;

    public String getKeyid() {
        return keyid;
    }

    public String getKeyname() {
        return keyname;
    }

    /**
     * Kept for code that creates the object empty, since declaring the other constructors removes
     * Java's implicit one.
     */
    public FamilyRelationShip() {
    }

    public FamilyRelationShip(String keyid, String keyname) {
        this.keyid = keyid;
        this.keyname = keyname;
    }

    /**
     * Reads keyid, then keyname, the same order writeToParcel writes them.
     */
    protected FamilyRelationShip(Parcel in) {
        keyid = in.readString();
        keyname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyid);
        dest.writeString(keyname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FamilyRelationShip> CREATOR = new Creator<FamilyRelationShip>() {
        @Override
        public FamilyRelationShip createFromParcel(Parcel in) {
            return new FamilyRelationShip(in);
        }

        @Override
        public FamilyRelationShip[] newArray(int size) {
            return new FamilyRelationShip[size];
        }
    };
}
