/*
 * Holds one health promotion item and implements Parcelable so it can be written to and rebuilt
 * from an Android Parcel. Its only constructor takes a Parcel, so outside this package and its
 * subclasses, new instances come from CREATOR.createFromParcel and are then adjusted through
 * setters. writeToParcel and that constructor move the same twelve fields in the same order. The
 * Javadoc above the fields documents what each one holds.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthPromotion implements Parcelable
{
    /**
     * cdate is declared apart from the other fields but is parceled last, after adnumber, on both
     * the write and read side.
     */
    private String cdate;

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor. Its read
     * sequence must stay in step with writeToParcel, since a Parcel holds no field names and a
     * mismatch shifts every later value.
     */
    protected HealthPromotion(Parcel in) {
        content = in.readString();
        id = in.readInt();
        title = in.readString();
        startdate = in.readString();
        sn1 = in.readInt();
        state = in.readInt();
        createdate = in.readString();
        videonum = in.readString();
        enddate = in.readString();
        type = in.readInt();
        adnumber = in.readString();
        cdate = in.readString();
    }

    /**
     * Writes ints and Strings in a fixed order; a null String is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(startdate);
        dest.writeInt(sn1);
        dest.writeInt(state);
        dest.writeString(createdate);
        dest.writeString(videonum);
        dest.writeString(enddate);
        dest.writeInt(type);
        dest.writeString(adnumber);
        dest.writeString(cdate);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HealthPromotion> CREATOR = new Creator<HealthPromotion>() {
        @Override
        public HealthPromotion createFromParcel(Parcel in) {
            return new HealthPromotion(in);
        }

        @Override
        public HealthPromotion[] newArray(int size) {
            return new HealthPromotion[size];
        }
    };

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setSn1(int sn1) {
        this.sn1 = sn1;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setVideonum(String videonum) {
        this.videonum = videonum;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAdnumber(String adnumber) {
        this.adnumber = adnumber;
    }

    public String getContent() {

        return content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStartdate() {
        return startdate;
    }

    public int getSn1() {
        return sn1;
    }

    public int getState() {
        return state;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getVideonum() {
        return videonum;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getType() {
        return type;
    }

    public String getAdnumber() {
        return adnumber;
    }

    /**

     content	String	内容
     id	Integer	医疗新闻健康自增ID
     title	String	标题
     startdate	String	开始时间
     sn1	Integer	类型(1健康2保健操，新增类型时排序)
     state	Integer	状态(1.启用，2.禁用)
     createdate	String	创建时间
     videonum	String	视频URL
     type	Integer	图片 视频 转图集 标识
     1为视频类型
     2为图片类型
     3为转图集类型
     adnumber	String	广告时长
     startdate,enddate	string	时间
     */
    private String content ;
    private int id;
    private String title; // 标题
    private String startdate; // 开始时间
    private int sn1;
    private int state;
    private String createdate;
    private String videonum;
    private String enddate;
    private int type;
    /**
     * adnumber is a String even though the Javadoc describes it as an ad duration, so any
     * arithmetic on it needs parsing by the caller.
     */
    private String adnumber;

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getCdate() {
        return cdate;
    }
}
