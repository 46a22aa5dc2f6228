/*
 * Plain holder for one version-update answer from the server: a download link, a file size, the
 * change text and a version number, each kept as a String with a getter and a setter.
 */
package com.uh.rdsp.update;

public class UpdateResult {

	/*--服务器端下载链接--*/
	private String verurl;
	
    /*--服务器端文件大小--*/
	private String versize;
	
	/*--服务器版本升级内容--*/
	private String vcontent;

	/*--服务器端版本号--*/
	private String verno;
	
	
	public String getVerurl() {
		return verurl;
	}

	public void setVerurl(String verurl) {
		this.verurl = verurl;
	}

	public String getVersize() {
		return versize;
	}

	/**
	 * The size is stored as text, so callers must parse it themselves before any numeric use.
	 */
	public void setVersize(String versize) {
		this.versize = versize;
	}

	public String getVcontent() {
		return vcontent;
	}

	public void setVcontent(String vcontent) {
		this.vcontent = vcontent;
	}

	public String getVerno() {
		return verno;
	}

	public void setVerno(String verno) {
		this.verno = verno;
	}
	
}
