/*
 * One help notice (id, title and creation date) that can travel between screens in a Bundle
 * through Parcelable. The constructor and writeToParcel must read and write the fields in the same
 * order.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One treatment notice of the help list.
 */
public class HelpBean implements Parcelable {
    private int id;
    private String title;
    private String createdate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedate() {
        return createdate;
    }

    protected HelpBean(Parcel in) {
        // Reads in the order that writeToParcel writes: the int id, then title, then createdate.
        // Changing the order on one side only would mix up the fields.
        id = in.readInt();
        title = in.readString();
        createdate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(createdate);
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild HelpBean objects and arrays from a parcel.
     */
    public static final Creator<HelpBean> CREATOR = new Creator<HelpBean>() {
        @Override
        public HelpBean createFromParcel(Parcel in) {
            return new HelpBean(in);
        }

        @Override
        public HelpBean[] newArray(int size) {
            return new HelpBean[size];
        }
    };
}
