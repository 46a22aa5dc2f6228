/*
 * Holds one health news article and makes it Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel flattens the eight fields, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.uh.rdsp.bean.homebean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article of the health news.
 */
public class HealNewsBean implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String creatorname;
    private String createtime;
    private String imagesurl;
    private String shareurl;
    private String sharepic;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatorname() {
        return creatorname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImagesurl() {
        return imagesurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getSharepic() {
        return sharepic;
    }

    public HealNewsBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: an int, then seven strings.
     * Swapping two lines here without the matching swap there silently mixes up fields such as
     * title and content.
     */
    protected HealNewsBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        creatorname = in.readString();
        createtime = in.readString();
        imagesurl = in.readString();
        shareurl = in.readString();
        sharepic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(creatorname);
        dest.writeString(createtime);
        dest.writeString(imagesurl);
        dest.writeString(shareurl);
        dest.writeString(sharepic);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR, and Android looks it up by name when
     * unparcelling, so renaming it breaks reading the bean back.
     */
    public static final Creator<HealNewsBean> CREATOR = new Creator<HealNewsBean>() {
        @Override
        public HealNewsBean createFromParcel(Parcel in) {
            return new HealNewsBean(in);
        }

        @Override
        public HealNewsBean[] newArray(int size) {
            return new HealNewsBean[size];
        }
    };
}
