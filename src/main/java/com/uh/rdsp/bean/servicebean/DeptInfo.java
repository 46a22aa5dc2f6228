/*
 * Holds one department's details (name, hospital, contact, media links and descriptive text) and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fifteen
 * fields into a Parcel in a fixed order, and CREATOR rebuilds an instance by handing that Parcel
 * to the protected constructor, which reads them back in the same order. Accessors expose the
 * fields, some with setters and some read-only.
 */
package com.uh.rdsp.bean.servicebean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeptInfo implements Parcelable {
    private String address;// 地址
    private String createdate;
    private String dept_vedio;
    private String deptname;// 科室名称，
    /**
     * Numeric id, unlike the other identifiers here, which are strings; it is the only field
     * parcelled with readInt and writeInt.
     */
    private int deptuid;// 科室id，

    private String hospitalname;// 医院名称，
    private String hospitaluid;// 医院id
    private String id;
    private String instruction;// 科室简介

    private String logo;// 科室logo
    private String pictureurl;// 科室背景图片
    private String telephoneno;// 服务热线
    private String zonename;// 所属地区
    private String vedio_picurl;//视频封面
    private String logourl;

    /**
     * The only constructor, so outside its package and subclasses new instances come from CREATOR.
     * Reads must follow exactly the order and types used in writeToParcel: a Parcel carries no
     * field names, so swapping two lines would silently put one field's value into another, and
     * reading an int where a string was written would shift every later field.
     */
    protected DeptInfo(Parcel in) {
        address = in.readString();
        createdate = in.readString();
        dept_vedio = in.readString();
        deptname = in.readString();
        deptuid = in.readInt();
        hospitalname = in.readString();
        hospitaluid = in.readString();
        id = in.readString();
        instruction = in.readString();
        logo = in.readString();
        pictureurl = in.readString();
        telephoneno = in.readString();
        zonename = in.readString();
        // Like id and hospitaluid, these last two have getters but no setters here, so within this
        // class only this constructor assigns them.
        vedio_picurl = in.readString();
        logourl = in.readString();
    }

    public String getLogourl() {
        return logourl;
    }

    public String getVedio_picurl() {
        return vedio_picurl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getDeptVedio() {
        return dept_vedio;
    }

    public void setDeptVedio(String dept_vedio) {
        this.dept_vedio = dept_vedio;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public int getDeptuid() {
        return deptuid;
    }

    public void setDeptuid(int deptuid) {
        this.deptuid = deptuid;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getId() {
        return id;
    }

    public String getHospitaluid() {
        return hospitaluid;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getTelephoneno() {
        return telephoneno;
    }

    public void setTelephoneno(String telephoneno) {
        this.telephoneno = telephoneno;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    /**
     * Writes each field in the same sequence the Parcel constructor reads them, so any new field
     * must be added at the same position in both methods. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(createdate);
        dest.writeString(dept_vedio);
        dest.writeString(deptname);
        dest.writeInt(deptuid);
        dest.writeString(hospitalname);
        dest.writeString(hospitaluid);
        dest.writeString(id);
        dest.writeString(instruction);
        dest.writeString(logo);
        dest.writeString(pictureurl);
        dest.writeString(telephoneno);
        dest.writeString(zonename);
        dest.writeString(vedio_picurl);
        dest.writeString(logourl);
    }

    /**
     * Zero says the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild a DeptInfo from a Parcel and to size
     * arrays of them.
     */
    public static final Creator<DeptInfo> CREATOR = new Creator<DeptInfo>() {
        @Override
        public DeptInfo createFromParcel(Parcel in) {
            return new DeptInfo(in);
        }

        @Override
        public DeptInfo[] newArray(int size) {
            return new DeptInfo[size];
        }
    };
}
