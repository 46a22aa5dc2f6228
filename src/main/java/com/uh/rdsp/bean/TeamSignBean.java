/*
 * Holds a flat record of many string and int values, plus lists of TeamPackage and TeamMember
 * objects, and carries it between Android components as a Parcelable. writeToParcel and the
 * protected parcel constructor must handle the fields in the same order. teampackages goes last
 * and is nested through TeamPackage's own CREATOR, so that class writes and rebuilds each package.
 * jysj, teamadviser and teammember are reachable only through their accessors; they are not part
 * of the parcel, so a copy rebuilt by CREATOR has them null. Apart from parceling, every method
 * just reads or replaces one field.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields have no defaults or validation: strings start null and ints start at 0 until they are set
 * or read from a parcel.
 */
public class TeamSignBean implements Parcelable {

    private String bz;
    private String dagljgdm;
    private String dagljgudm;
    private String djsj;
    private String djysbh;
    private String djysubh;
    private String djysxm;
    private String docrank;
    /**
     * Stored as an int, so it is parceled with writeInt and readInt rather than as a string, and
     * an unset id reads as 0.
     */
    private int id;
    private String jkdaid;
    private String jkdauid;
    private String jtdaid;
    private String jtdauid;
    /**
     * Typed as Object. writeToParcel does not write it, so a copy rebuilt from a parcel has it
     * null.
     */
    private Object jysj;
    private String jyyy;
    private String pictureurl;
    private String qyid;
    private String qyjgdm;
    private String qyjgudm;
    private String qysj;
    private String qytdbh;
    private String qytdmc;
    private String qytdubh;
    private String qyysbh;
    private String qyysubh;
    private String qyysxm;
    /**
     * Also an int; 0 is both the default and a value that can be stored, so the two cannot be told
     * apart.
     */
    private int qyzt;
    private String resume;
    private String sjscsj;
    private String skill;
    private String teamintro;
    private String teamname;
    private String teamspecil;
    private String userid;
    private String xgbz;
    private String xm;
    private String zjhm;
    private String zjlx;

    /**
     * Each element is a TeamPackage, which is itself Parcelable; that is what lets writeTypedList
     * and createTypedArrayList move the whole list.
     */
    private List<TeamPackage> teampackages;


    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getDagljgdm() {
        return dagljgdm;
    }

    public void setDagljgdm(String dagljgdm) {
        this.dagljgdm = dagljgdm;
    }

    public String getDagljgudm() {
        return dagljgudm;
    }

    public void setDagljgudm(String dagljgudm) {
        this.dagljgudm = dagljgudm;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getDjysbh() {
        return djysbh;
    }

    public void setDjysbh(String djysbh) {
        this.djysbh = djysbh;
    }

    public String getDjysubh() {
        return djysubh;
    }

    public void setDjysubh(String djysubh) {
        this.djysubh = djysubh;
    }

    public String getDjysxm() {
        return djysxm;
    }

    public void setDjysxm(String djysxm) {
        this.djysxm = djysxm;
    }

    public String getDocrank() {
        return docrank;
    }

    public void setDocrank(String docrank) {
        this.docrank = docrank;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJkdaid() {
        return jkdaid;
    }

    public void setJkdaid(String jkdaid) {
        this.jkdaid = jkdaid;
    }

    public String getJkdauid() {
        return jkdauid;
    }

    public void setJkdauid(String jkdauid) {
        this.jkdauid = jkdauid;
    }

    public String getJtdaid() {
        return jtdaid;
    }

    public void setJtdaid(String jtdaid) {
        this.jtdaid = jtdaid;
    }

    public String getJtdauid() {
        return jtdauid;
    }

    public void setJtdauid(String jtdauid) {
        this.jtdauid = jtdauid;
    }

    /**
     * Returns whatever object was stored, so callers must check its runtime type themselves.
     */
    public Object getJysj() {
        return jysj;
    }

    public void setJysj(Object jysj) {
        this.jysj = jysj;
    }

    public String getJyyy() {
        return jyyy;
    }

    public void setJyyy(String jyyy) {
        this.jyyy = jyyy;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public String getQyjgdm() {
        return qyjgdm;
    }

    public void setQyjgdm(String qyjgdm) {
        this.qyjgdm = qyjgdm;
    }

    public String getQyjgudm() {
        return qyjgudm;
    }

    public void setQyjgudm(String qyjgudm) {
        this.qyjgudm = qyjgudm;
    }

    public String getQysj() {
        return qysj;
    }

    public void setQysj(String qysj) {
        this.qysj = qysj;
    }

    public String getQytdbh() {
        return qytdbh;
    }

    public void setQytdbh(String qytdbh) {
        this.qytdbh = qytdbh;
    }

    public String getQytdmc() {
        return qytdmc;
    }

    public void setQytdmc(String qytdmc) {
        this.qytdmc = qytdmc;
    }

    public String getQytdubh() {
        return qytdubh;
    }

    public void setQytdubh(String qytdubh) {
        this.qytdubh = qytdubh;
    }

    public String getQyysbh() {
        return qyysbh;
    }

    public void setQyysbh(String qyysbh) {
        this.qyysbh = qyysbh;
    }

    public String getQyysubh() {
        return qyysubh;
    }

    public void setQyysubh(String qyysubh) {
        this.qyysubh = qyysubh;
    }

    public String getQyysxm() {
        return qyysxm;
    }

    public void setQyysxm(String qyysxm) {
        this.qyysxm = qyysxm;
    }

    public int getQyzt() {
        return qyzt;
    }

    public void setQyzt(int qyzt) {
        this.qyzt = qyzt;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getSjscsj() {
        return sjscsj;
    }

    public void setSjscsj(String sjscsj) {
        this.sjscsj = sjscsj;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getTeamintro() {
        return teamintro;
    }

    public void setTeamintro(String teamintro) {
        this.teamintro = teamintro;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getTeamspecil() {
        return teamspecil;
    }

    public void setTeamspecil(String teamspecil) {
        this.teamspecil = teamspecil;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getXgbz() {
        return xgbz;
    }

    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    /**
     * writeToParcel writes neither list, so both are null after unparceling even if they were set
     * before.
     */
    private List<TeamMember> teamadviser;
    private List<TeamMember> teammember;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are seen by this
     * bean.
     */
    public List<TeamMember> getTeamadviser() {
        return teamadviser;
    }

    public void setTeamadviser(List<TeamMember> teamadviser) {
        this.teamadviser = teamadviser;
    }

    public List<TeamMember> getTeammember() {
        return teammember;
    }

    public void setTeammember(List<TeamMember> teammember) {
        this.teammember = teammember;
    }

    public List<TeamPackage> getTeampackages() {
        return teampackages;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show up here and in the
     * next writeToParcel.
     */
    public void setTeampackages(List<TeamPackage> teampackages) {
        this.teampackages = teampackages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bz);
        dest.writeString(this.dagljgdm);
        dest.writeString(this.dagljgudm);
        dest.writeString(this.djsj);
        dest.writeString(this.djysbh);
        dest.writeString(this.djysubh);
        dest.writeString(this.djysxm);
        dest.writeString(this.docrank);
        // id and qyzt are the only ints in the sequence, so their positions must match the readInt
        // calls in the constructor.
        dest.writeInt(this.id);
        dest.writeString(this.jkdaid);
        dest.writeString(this.jkdauid);
        dest.writeString(this.jtdaid);
        dest.writeString(this.jtdauid);
        dest.writeString(this.jyyy);
        dest.writeString(this.pictureurl);
        dest.writeString(this.qyid);
        dest.writeString(this.qyjgdm);
        dest.writeString(this.qyjgudm);
        dest.writeString(this.qysj);
        dest.writeString(this.qytdbh);
        dest.writeString(this.qytdmc);
        dest.writeString(this.qytdubh);
        dest.writeString(this.qyysbh);
        dest.writeString(this.qyysubh);
        dest.writeString(this.qyysxm);
        dest.writeInt(this.qyzt);
        dest.writeString(this.resume);
        dest.writeString(this.sjscsj);
        dest.writeString(this.skill);
        dest.writeString(this.teamintro);
        dest.writeString(this.teamname);
        dest.writeString(this.teamspecil);
        dest.writeString(this.userid);
        dest.writeString(this.xgbz);
        dest.writeString(this.xm);
        dest.writeString(this.zjhm);
        dest.writeString(this.zjlx);
        // Written last. A null list is recorded as a -1 count, and TeamPackage.writeToParcel
        // flattens each element.
        dest.writeTypedList(this.teampackages);
    }

    /**
     * Mirrors writeToParcel read for read, so adding a field means adding it at the same position
     * in both methods.
     */
    protected TeamSignBean(Parcel in) {
        this.bz = in.readString();
        this.dagljgdm = in.readString();
        this.dagljgudm = in.readString();
        this.djsj = in.readString();
        this.djysbh = in.readString();
        this.djysubh = in.readString();
        this.djysxm = in.readString();
        this.docrank = in.readString();
        this.id = in.readInt();
        this.jkdaid = in.readString();
        this.jkdauid = in.readString();
        this.jtdaid = in.readString();
        this.jtdauid = in.readString();
        this.jyyy = in.readString();
        this.pictureurl = in.readString();
        this.qyid = in.readString();
        this.qyjgdm = in.readString();
        this.qyjgudm = in.readString();
        this.qysj = in.readString();
        this.qytdbh = in.readString();
        this.qytdmc = in.readString();
        this.qytdubh = in.readString();
        this.qyysbh = in.readString();
        this.qyysubh = in.readString();
        this.qyysxm = in.readString();
        this.qyzt = in.readInt();
        this.resume = in.readString();
        this.sjscsj = in.readString();
        this.skill = in.readString();
        this.teamintro = in.readString();
        this.teamname = in.readString();
        this.teamspecil = in.readString();
        this.userid = in.readString();
        this.xgbz = in.readString();
        this.xm = in.readString();
        this.zjhm = in.readString();
        this.zjlx = in.readString();
        // Reads the count and rebuilds each element via TeamPackage.CREATOR; a -1 count gives null
        // and 0 gives an empty list.
        this.teampackages = in.createTypedArrayList(TeamPackage.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances, including when
     * a TeamSignBean is nested in another parcel.
     */
    public static final Creator<TeamSignBean> CREATOR = new Creator<TeamSignBean>() {
        @Override
        public TeamSignBean createFromParcel(Parcel source) {
            return new TeamSignBean(source);
        }

        @Override
        public TeamSignBean[] newArray(int size) {
            // Only allocates an array of nulls of the given size; the framework fills it in.
            return new TeamSignBean[size];
        }
    };
}
