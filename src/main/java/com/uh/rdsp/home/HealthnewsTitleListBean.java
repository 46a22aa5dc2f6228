/*
 * Holds one health news entry as Gson maps it from the server's JSON: titles, description, image
 * addresses, flags, ids and timestamps, with plain getters and setters.
 */
package com.uh.rdsp.home;

import com.google.gson.annotations.SerializedName;

public class HealthnewsTitleListBean {
	private String bimgurl;



	/**
	 * Numeric fields are boxed Integer, so a key missing from the JSON stays null rather than 0;
	 * unboxing a missing value throws NullPointerException.
	 */
	private Integer chkshow;

	private String imgurl;

	/**
	 * Gson reads and writes this field under the JSON key input_time, not under the field name.
	 * The field can be renamed, but the annotation must keep matching the server key. The value is
	 * kept as text, with no date parsing.
	 */
	@SerializedName("input_time")
	private String inputTime;

	private Integer ishot;

	private Integer isvip;

	private String itemdes;

	private String itemtitle;

	private Integer parentid;

	private Integer productid;

	private Integer proid;

	private String simgurl;

	private Integer sortid;

	/**
	 * Mapped from the JSON key update_time in the same way and also kept as unparsed text.
	 */
	@SerializedName("update_time")
	private String updateTime;

	private String updateusername;

	public String getBimgurl() {
		return bimgurl;
	}

	public void setBimgurl(String bimgurl) {
		this.bimgurl = bimgurl;
	}

	public Integer getChkshow() {
		return chkshow;
	}

	public void setChkshow(Integer chkshow) {
		this.chkshow = chkshow;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getInputTime() {
		return inputTime;
	}

	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}

	public Integer getIshot() {
		return ishot;
	}

	public void setIshot(Integer ishot) {
		this.ishot = ishot;
	}

	public Integer getIsvip() {
		return isvip;
	}

	public void setIsvip(Integer isvip) {
		this.isvip = isvip;
	}

	public String getItemdes() {
		return itemdes;
	}

	public void setItemdes(String itemdes) {
		this.itemdes = itemdes;
	}

	public String getItemtitle() {
		return itemtitle;
	}

	public void setItemtitle(String itemtitle) {
		this.itemtitle = itemtitle;
	}

	public Integer getParentid() {
		return parentid;
	}

	public void setParentid(Integer parentid) {
		this.parentid = parentid;
	}

	public Integer getProductid() {
		return productid;
	}

	public void setProductid(Integer productid) {
		this.productid = productid;
	}

	public Integer getProid() {
		return proid;
	}

	public void setProid(Integer proid) {
		this.proid = proid;
	}

	public String getSimgurl() {
		return simgurl;
	}

	public void setSimgurl(String simgurl) {
		this.simgurl = simgurl;
	}

	public Integer getSortid() {
		return sortid;
	}

	public void setSortid(Integer sortid) {
		this.sortid = sortid;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateusername() {
		return updateusername;
	}

	public void setUpdateusername(String updateusername) {
		this.updateusername = updateusername;
	}

}
