/*
 * Holds one advert entry as four strings: an image URL, a target URL, a note and a remark, each
 * with a plain getter and setter.
 */
package com.uh.rdsp.bean.homebean;

public class AdvertResult {
    /**
     * With no declared constructor, the implicit no-arg one leaves all four fields null until they
     * are set.
     */
    private String imgtourl;
    private String imgurl;
    private String imgnote;
    private String remark;

    public String getImgtourl() {
        return imgtourl;
    }

    public void setImgtourl(String imgtourl) {
        this.imgtourl = imgtourl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgnote() {
        return imgnote;
    }

    public void setImgnote(String imgnote) {
        this.imgnote = imgnote;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
