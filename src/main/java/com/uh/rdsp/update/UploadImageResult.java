/*
 * Gson fills this from the image-server reply: a numeric code plus a result bean whose two URLs
 * MyApplication copies into its own fields.
 */
package com.uh.rdsp.update;

public class UploadImageResult {

	private UploadImageResultBean result;
	
	private Integer code;

	public UploadImageResultBean getResult() {
		return result;
	}

	public void setResult(UploadImageResultBean uploadImageResultBean) {
		this.result = uploadImageResultBean;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}
	
}
