/*
 * Serializable holder for one hospital entry. The activities fill a list of these from the decoded
 * search response with Gson, which sets each field whose name matches a JSON key. Single instances
 * are handed to other screens through Bundle.putSerializable. The class has plain getters and
 * setters and does no validation.
 */
package com.uh.rdsp.hospital;

import java.io.Serializable;

public class HosBean implements Serializable {
	
	/**
	 * A fixed version id lets a serialized bean be read back as long as the class stays
	 * serialization-compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String hosptypename;
	private String id;
	private String logourl;
	private String address;
	/**
	 * This is a boxed Integer, so it stays null when the response omits the key rather than
	 * defaulting to 0.
	 */
	private Integer accessflag;
	private String trafficlines;
	private String grade;
	private String pictureurl;
	private String abbreviation;
	private String hospitalname;

	 public String getHosptypename() {
	  return hosptypename;
	 }

	 public void setHosptypename(String hosptypename) {
	  this.hosptypename = hosptypename;
	 }

	 public String getId() {
	  return id;
	 }

	 public void setId(String id) {
	  this.id = id;
	 }

	 public String getLogourl() {
	  return logourl;
	 }

	 public void setLogourl(String logourl) {
	  this.logourl = logourl;
	 }

	 public String getAddress() {
	  return address;
	 }

	 public void setAddress(String address) {
	  this.address = address;
	 }

	public Integer getAccessflag() {
		return accessflag;
	}

	public void setAccessflag(Integer accessflag) {
		this.accessflag = accessflag;
	}

	public String getTrafficlines() {
		return trafficlines;
	}

	public void setTrafficlines(String trafficlines) {
		this.trafficlines = trafficlines;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getPictureurl() {
		return pictureurl;
	}

	public void setPictureurl(String pictureurl) {
		this.pictureurl = pictureurl;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getHospitalname() {
		return hospitalname;
	}

	public void setHospitalname(String hospitalname) {
		this.hospitalname = hospitalname;
	}
	 
	 

}
