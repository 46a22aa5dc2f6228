/*
 * Holds one family member's record as String and int fields and lets Android pass it between
 * components through a Parcel. Most members are plain accessors over those fields. Three getters
 * instead work out display values on each call: a one-line age, sex and region summary, a masked
 * ID number, and a 0 or 1 flag taken from userelation and commonid. writeToParcel and the Parcel
 * constructor move the same 38 fields in the same order, and CREATOR calls that constructor to
 * rebuild instances, while the two Object fields are left out of the parcel.
 */
package com.uh.rdsp.bean.jkty;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FamilyMember implements Parcelable {

    private String ifvalidate;
    private String sqjgno;
    private String org_code;
    private String addrcity;
    private String addrcountry;
    private String address;
    private String addrprovince;
    private String age;
    private String birthdate;
    /**
     * Typed as Object and not written by writeToParcel, so blackdate comes back null on a copy
     * rebuilt from a Parcel; headerEntity below behaves the same way.
     */
    private Object blackdate;
    private String createdate;
    private String head;
    private Object headerEntity;
    private String id;
    private String idcard;
    private int isdefault;
    private int isdelete;
    private String lastdate;
    private String mailaddress;
    private String mainid;
    private int medicaretype;
    private String operator;
    private String operators;
    private int patienttype;
    private String phone;
    private String ptype;
    private int pullblack;
    private String ssn;
    private String userelation;
    private String userid;
    private String username;
    private String usersex;
    private String hospitalname;
    private String commonid;
    private String jzdz;
    private String jtdauid;
    /**
     * b_addr, b_idcard and flag have no setters, and their getters never read them because they
     * compute from other fields. Only the Parcel constructor assigns them, and writeToParcel sends
     * these stored values, not the computed ones.
     */
    private String b_addr;
    private String b_idcard;
    private int flag;
    private String patientcode;

    /**
     * Leaves every String and Object field null and every int field 0 until setters are called.
     */
    public FamilyMember() {
    }

    public String getJtdauid() {
        return jtdauid;
    }

    public void setJtdauid(String jtdauid) {
        this.jtdauid = jtdauid;
    }

    public String getIfvalidate() {
        return ifvalidate;
    }

    public void setIfvalidate(String ifvalidate) {
        this.ifvalidate = ifvalidate;
    }

    public String getSqjgno() {
        return sqjgno;
    }

    public void setSqjgno(String sqjgno) {
        this.sqjgno = sqjgno;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddrprovince() {
        return addrprovince;
    }

    public void setAddrprovince(String addrprovince) {
        this.addrprovince = addrprovince;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public Object getBlackdate() {
        return blackdate;
    }

    public void setBlackdate(Object blackdate) {
        this.blackdate = blackdate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Object getHeaderEntity() {
        return headerEntity;
    }

    public void setHeaderEntity(Object headerEntity) {
        this.headerEntity = headerEntity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getMailaddress() {
        return mailaddress;
    }

    public void setMailaddress(String mailaddress) {
        this.mailaddress = mailaddress;
    }

    public String getMainid() {
        return mainid;
    }

    public void setMainid(String mainid) {
        this.mainid = mainid;
    }

    public int getMedicaretype() {
        return medicaretype;
    }

    public void setMedicaretype(int medicaretype) {
        this.medicaretype = medicaretype;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public int getPatienttype() {
        return patienttype;
    }

    public void setPatienttype(int patienttype) {
        this.patienttype = patienttype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public int getPullblack() {
        return pullblack;
    }

    public void setPullblack(int pullblack) {
        this.pullblack = pullblack;
    }

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public String getUserelation() {
        return userelation;
    }

    public void setUserelation(String userelation) {
        this.userelation = userelation;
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

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public String getCommonid() {
        return commonid;
    }

    public String getJzdz() {
        return jzdz;
    }

    public void setJzdz(String jzdz) {
        this.jzdz = jzdz;
    }

    public void setCommonid(String commonid) {
        this.commonid = commonid;
    }

    public String getPatientcode() {
        return patientcode;
    }

    public void setPatientcode(String patientcode) {
        this.patientcode = patientcode;
    }

    /**
     * Rebuilds the summary on every call from age, usersex and the three region fields. A usersex
     * of exactly "1" gives 男, and any other value, null included, gives 女. addrprovince, addrcity
     * and addrcountry are joined in that order with no separator, and string concatenation renders
     * a null field as the text null. Example: age "30", usersex "1", region parts "A", "B", "C"
     * give "30岁 | 男 | ABC".
     */
    public String getB_addr() {
        String sex = "1".equals(usersex) ? "男" : "女";
        return age + "岁 | " + sex + " | " + addrprovince + addrcity + addrcountry;
    }

    public String getB_idcard() {
        // TextUtils.isEmpty covers both null and zero length, so length() is only reached on a
        // non-null string.
        if (!TextUtils.isEmpty(idcard) && idcard.length() >= 18) {
            // Keeps the first six characters, replaces indices 6 to 16 with eleven asterisks, and
            // keeps everything from index 17 on. Example: "123456789012345678" becomes
            // "123456***********8", still 18 characters. A 20-character value keeps its last three
            // characters.
            return idcard.substring(0, 6) + "***********" + idcard.substring(17);
        }
        // Any null, empty or shorter value yields 18 asterisks, so none of its characters are
        // shown.
        return "******************";
    }

    /**
     * Reads userelation and commonid each time and ignores the stored flag field. Calling equals
     * on the literal keeps a null userelation from throwing. Example: userelation null and
     * commonid "" fail both tests and give 1, while any relation with commonid "x" gives 0.
     */
    public int getFlag() {
        // 户主或已有 commonid 时返回 0，否则返回 1
        if ("户主".equals(userelation) || (commonid != null && commonid.length() > 0)) {
            return 0;
        }
        return 1;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls is the wire format, and the Parcel constructor reads the same
        // sequence. Adding, removing or moving a field must be done in both places, or every later
        // value shifts into the wrong field. Strings go through writeString, which can carry null,
        // and ints through writeInt.
        dest.writeString(this.ifvalidate);
        dest.writeString(this.sqjgno);
        dest.writeString(this.org_code);
        dest.writeString(this.addrcity);
        dest.writeString(this.addrcountry);
        dest.writeString(this.address);
        dest.writeString(this.addrprovince);
        dest.writeString(this.age);
        dest.writeString(this.birthdate);
        dest.writeString(this.createdate);
        dest.writeString(this.head);
        dest.writeString(this.id);
        dest.writeString(this.idcard);
        dest.writeInt(this.isdefault);
        dest.writeInt(this.isdelete);
        dest.writeString(this.lastdate);
        dest.writeString(this.mailaddress);
        dest.writeString(this.mainid);
        dest.writeInt(this.medicaretype);
        dest.writeString(this.operator);
        dest.writeString(this.operators);
        dest.writeInt(this.patienttype);
        dest.writeString(this.phone);
        dest.writeString(this.ptype);
        dest.writeInt(this.pullblack);
        dest.writeString(this.ssn);
        dest.writeString(this.userelation);
        dest.writeString(this.userid);
        dest.writeString(this.username);
        dest.writeString(this.usersex);
        dest.writeString(this.hospitalname);
        dest.writeString(this.commonid);
        dest.writeString(this.jzdz);
        dest.writeString(this.jtdauid);
        // These three writes send the stored fields, which stay null or 0 unless this object
        // itself was built from a Parcel. The computed getter values are not sent.
        dest.writeString(this.b_addr);
        dest.writeString(this.b_idcard);
        dest.writeInt(this.flag);
        dest.writeString(this.patientcode);
    }

    protected FamilyMember(Parcel in) {
        // Reads strictly in the order writeToParcel wrote, one readString per writeString and one
        // readInt per writeInt. A type or position mismatch corrupts every field after it.
        // blackdate and headerEntity keep their null defaults because they were never written.
        this.ifvalidate = in.readString();
        this.sqjgno = in.readString();
        this.org_code = in.readString();
        this.addrcity = in.readString();
        this.addrcountry = in.readString();
        this.address = in.readString();
        this.addrprovince = in.readString();
        this.age = in.readString();
        this.birthdate = in.readString();
        this.createdate = in.readString();
        this.head = in.readString();
        this.id = in.readString();
        this.idcard = in.readString();
        this.isdefault = in.readInt();
        this.isdelete = in.readInt();
        this.lastdate = in.readString();
        this.mailaddress = in.readString();
        this.mainid = in.readString();
        this.medicaretype = in.readInt();
        this.operator = in.readString();
        this.operators = in.readString();
        this.patienttype = in.readInt();
        this.phone = in.readString();
        this.ptype = in.readString();
        this.pullblack = in.readInt();
        this.ssn = in.readString();
        this.userelation = in.readString();
        this.userid = in.readString();
        this.username = in.readString();
        this.usersex = in.readString();
        this.hospitalname = in.readString();
        this.commonid = in.readString();
        this.jzdz = in.readString();
        this.jtdauid = in.readString();
        // Restores the stored b_addr, b_idcard and flag values. Their getters still recompute from
        // the other restored fields, so these values do not change what the getters return.
        this.b_addr = in.readString();
        this.b_idcard = in.readString();
        this.flag = in.readInt();
        this.patientcode = in.readString();
    }

    /**
     * Parcelable requires this public static field. Android looks it up by name to rebuild
     * FamilyMember objects and arrays of them from a Parcel.
     */
    public static final Creator<FamilyMember> CREATOR = new Creator<FamilyMember>() {
        @Override
        public FamilyMember createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so all field order rules live in one place.
            return new FamilyMember(source);
        }

        @Override
        public FamilyMember[] newArray(int size) {
            // Allocates an array of the given size with every slot null; the caller fills the
            // slots.
            return new FamilyMember[size];
        }
    };
}
