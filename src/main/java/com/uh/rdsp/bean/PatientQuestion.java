/*
 * Holds one patient question record, with address, content, ids, counters and user fields plus an
 * optional list of answers, and passes it between Android components through Parcel. writeToParcel
 * and the Parcel constructor share a fixed order of nineteen fields from addrcity to username.
 * isReply and harsDoctorInteractionAnswer are outside that order, so after a round trip the list
 * is null. isReply() decides from that list, not from the boolean that setReply stores.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PatientQuestion implements Parcelable{

    private String addrcity;
    private String addrcountry;
    private String addrprovince;
    private String content;
    private String createdate;
    private int doctoruid;
    private int id;
    private String imgurl;
    private int mid;
    private int num;
    private int parentid;
    private String phone;
    private int signtype;
    private String tousername;
    private int type;
    private String upnum;
    private int upstate;
    private String userid;
    private String username;

    /**
     * Written only by setReply; isReply() does not read it and the parcel does not carry it.
     */
    private boolean isReply;
    /**
     * The element type is an open wildcard; isReply() only checks whether the list is null and how
     * many elements it has.
     */
    private List<?> harsDoctorInteractionAnswer;


    /**
     * Leaves every String and the list null and every int 0, so isReply() returns false until a
     * non-empty answer list is set.
     */
    public PatientQuestion() {
    }

    /**
     * Reads the nineteen values in writeToParcel's order. Ints such as doctoruid, id, mid, num and
     * parentid use readInt at fixed positions, so a mismatch in order or type between the two
     * methods shifts all following values.
     */
    protected PatientQuestion(Parcel in) {
        addrcity = in.readString();
        addrcountry = in.readString();
        addrprovince = in.readString();
        content = in.readString();
        createdate = in.readString();
        doctoruid = in.readInt();
        id = in.readInt();
        imgurl = in.readString();
        mid = in.readInt();
        num = in.readInt();
        parentid = in.readInt();
        phone = in.readString();
        signtype = in.readInt();
        tousername = in.readString();
        type = in.readInt();
        upnum = in.readString();
        upstate = in.readInt();
        userid = in.readString();
        username = in.readString();
    }

    /**
     * Public static CREATOR that Android requires to rebuild PatientQuestion objects and arrays
     * from a Parcel.
     */
    public static final Creator<PatientQuestion> CREATOR = new Creator<PatientQuestion>() {
        @Override
        public PatientQuestion createFromParcel(Parcel in) {
            return new PatientQuestion(in);
        }

        @Override
        public PatientQuestion[] newArray(int size) {
            return new PatientQuestion[size];
        }
    };

    public String getAddrcity() {
        return addrcity;
    }

    public void setAddrcity(String addrcity) {
        this.addrcity = addrcity;
    }

    public String getAddrcountry() {
        return addrcountry;
    }

    public void setAddrcountry(String addrcountry) {
        this.addrcountry = addrcountry;
    }

    public String getAddrprovince() {
        return addrprovince;
    }

    public void setAddrprovince(String addrprovince) {
        this.addrprovince = addrprovince;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public int getDoctoruid() {
        return doctoruid;
    }

    public void setDoctoruid(int doctoruid) {
        this.doctoruid = doctoruid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSigntype() {
        return signtype;
    }

    public void setSigntype(int signtype) {
        this.signtype = signtype;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpnum() {
        return upnum;
    }

    public void setUpnum(String upnum) {
        this.upnum = upnum;
    }

    public int getUpstate() {
        return upstate;
    }

    public void setUpstate(int upstate) {
        this.upstate = upstate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * True only for a non-null list with at least one element: null gives false, an empty list
     * gives false, and a one-element list gives true.
     */
    public boolean isReply() {
        // the answer list is not parcelled, so it may be missing
        return harsDoctorInteractionAnswer != null && harsDoctorInteractionAnswer.size()!= 0;
    }

    /**
     * Stores the flag in isReply, but isReply() answers from the answer list, so calling this
     * alone does not change its result.
     */
    public void setReply(boolean reply) {
        isReply = reply;
    }

    public List<?> getHarsDoctorInteractionAnswer() {
        return harsDoctorInteractionAnswer;
    }

    public void setHarsDoctorInteractionAnswer(List<?> harsDoctorInteractionAnswer) {
        this.harsDoctorInteractionAnswer = harsDoctorInteractionAnswer;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly the nineteen fields the Parcel constructor reads, in the same order; the
     * isReply flag and the answer list are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addrcity);
        dest.writeString(addrcountry);
        dest.writeString(addrprovince);
        dest.writeString(content);
        dest.writeString(createdate);
        dest.writeInt(doctoruid);
        dest.writeInt(id);
        dest.writeString(imgurl);
        dest.writeInt(mid);
        dest.writeInt(num);
        dest.writeInt(parentid);
        dest.writeString(phone);
        dest.writeInt(signtype);
        dest.writeString(tousername);
        dest.writeInt(type);
        dest.writeString(upnum);
        dest.writeInt(upstate);
        dest.writeString(userid);
        dest.writeString(username);
    }
}
