/*
 * Carries the settings for one list screen: a title, a request name and body, an item layout
 * resource id, an item class name, a paging flag, and the message and image to show when there is
 * no data. The public constructor fills the first five and turns paging on, leaving emptyMsg null
 * and emptyImg 0 until their setters run. It implements Parcelable so it can be written into an
 * Android Parcel and rebuilt from it. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FragmentParam implements Parcelable {

    private String title;
    private String requestName;
    private String requestBody;
    private int itemLayoutId;
    private String itemClassName;
    private boolean page; // 是否需要分页
    private String emptyMsg; // 没有数据时，显示的内容
    private int emptyImg; // 没有数据时，显示的图片

    public FragmentParam(String title, String requestName, String requestBody, int itemLayoutId,
                         String itemClassName) {
        super();
        this.title = title;
        this.requestName = requestName;
        this.requestBody = requestBody;
        this.itemLayoutId = itemLayoutId;
        this.itemClassName = itemClassName;
        // Paging is on by default; call setPage(false) after construction to turn it off.
        this.page = true;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side, or
     * adding a field to only one side, shifts every later value.
     */
    protected FragmentParam(Parcel in) {
        title = in.readString();
        requestName = in.readString();
        requestBody = in.readString();
        itemLayoutId = in.readInt();
        itemClassName = in.readString();
        // The flag travels as one byte, and any nonzero byte reads back as true.
        page = in.readByte() != 0;
        emptyMsg = in.readString();
        emptyImg = in.readInt();
    }

    /**
     * Android's Parcel looks up this public static CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<FragmentParam> CREATOR = new Creator<FragmentParam>() {
        @Override
        public FragmentParam createFromParcel(Parcel in) {
            return new FragmentParam(in);
        }

        @Override
        public FragmentParam[] newArray(int size) {
            return new FragmentParam[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public String getItemClassName() {
        return itemClassName;
    }

    public void setItemClassName(String itemClassName) {
        this.itemClassName = itemClassName;
    }

    public boolean isPage() {
        return page;
    }

    public void setPage(boolean page) {
        this.page = page;
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    public int getEmptyImg() {
        return emptyImg;
    }

    public void setEmptyImg(int emptyImg) {
        this.emptyImg = emptyImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(requestName);
        dest.writeString(requestBody);
        dest.writeInt(itemLayoutId);
        dest.writeString(itemClassName);
        dest.writeByte((byte) (page ? 1 : 0));
        dest.writeString(emptyMsg);
        dest.writeInt(emptyImg);
    }
}
