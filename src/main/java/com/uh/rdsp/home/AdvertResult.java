/*
 * Holds one advert's image address and an untyped link target, read and written through plain
 * getters and setters.
 */
package com.uh.rdsp.home;

public class AdvertResult {
	private Object imgtourl;

	private String imgurl;

	public Object getImgtourl() {
		return imgtourl;
	}

	public void setImgtourl(Object imgtourl) {
		this.imgtourl = imgtourl;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

}
