/*
 * Carries one record of 41 fields, with a getter and a setter for each field and no other logic.
 * Nothing is checked, converted or derived, so each getter returns exactly what its setter last
 * stored, or null if nothing was set. The fields come in three kinds: Object fields with no fixed
 * type, boxed Integer fields, and String fields. The two date fields are among the Strings and are
 * kept as plain text.
 */
package com.uh.rdsp.bean;

public class AlldoctorBean {

    /**
     * The Object fields, addrcity here and the others declared as Object, accept any value with no
     * compile-time check. Their getters return Object, so callers must test or cast the result. A
     * wrong cast fails only at run time, with ClassCastException.
     */
    private Object addrcity;
    private Object addrcountry;
    private Object address;
    private Object addrprovince;
    /**
     * The Integer fields are boxed and start as null. Unboxing a null one fails: int a =
     * bean.getAge() on a new instance throws NullPointerException. Read them into Integer, or
     * check for null before using them as int.
     */
    private Integer age;
    private Object aliases;
    private Object birthdate;
    private Object blackdate;
    /**
     * createdate and lastdate are ordinary Strings. No parsing or format check happens here, so
     * empty or malformed text is kept and returned unchanged.
     */
    private String createdate;
    private String deptname;
    private String doctorname;
    private String doctorrank;
    private Integer gender;
    private String headimg;
    private String hospitalname;
    private Integer id;
    private Object idcard;
    private Integer ifgetmsg;
    private Object imei;
    private Object imsi;
    /**
     * isdeleted, pullblack, loginstate and ifgetmsg are Integers, not booleans. Any int value or
     * null can be stored, and this class gives no meaning to particular values.
     */
    private Integer isdeleted;
    private String lastdate;
    private Integer loginstate;
    private Object mailaddress;
    private Object medicaretype;
    private Object operator;
    private Object operators;
    private Integer patienttype;
    private String phone;
    private String pictureurl;
    private Integer pullblack;
    private Integer sid;
    /**
     * sn1 is an Integer here but a String in the Fragment list bean classes, so moving it between
     * those types needs an explicit conversion.
     */
    private Integer sn1;
    private Object socialcode;
    private Object ssn;
    /**
     * userid, username and uuid are Strings while id and sid are Integers. None of them is checked
     * for format or uniqueness here.
     */
    private String userid;
    private String username;
    private String userpwd;
    private String uuid;
    private Object vercount;
    private Object verdate;

    /**
     * The accessor pairs below do not follow the alphabetical field order above. Find them by name
     * when editing, and keep each get and set name matched to its field.
     */
    public String getUserpwd() {
        return userpwd;
    }

    /**
     * Every setter assigns directly, with no null, length or range check. Passing null clears the
     * field.
     */
    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getIfgetmsg() {
        return ifgetmsg;
    }

    public void setIfgetmsg(Integer ifgetmsg) {
        this.ifgetmsg = ifgetmsg;
    }

    public Integer getSn1() {
        return sn1;
    }

    public void setSn1(Integer sn1) {
        this.sn1 = sn1;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    /**
     * socialcode, medicaretype and ssn are Object typed like the address fields, so whatever
     * object is set comes back unchanged and must be cast by the reader.
     */
    public Object getSocialcode() {
        return socialcode;
    }

    public void setSocialcode(Object socialcode) {
        this.socialcode = socialcode;
    }

    public Object getMedicaretype() {
        return medicaretype;
    }

    public void setMedicaretype(Object medicaretype) {
        this.medicaretype = medicaretype;
    }

    public Object getSsn() {
        return ssn;
    }

    public void setSsn(Object ssn) {
        this.ssn = ssn;
    }

    public Integer getPatienttype() {
        return patienttype;
    }

    public void setPatienttype(Integer patienttype) {
        this.patienttype = patienttype;
    }

    public Object getAddrprovince() {
        return addrprovince;
    }

    public void setAddrprovince(Object addrprovince) {
        this.addrprovince = addrprovince;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public void setHospitalname(String hospitalname) {
        this.hospitalname = hospitalname;
    }

    public Object getAliases() {
        return aliases;
    }

    public void setAliases(Object aliases) {
        this.aliases = aliases;
    }

    /**
     * id is an Integer, as it is in QuickDoctorBean and the Fragment list beans. Compare two ids
     * with equals rather than ==, because == on boxed Integers compares references once values
     * fall outside the small cached range.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Object getBlackdate() {
        return blackdate;
    }

    public void setBlackdate(Object blackdate) {
        this.blackdate = blackdate;
    }

    public Integer getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(Integer isdeleted) {
        this.isdeleted = isdeleted;
    }

    /**
     * age and birthdate are separate fields, age an Integer and birthdate an Object. Neither is
     * computed from the other, so they can disagree.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Object getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Object birthdate) {
        this.birthdate = birthdate;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Object getOperators() {
        return operators;
    }

    public void setOperators(Object operators) {
        this.operators = operators;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public Object getVerdate() {
        return verdate;
    }

    public void setVerdate(Object verdate) {
        this.verdate = verdate;
    }

    public Integer getSid() {
        return sid;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public Object getAddrcountry() {
        return addrcountry;
    }

    public void setAddrcountry(Object addrcountry) {
        this.addrcountry = addrcountry;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public Object getImei() {
        return imei;
    }

    public void setImei(Object imei) {
        this.imei = imei;
    }

    public Object getVercount() {
        return vercount;
    }

    public void setVercount(Object vercount) {
        this.vercount = vercount;
    }

    public Object getIdcard() {
        return idcard;
    }

    public void setIdcard(Object idcard) {
        this.idcard = idcard;
    }

    public Object getOperator() {
        return operator;
    }

    public void setOperator(Object operator) {
        this.operator = operator;
    }

    public Object getMailaddress() {
        return mailaddress;
    }

    public void setMailaddress(Object mailaddress) {
        this.mailaddress = mailaddress;
    }

    public Object getAddrcity() {
        return addrcity;
    }

    public void setAddrcity(Object addrcity) {
        this.addrcity = addrcity;
    }

    public String getDoctorrank() {
        return doctorrank;
    }

    public void setDoctorrank(String doctorrank) {
        this.doctorrank = doctorrank;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Object getImsi() {
        return imsi;
    }

    public void setImsi(Object imsi) {
        this.imsi = imsi;
    }

    public Integer getPullblack() {
        return pullblack;
    }

    public void setPullblack(Integer pullblack) {
        this.pullblack = pullblack;
    }

    public Integer getLoginstate() {
        return loginstate;
    }

    public void setLoginstate(Integer loginstate) {
        this.loginstate = loginstate;
    }
}
