/*
 * Holds the parsed reply of the three expert-doctor calls named in the class comment as a plain
 * bean tree, with a setter and getter for nearly every field. The root carries a String code and
 * msg, one OrderinfoEntity, one DoctorinfoEntity, several counters and five lists. Each
 * PointinfoEntity in pointinfo holds its own WorkinfoEntity list, so bookable slots sit two levels
 * down, first in pointinfo and then in workinfo. No method transforms or checks data: getters
 * return the stored field itself, so a list handed out is the same object the bean keeps. All
 * nested types are static, so each can be created without an outer instance, and fields left unset
 * stay null (objects and lists) or 0 (ints).
 */
package com.uh.rdsp.bean.bookingbean;

import java.io.Serializable;
import java.util.List;

/**
 * 有号专家通用的3个接口，基本一致 有号专家医生详情 GetWorkDateInfo
 * 有号专家医生详情预约号信息列表GetPointInfo
 * 有号专家医生详情获取复诊信息ReVisit/MedicalCard
 */
public class DocDetailWorkDateResult {

    /**
     * 返回编码
     */
    private String code;
    /**
     * 返回说明
     */
    private String msg;
    /**
     * 预约订单信息
     */
    private OrderinfoEntity orderinfo;
    /**
     * 医生信息
     */
    private DoctorinfoEntity doctorinfo;
    /**
     * 只在GetPointInfo接口返回值中存在
     * 判断是否在非号列表，0、无; 1、有
     */
    private int ncrstate;
    /**
     * 在ReVisit接口中，返回的数据中没有Worldate结构
     * 可选择添加 日期描述
     */
    private String daydesc;
    /**
     * 放出号源的时间列表信息
     */
    private List<WorkdateEntity> workdate;
    /**
     * 出诊时间段列表信息
     */
    private List<AttendingEntity> attending;
    /**
     * 可预约的号点列表信息
     */
    private List<PointinfoEntity> pointinfo;
    /**
     * 当前医生专业技能
     */
    private List<Docskill> docskill;
    /**
     * 该医生收治患者关键字
     */
    private List<PatienttypeEntity> patienttype;
    /**
     * 该医生的评论总共条数
     */
    private int commentnum;
    /**
     * 作者模式，ReVisit/MedicalCard接口中，将有此字段
     */
    private String commentacount;

    /**
     * Returns the stored list reference, which stays null until something assigns the docskill
     * field, so check for null before iterating.
     */
    public List<Docskill> getDocskill() {
        return docskill;
    }

    /**
     * 该医生收治患者关键字
     */
    public List<PatienttypeEntity> getPatienttype() {
        return patienttype;
    }

    /**
     * commentnum is an int total that is separate from both the int commentcount and the String
     * commentacount, so read the field that the parsed interface actually fills.
     */
    public int getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    /**
     * Only the ReVisit/MedicalCard reply is documented as carrying this String, so for the other
     * calls it remains null unless it is set.
     */
    public String getCommentacount() {
        return commentacount;
    }

    public void setCommentacount(String commentacount) {
        this.commentacount = commentacount;
    }

    public void setPatienttype(List<PatienttypeEntity> patienttype) {
        this.patienttype = patienttype;
    }

    /**
     * Writes the int commentcount declared further down, not commentacount; the two names differ
     * by one letter and hold different types.
     */
    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public void setDoctorinfo(DoctorinfoEntity doctorinfo) {
        this.doctorinfo = doctorinfo;
    }

    public void setOrderinfo(OrderinfoEntity orderinfo) {
        this.orderinfo = orderinfo;
    }

    /**
     * code is a String here, unlike the int code in BaseResult, so compare it as text with equals
     * rather than with ==.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDaydesc() {
        return daydesc;
    }

    public void setDaydesc(String daydesc) {
        this.daydesc = daydesc;
    }

    /**
     * Only GetPointInfo sends this flag. An unset int defaults to 0, so a reply without the flag
     * reads the same as 0 (无), and only 1 means 有.
     */
    public int getNcrstate() {
        return ncrstate;
    }

    public void setNcrstate(int ncrstate) {
        this.ncrstate = ncrstate;
    }

    /**
     * Stores the caller's list as given, without copying it, so later edits to that list show
     * through getWorkdate.
     */
    public void setWorkdate(List<WorkdateEntity> workdate) {
        this.workdate = workdate;
    }

    public void setAttending(List<AttendingEntity> attending) {
        this.attending = attending;
    }

    public void setPointinfo(List<PointinfoEntity> pointinfo) {
        this.pointinfo = pointinfo;
    }

    /**
     * Integer comment counter that is read and written only through getCommentcount and
     * setCommentcount, and it is 0 when a reply omits it.
     */
    private int commentcount;

    public int getCommentcount() {
        return commentcount;
    }

    /**
     * Null unless a DoctorinfoEntity has been set, so check it before reading the doctor's fields.
     */
    public DoctorinfoEntity getDoctorinfo() {
        return doctorinfo;
    }

    public OrderinfoEntity getOrderinfo() {
        return orderinfo;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<WorkdateEntity> getWorkdate() {
        return workdate;
    }

    public List<AttendingEntity> getAttending() {
        return attending;
    }

    /**
     * Each element carries its own workinfo list, so reaching a single bookable slot means
     * iterating pointinfo and then each item's getWorkinfo().
     */
    public List<PointinfoEntity> getPointinfo() {
        return pointinfo;
    }

    /**
     * 预约号信息
     */

    public static class OrderinfoEntity {
        /**
         * 被预约次数
         */
        private int ordercount;
        /**
         * 曾有预约的医生总数
         */
        private int doctorcount;

        /**
         * Plain int counters with no checks: negative or oversized values are stored exactly as
         * passed.
         */
        public void setDoctorcount(int doctorcount) {
            this.doctorcount = doctorcount;
        }

        public void setOrdercount(int ordercount) {
            this.ordercount = ordercount;
        }

        public int getDoctorcount() {
            return doctorcount;
        }

        public int getOrdercount() {
            return ordercount;
        }
    }

    /**
     * 医生信息
     */
    public static class DoctorinfoEntity implements Serializable {
        /**
         * 出诊医院uid
         */
        private int hospitaluid;
        /**
         * 出诊地址
         */
        private String hospitalname;
        /**
         * 当前挂号分类是否可以号源共享，0、否，1、是
         */
        private int allowseeresource;
        /**
         * 当前单位可订号源数量
         */
        private int collectnum;
        /**
         * 出诊科室
         */
        private String deptname;
        /**
         * The field keeps its underscore name, and getHeadline_number_id and setHeadline_number_id
         * mirror it exactly, so renaming the field means renaming both accessors.
         */
        private String headline_number_id;

        /**
         * 当前单位科室科室数量
         */
        private int upnum;
        /**
         * 当前医生是否可以获取在线图文权限(是否有购买在线图文资源)。1、可以、0、不可以
         */
        private int isviewuse;
        /**
         * 当前医生是否可以获取在线问诊权限(是否有购买在线问诊资源)。1、可以、0、不可以
         */
        private int ispicuse;
        /**
         * 学习工作背景
         */
        private String training;
        /**
         * int id of this doctor record, separate from hospitaluid and deptuid, and it defaults to
         * 0 when unset.
         */
        private int id;
        private String certno;

        /**
         * Kept as a String, so this class does no date parsing or format check.
         */
        private String holdmeddate;
        /**
         * 个人简介
         */
        private String doctorresume;
        private String skill;
        private String holdmed;
        private String doctorname;
        private String accesstype;
        private String pictureurl;
        /**
         * Per its trailing note this value comes from GetWorkDateInfo, so replies from the other
         * two calls leave it at 0 unless it is set.
         */
        private int deptuid;//GetWorkDateInfo接口字段
        /**
         * 教育工作经历
         */
        private String edulive;

        /**
         * 城市id
         */
        private int cityid;

        /**
         * 城市code
         */
        private String citycode;

        /**
         * 挂号费
         */
        private String orderprice;

        /**
         * Also declared on PointinfoEntity; the two are separate fields and nothing here keeps
         * them in sync.
         */
        private String doctorrank;

        private String important;


        public void setDoctorresume(String doctorresume) {
            this.doctorresume = doctorresume;
        }

        /**
         * The fee is held as a String, so any arithmetic needs the caller to parse it; no numeric
         * check happens here.
         */
        public void setOrderprice(String orderprice) {
            this.orderprice = orderprice;
        }

        public void setHoldmeddate(String holdmeddate) {
            this.holdmeddate = holdmeddate;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setDeptuid(int deptuid) {
            this.deptuid = deptuid;
        }

        public void setImportant(String important) {
            this.important = important;
        }

        public void setEdulive(String edulive) {
            this.edulive = edulive;
        }

        public void setHospitaluid(int hospitaluid) {
            this.hospitaluid = hospitaluid;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setTraining(String training) {
            this.training = training;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public void setDoctorrank(String doctorrank) {
            this.doctorrank = doctorrank;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setUpnum(int upnum) {
            this.upnum = upnum;
        }

        public void setHoldmed(String holdmed) {
            this.holdmed = holdmed;
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public void setCollectnum(int collectnum) {
            this.collectnum = collectnum;
        }

        public void setAccesstype(String accesstype) {
            this.accesstype = accesstype;
        }

        public String getDoctorresume() {
            return doctorresume;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public String getHoldmeddate() {
            return holdmeddate;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public int getDeptuid() {
            return deptuid;
        }

        public String getImportant() {
            return important;
        }

        public String getEdulive() {
            return edulive;
        }

        public int getHospitaluid() {
            return hospitaluid;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getCertno() {
            return certno;
        }

        public int getCityid() {
            return cityid;
        }

        public String getTraining() {
            return training;
        }

        public int getId() {
            return id;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getDoctorrank() {
            return doctorrank;
        }

        public String getSkill() {
            return skill;
        }

        public int getUpnum() {
            return upnum;
        }

        public String getHoldmed() {
            return holdmed;
        }

        public String getPictureurl() {
            return pictureurl;
        }

        public String getDeptname() {
            return deptname;
        }

        public int getCollectnum() {
            return collectnum;
        }

        public String getAccesstype() {
            return accesstype;
        }

        /**
         * Per the field note, 0 means no and 1 means yes; the value is returned unchecked, so any
         * other number passes through as is.
         */
        public int getAllowseeresource() {
            return allowseeresource;
        }

        /**
         * The field note defines only 1 (可以) and 0 (不可以); the raw int is returned without mapping.
         */
        public int getIsviewuse() {
            return isviewuse;
        }

        public void setIsviewuse(int isviewuse) {
            this.isviewuse = isviewuse;
        }

        /**
         * Follows the same 1/0 convention as isviewuse, but for the separate ispicuse field.
         */
        public int getIspicuse() {
            return ispicuse;
        }

        public void setIspicuse(int ispicuse) {
            this.ispicuse = ispicuse;
        }

        public String getHeadline_number_id() {
            return headline_number_id;
        }

        public void setHeadline_number_id(String headline_number_id) {
            this.headline_number_id = headline_number_id;
        }
    }

    /**
     * 出诊信息
     */
    public static class WorkdateEntity {

        //        worDate 出诊时间
        private String workdate;
        //        weekInfo 周日期
        private String weekinfo;
        //        availableCount 可预约数量
        private int availablecount;
        /**
         * 被预约次数
         */
        private int ordercount;

        /**
         * Doctor name repeated on each date entry; it is stored independently of
         * DoctorinfoEntity.doctorname.
         */
        private String doctorname;

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setAvailablecount(int availablecount) {
            this.availablecount = availablecount;
        }

        public void setWorkdate(String workdate) {
            this.workdate = workdate;
        }

        public void setOrdercount(int ordercount) {
            this.ordercount = ordercount;
        }

        public void setWeekinfo(String weekinfo) {
            this.weekinfo = weekinfo;
        }

        public String getDoctorname() {
            return doctorname;
        }

        /**
         * availablecount and ordercount are independent ints: nothing here derives one from the
         * other or checks that either is non-negative.
         */
        public int getAvailablecount() {
            return availablecount;
        }

        /**
         * The date stays a raw String, so ordering or comparing dates needs parsing outside this
         * class.
         */
        public String getWorkdate() {
            return workdate;
        }

        public int getOrdercount() {
            return ordercount;
        }

        public String getWeekinfo() {
            return weekinfo;
        }
    }

    /**
     * 出诊时间段
     */
    public static class AttendingEntity {

        /**
         * disid and disname form one entry of the attending list; disid defaults to 0 and disname
         * to null when a reply leaves them out.
         */
        private int disid;
        private String disname;

        public void setDisid(int disid) {
            this.disid = disid;
        }

        public void setDisname(String disname) {
            this.disname = disname;
        }

        public int getDisid() {
            return disid;
        }

        public String getDisname() {
            return disname;
        }
    }

    /**
     * One keyword entry of the root patienttype list: labeltext holds the text and snumber is an
     * int that defaults to 0 when missing.
     */
    public static class PatienttypeEntity {
        private String labeltext;
        private int snumber;

        public String getLabeltext() {
            return labeltext;
        }

        public void setLabeltext(String labeltext) {
            this.labeltext = labeltext;
        }

        public int getSnumber() {
            return snumber;
        }

        public void setSnumber(int snumber) {
            this.snumber = snumber;
        }
    }

    /**
     * Wraps a single skillname String for each element of the root docskill list.
     */
    public static class Docskill {
        private String skillname;

        public String getSkillname() {
            return skillname;
        }

        public void setSkillname(String skillname) {
            this.skillname = skillname;
        }
    }

    /**
     * 预约号点列表信息
     */
    public static class PointinfoEntity {
        /**
         * 出诊科室
         */
        private String deptname;

        /**
         * 预约号时间段列表
         */
        private List<WorkinfoEntity> workinfo;

        /**
         * 医院名称
         */
        private String hospitalname;

        /**
         * 医生等级
         */
        private String doctorrank;

        /**
         * 医生uid
         */
        private int doctoruid;

        public void setDoctorrank(String doctorrank) {
            this.doctorrank = doctorrank;
        }

        public void setDoctoruid(int doctoruid) {
            this.doctoruid = doctoruid;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        /**
         * Stores the given list reference; each entry is a WorkinfoEntity, which is nested inside
         * this class and so is named PointinfoEntity.WorkinfoEntity from outside.
         */
        public void setWorkinfo(List<WorkinfoEntity> workinfo) {
            this.workinfo = workinfo;
        }

        public String getDoctorrank() {
            return doctorrank;
        }

        /**
         * Doctor id at this point level; WorkinfoEntity has its own doctoruid, which is set
         * separately.
         */
        public int getDoctoruid() {
            return doctoruid;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getDeptname() {
            return deptname;
        }

        public List<WorkinfoEntity> getWorkinfo() {
            return workinfo;
        }

        /**
         * 预约号时间段列表信息
         */
        public static class WorkinfoEntity {

            //        worDate 出诊日期
            private String workdate;

            /**
             * Open count for this slot's date, defaulting to 0, and no check ties it to ordercount
             * below.
             */
            private int availablecount;

            /**
             * Booked count for the slot, an int that stays 0 when the reply omits it.
             */
            private int ordercount;

            /**
             * 医生姓名
             */
            private String doctorname;

            /**
             * 挂号费
             */
            private String orderprice;

            /**
             * 科室uid，仅GetWorkDateInfo需要
             */
            private int deptuid;

            /**
             * 医生uid，仅GetWorkDateInfo需要
             */
            private int doctoruid;

            /**
             * The fee is kept as text, matching DoctorinfoEntity.orderprice, with no conversion or
             * validation.
             */
            public void setOrderprice(String orderprice) {
                this.orderprice = orderprice;
            }

            public void setDoctorname(String doctorname) {
                this.doctorname = doctorname;
            }

            public void setAvailablecount(int availablecount) {
                this.availablecount = availablecount;
            }

            /**
             * Per the field notes, deptuid and doctoruid are needed only for GetWorkDateInfo, so
             * other calls leave both at 0 unless they are set.
             */
            public void setDeptuid(int deptuid) {
                this.deptuid = deptuid;
            }

            public void setDoctoruid(int doctoruid) {
                this.doctoruid = doctoruid;
            }

            public void setWorkdate(String workdate) {
                this.workdate = workdate;
            }

            public void setOrdercount(int ordercount) {
                this.ordercount = ordercount;
            }

            public String getOrderprice() {
                return orderprice;
            }

            public String getDoctorname() {
                return doctorname;
            }

            public int getAvailablecount() {
                return availablecount;
            }

            public int getDeptuid() {
                return deptuid;
            }

            public int getDoctoruid() {
                return doctoruid;
            }

            /**
             * Returns the date String as stored; this class enforces no format on it.
             */
            public String getWorkdate() {
                return workdate;
            }

            public int getOrdercount() {
                return ordercount;
            }
        }
    }
}
