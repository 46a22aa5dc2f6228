/*
 * Holds one health-news list entry as plain mutable fields, each with a getter and setter and no
 * logic. When Gson fills it, JSON keys map to fields by name, except input_time and update_time,
 * which @SerializedName maps onto the camel-case fields. All numeric fields are boxed Integer, so
 * a key absent from the JSON leaves null rather than 0.
 */
package com.uh.rdsp.bean.homebean;

import com.google.gson.annotations.SerializedName;

public class HealthnewsTitleListBean {

    private String bimgurl;
    private Integer chkshow;
    private String imgurl;
    /**
     * The Java field can be renamed only while this annotation stays; without it Gson looks for an
     * inputTime key and leaves the field null.
     */
    @SerializedName("input_time")
    private String inputTime;
    /**
     * Boxed like the other numeric fields, so unboxing the getter result into an int throws
     * NullPointerException when the value was never set.
     */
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
     * Same mapping as input_time: the JSON key update_time fills this field.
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

    /**
     * Returns the time text exactly as stored; nothing here parses or checks its format.
     */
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
