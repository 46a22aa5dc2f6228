/*
 * Serializable record for one doctor entry, holding identity, hospital and department, rank and
 * résumé text, booking figures, a list of DateListBean and two nested date objects. Every member
 * is a plain field with a getter and setter pair, with no validation or derived values. Java
 * serialization writes every non-transient field, so DateListBean, DoctorCreatedate and
 * DoctorLastdate must also be serializable, or writing this object throws
 * NotSerializableException.
 */
package com.uh.rdsp.doctor;

import com.uh.rdsp.bean.DoctorCreatedate;
import com.uh.rdsp.bean.DoctorLastdate;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and copies serialized before that can no longer be read back.
 */
public class DoctorPageListBean implements Serializable{
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Kept as a string; nothing here parses it as a number, so arithmetic on the price needs a
	 * conversion that can fail.
	 */
	private String orderprice;
/**
 * 科室id
 */
	private String deptuid;
/**
 * 1是停诊，0是正常就诊
 */
	private Integer endtreat;
/**
 * 医院id
 */
	private String hospitaluid;
	/**
	 * Null when the reply omits it; check it before iterating.
	 */
	private List<DateListBean> list;
  /**
   * true有票，false无票
   */
	private boolean isVilable;

	public String getOrderprice() {
		return orderprice;
	}

	public void setOrderprice(String orderprice) {
		this.orderprice = orderprice;
	}

	public String getDeptuid() {
		return deptuid;
	}

	public void setDeptuid(String deptuid) {
		this.deptuid = deptuid;
	}

	/**
	 * Boxed value: null means neither stopped nor normal, so compare with equals instead of
	 * unboxing it.
	 */
	public Integer getEndtreat() {
		return endtreat;
	}

	public void setEndtreat(Integer endtreat) {
		this.endtreat = endtreat;
	}

	public String getHospitaluid() {
		return hospitaluid;
	}

	public void setHospitaluid(String hospitaluid) {
		this.hospitaluid = hospitaluid;
	}

	public List<DateListBean> getList() {
		return list;
	}

	public void setList(List<DateListBean> list) {
		this.list = list;
	}

	/**
	 * Primitive boolean: when the key is absent it stays false, which reads the same as having no
	 * tickets.
	 */
	public boolean isVilable() {
		return isVilable;
	}

	/**
	 * The accessors drop the "is" prefix while the field keeps it; Gson uses the field name
	 * isVilable, and a JavaBeans-based mapper would use vilable.
	 */
	public void setVilable(boolean isVilable) {
		this.isVilable = isVilable;
	}

	/**
	 * 预约数量
	 */
	private Integer availablecount;
	
	private String doctorname;

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	/**
	 * Null when not supplied; unboxing it for a count check throws NullPointerException.
	 */
	public Integer getAvailablecount() {
		return availablecount;
	}

	public void setAvailablecount(Integer availablecount) {
		this.availablecount = availablecount;
	}

	/**
	 * 主治信息
	 */
	private String skill;
	
	/**
	 * 职位
	 */
	private String doctorrank;
	
	/**
	 * Also boxed, so the same null check applies before arithmetic.
	 */
	private Integer ordercount;

	public String getSkill() {
		return skill;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public String getDoctorrank() {
		return doctorrank;
	}

	public void setDoctorrank(String doctorrank) {
		this.doctorrank = doctorrank;
	}

	public Integer getOrdercount() {
		return ordercount;
	}

	public void setOrdercount(Integer ordercount) {
		this.ordercount = ordercount;
	}

	private String pictureurl;

	public String getPictureurl() {
		return pictureurl;
	}

	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
	}

	/**
	 * 是否重点关注
	 */
	private String important;

	/**
	 * A string rather than a boolean; this class neither checks nor converts its values.
	 */
	public String getImportant() {
		return important;
	}

	public void setImportant(String important) {
		this.important = important;
	}
	private String hospitalname;
	public String getHospitalname() {
		return hospitalname;
	}

	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}
	private Integer accesstype;
	public Integer getAccesstype() {
		return accesstype;
	}

	public void setAccesstype(Integer accesstype) {
		this.accesstype = accesstype;
	}
	private String deptname;

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
	private String certno;
	public String getCertno() {
		return certno;
	}

	public void setCertno(String certno) {
		this.certno = certno;
	}
	/**
	 * A nested object here, unlike the plain string createdate in DoctorDicssBean; if the reply
	 * sends a string under this key, Gson fails the whole parse with JsonSyntaxException.
	 */
	private DoctorCreatedate createdate;
	public DoctorCreatedate getCreatedate() {
		return createdate;
	}

	public void setCreatedate(DoctorCreatedate createdate) {
		this.createdate = createdate;
	}
	private String deptid;
	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	private String doctoreducate;
	public String getDoctoreducate() {
		return doctoreducate;
	}

	public void setDoctoreducate(String doctoreducate) {
		this.doctoreducate = doctoreducate;
	}
	/**
	 * Integer code, null when absent; this class gives no meaning to its values.
	 */
	private Integer doctorgender;
	public Integer getDoctorgender() {
		return doctorgender;
	}

	public void setDoctorgender(Integer doctorgender) {
		this.doctorgender = doctorgender;
	}
	private String doctorid;
	public String getDoctorid() {
		return doctorid;
	}

	public void setDoctorid(String doctorid) {
		this.doctorid = doctorid;
	}
	private String doctorresume;
	public String getDoctorresume() {
		return doctorresume;
	}

	public void setDoctorresume(String doctorresume) {
		this.doctorresume = doctorresume;
	}
	private String head;
	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}
	private String headerEntity;
	public String getHeaderEntity() {
		return headerEntity;
	}

	public void setHeaderEntity(String headerEntity) {
		this.headerEntity = headerEntity;
	}
	private String information;
	public String getInformation() {
		return information;
	}

	public void setInformation(String information) {
		this.information = information;
	}
	private Integer isdelete;
	public Integer getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(Integer isdelete) {
		this.isdelete = isdelete;
	}
	private Integer isused;
	public Integer getIsused() {
		return isused;
	}

	public void setIsused(Integer isused) {
		this.isused = isused;
	}
	private String keyword;
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	/**
	 * Same nested-object rule as createdate: a string under this key breaks Gson parsing.
	 */
	private DoctorLastdate lastdate;
	public DoctorLastdate getLastdate() {
		return lastdate;
	}

	public void setLastdate(DoctorLastdate lastdate) {
		this.lastdate = lastdate;
	}
	private String simplespell;
	public String getSimplespell() {
		return simplespell;
	}

	public void setSimplespell(String simplespell) {
		this.simplespell = simplespell;
	}
	private String specialtitle;
	public String getSpecialtitle() {
		return specialtitle;
	}

	public void setSpecialtitle(String specialtitle) {
		this.specialtitle = specialtitle;
	}
	private Integer state;
	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
	private String telephoneno;
	public String getTelephoneno() {
		return telephoneno;
	}

	public void setTelephoneno(String telephoneno) {
		this.telephoneno = telephoneno;
	}
	private String workrank;
	public String getWorkrank() {
		return workrank;
	}

	public void setWorkrank(String workrank) {
		this.workrank = workrank;
	}
	/**
	 * Numeric counterpart of the workrank text; the two are set independently, and nothing here
	 * keeps them consistent.
	 */
	private Integer workrankid;
	public Integer getWorkrankid() {
		return workrankid;
	}

	public void setWorkrankid(Integer workrankid) {
		this.workrankid = workrankid;
	}

	/**
	 * A separate field from pictureurl; each is set and read on its own.
	 */
	private String docpictureurl;
	public String getDocpictureurl() {
		return docpictureurl;
	}

	public void setDocpictureurl(String docpictureurl) {
		this.docpictureurl = docpictureurl;
	}
	
}
