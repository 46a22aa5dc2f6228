/*
 * Carries one doctor row from a search page, filled by Gson from the decoded reply body. The
 * search screen reads getId and stores it as the doctorid preference before opening the doctor
 * detail page.
 */
package com.uh.rdsp.search;

import java.io.Serializable;

/**
 * Serializable, so a row can be placed whole into a Bundle or Intent extra.
 */
public class SearchResultList implements Serializable {

	private String doctorname;
	/**
	 * Numeric fields are boxed Integer, so a key missing from the JSON stays null rather than 0.
	 * Code that unboxes them must allow for that.
	 */
	private Integer availablecount;
	private String doctorrank;
	private String skill;
	private Integer stars;
	private Integer ordercount;
	private String pictureurl;
	private String hospitalname;
	private String deptname;
	private String fullname;
	private String fullspelle;
	/**
	 * When stored as doctorid this is turned into text with + "", so a null id is stored as the
	 * string "null".
	 */
	private Integer id;
	private Integer idxid;
	private Integer idxtype;
	private String shortname;
	private String shortspelle;

	public String getDoctorname() {
		return doctorname;
	}

	public void setDoctorname(String doctorname) {
		this.doctorname = doctorname;
	}

	public Integer getAvailablecount() {
		return availablecount;
	}

	public void setAvailablecount(Integer availablecount) {
		this.availablecount = availablecount;
	}

	public String getDoctorrank() {
		return doctorrank;
	}

	public void setDoctorrank(String doctorrank) {
		this.doctorrank = doctorrank;
	}

	public String getSkill() {
		return skill;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public Integer getStars() {
		return stars;
	}

	public void setStars(Integer stars) {
		this.stars = stars;
	}

	public Integer getOrdercount() {
		return ordercount;
	}

	public void setOrdercount(Integer ordercount) {
		this.ordercount = ordercount;
	}

	public String getPictureurl() {
		return pictureurl;
	}

	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
	}

	public String getHospitalname() {
		return hospitalname;
	}

	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getFullspelle() {
		return fullspelle;
	}

	public void setFullspelle(String fullspelle) {
		this.fullspelle = fullspelle;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdxid() {
		return idxid;
	}

	public void setIdxid(Integer idxid) {
		this.idxid = idxid;
	}

	public Integer getIdxtype() {
		return idxtype;
	}

	public void setIdxtype(Integer idxtype) {
		this.idxtype = idxtype;
	}

	public String getShortname() {
		return shortname;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	public String getShortspelle() {
		return shortspelle;
	}

	public void setShortspelle(String shortspelle) {
		this.shortspelle = shortspelle;
	}
}
