/*
 * Carries one inspection report entry, eleven String fields plus the ints sn1 and id, and passes
 * it between Android components through Parcel. Its only declared constructor takes a Parcel, so
 * Java supplies no no-argument constructor. Fields are filled by that constructor or by the
 * setters and read back through matching getters. writeToParcel and the Parcel constructor walk
 * the fields in the same declared order, from doctorname to deptname.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 检查单实体
 */

public class InspectionReport implements Parcelable {
    /**
     * doctorname : string
     * spectype : string
     * sn1 : int
     * reportnum : string
     * hospitaluid : string
     * hospitalname : string
     * adnumber : string
     * id : int
     * specnum : string
     * item : string
     * hisid : string
     * cdate : string
     * deptname : string
     */

    private String doctorname;
    private String spectype;
    private int sn1;
    private String reportnum;
    private String hospitaluid;
    private String hospitalname;
    private String adnumber;
    private int id;
    private String specnum;
    private String item;
    private String hisid;
    private String cdate;
    private String deptname;

    /**
     * Reads the thirteen values in the sequence writeToParcel uses. sn1 and id are read with
     * readInt at positions three and eight, so moving either, or switching a field between String
     * and int in only one method, misreads every value after it.
     */
    protected InspectionReport(Parcel in) {
        doctorname = in.readString();
        spectype = in.readString();
        sn1 = in.readInt();
        reportnum = in.readString();
        hospitaluid = in.readString();
        hospitalname = in.readString();
        adnumber = in.readString();
        id = in.readInt();
        specnum = in.readString();
        item = in.readString();
        hisid = in.readString();
        cdate = in.readString();
        deptname = in.readString();
    }

    /**
     * Public static CREATOR that Android requires to rebuild InspectionReport objects and arrays
     * from a Parcel; it delegates to the protected constructor.
     */
    public static final Creator<InspectionReport> CREATOR = new Creator<InspectionReport>() {
        @Override
        public InspectionReport createFromParcel(Parcel in) {
            return new InspectionReport(in);
        }

        @Override
        public InspectionReport[] newArray(int size) {
            return new InspectionReport[size];
        }
    };

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public void setSpectype(String spectype) {
        this.spectype = spectype;
    }

    public void setSn1(int sn1) {
        this.sn1 = sn1;
    }

    public void setReportnum(String reportnum) {
        this.reportnum = reportnum;
    }

    public void setHospitaluid(String hospitaluid) {
        this.hospitaluid = hospitaluid;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public void setAdnumber(String adnumber) {
        this.adnumber = adnumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSpecnum(String specnum) {
        this.specnum = specnum;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setHisid(String hisid) {
        this.hisid = hisid;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getSpectype() {
        return spectype;
    }

    public int getSn1() {
        return sn1;
    }

    public String getReportnum() {
        return reportnum;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getAdnumber() {
        return adnumber;
    }

    public int getId() {
        return id;
    }

    public String getSpecnum() {
        return specnum;
    }

    public String getItem() {
        return item;
    }

    public String getHisid() {
        return hisid;
    }

    public String getCdate() {
        return cdate;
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
     * Mirrors the constructor's order exactly. cdate is sent as a plain String with no date
     * parsing, so the receiver gets whatever format was set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorname);
        dest.writeString(spectype);
        dest.writeInt(sn1);
        dest.writeString(reportnum);
        dest.writeString(hospitaluid);
        dest.writeString(hospitalname);
        dest.writeString(adnumber);
        dest.writeInt(id);
        dest.writeString(specnum);
        dest.writeString(item);
        dest.writeString(hisid);
        dest.writeString(cdate);
        dest.writeString(deptname);
    }
}
