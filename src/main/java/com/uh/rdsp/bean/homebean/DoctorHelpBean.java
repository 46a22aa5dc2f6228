/*
 * Carries one help entry across Android Parcel boundaries: writeToParcel flattens the six fields,
 * and CREATOR rebuilds an instance through the protected Parcel constructor. The fields are
 * primitive ints behind Integer accessors, so values are boxed when read and unboxed when set.
 */
package com.uh.rdsp.bean.homebean;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorHelpBean implements Parcelable {

    private int id;
    private String name;
    private String subtitle;
    private int sortid;
    private int parentid;
    private String imgurl;

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, string, int, int,
     * string). Reordering or adding a field on one side only shifts every later read.
     */
    protected DoctorHelpBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        subtitle = in.readString();
        sortid = in.readInt();
        parentid = in.readInt();
        imgurl = in.readString();
    }

    public static final Creator<DoctorHelpBean> CREATOR = new Creator<DoctorHelpBean>() {
        @Override
        public DoctorHelpBean createFromParcel(Parcel in) {
            return new DoctorHelpBean(in);
        }

        @Override
        public DoctorHelpBean[] newArray(int size) {
            return new DoctorHelpBean[size];
        }
    };

    public Integer getId() {
        return id;
    }

    /**
     * Unboxing means passing null throws NullPointerException instead of storing anything; the
     * same holds for the other Integer setters.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getSortid() {
        return sortid;
    }

    public void setSortid(Integer sortid) {
        this.sortid = sortid;
    }

    public Integer getParentid() {
        return parentid;
    }

    public void setParentid(Integer parentid) {
        this.parentid = parentid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeInt(sortid);
        dest.writeInt(parentid);
        dest.writeString(imgurl);
    }

}
