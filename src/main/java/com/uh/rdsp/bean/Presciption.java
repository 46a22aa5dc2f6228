/*
 * Holds one prescription record, ten String fields from id to deptname, and passes it between
 * Android components through Parcel. Every field is a String, so the Parcel constructor and
 * writeToParcel use readString and writeString throughout, in the same order. Its only declared
 * constructor takes a Parcel, so Java supplies no no-argument one.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人中心处方单
 */

public class Presciption implements Parcelable {
    /**
     * {
     "id":"string",
     "diagnosisdate":"string",
     "result":"string",
     "doctorname":"string",
     "username":"string",
     "deptuid":"string",
     "doctoruid":"string",
     "hospitaluid":"string",
     "hospitalname":"string",
     "deptname":"string"
     }
     */

    private String id;
    private String diagnosisdate;
    private String result;
    private String doctorname;
    private String username;
    private String deptuid;
    private String doctoruid;
    private String hospitaluid;
    private String hospitalname;
    private String deptname;

    /**
     * Assigns values by position, since the Parcel holds no field names. Swapping the
     * diagnosisdate and result lines here but not in writeToParcel would put each value in the
     * other's field.
     */
    protected Presciption(Parcel in) {
        id = in.readString();
        diagnosisdate = in.readString();
        result = in.readString();
        doctorname = in.readString();
        username = in.readString();
        deptuid = in.readString();
        doctoruid = in.readString();
        hospitaluid = in.readString();
        hospitalname = in.readString();
        deptname = in.readString();
    }

    /**
     * Public static CREATOR that Android requires to rebuild Presciption objects and arrays from a
     * Parcel.
     */
    public static final Creator<Presciption> CREATOR = new Creator<Presciption>() {
        @Override
        public Presciption createFromParcel(Parcel in) {
            return new Presciption(in);
        }

        @Override
        public Presciption[] newArray(int size) {
            return new Presciption[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setDiagnosisdate(String diagnosisdate) {
        this.diagnosisdate = diagnosisdate;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDeptuid(String deptuid) {
        this.deptuid = deptuid;
    }

    public void setDoctoruid(String doctoruid) {
        this.doctoruid = doctoruid;
    }

    public void setHospitaluid(String hospitaluid) {
        this.hospitaluid = hospitaluid;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getId() {
        return id;
    }

    public String getDiagnosisdate() {
        return diagnosisdate;
    }

    public String getResult() {
        return result;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getUsername() {
        return username;
    }

    public String getDeptuid() {
        return deptuid;
    }

    public String getDoctoruid() {
        return doctoruid;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getDeptname() {
        return deptname;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings in the order the constructor reads them. Null fields pass through,
     * because writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(diagnosisdate);
        dest.writeString(result);
        dest.writeString(doctorname);
        dest.writeString(username);
        dest.writeString(deptuid);
        dest.writeString(doctoruid);
        dest.writeString(hospitaluid);
        dest.writeString(hospitalname);
        dest.writeString(deptname);
    }
}
