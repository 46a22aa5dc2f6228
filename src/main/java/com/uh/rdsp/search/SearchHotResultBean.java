/*
 * Holds one hot-keyword entry. htype picks which screen a tap opens, hid is stored as the
 * hospital, department or doctor id, and keyword as its name.
 */
package com.uh.rdsp.search;

import java.io.Serializable;

public class SearchHotResultBean implements Serializable {

	
	
	
	private String htype;

	private String keyword;

	private String hid;

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getHtype() {
		return htype;
	}

	public void setHtype(String htype) {
		this.htype = htype;
	}

	
	
}
