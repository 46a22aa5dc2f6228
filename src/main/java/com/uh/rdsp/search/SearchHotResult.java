/*
 * Holds a parsed hot-keyword reply: a status code and its entries. The entries start as an empty
 * list, so getResult returns a list when the JSON has no result key.
 */
package com.uh.rdsp.search;

import java.util.ArrayList;
import java.util.List;

public class SearchHotResult {

	private String code;
	
	private List<SearchHotResultBean> result = new ArrayList<SearchHotResultBean>();

	public List<SearchHotResultBean> getResult() {
		return result;
	}

	public void setResult(List<SearchHotResultBean> searchHotResultBean) {
		this.result = searchHotResultBean;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
    
	
	
}
