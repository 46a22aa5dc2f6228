/*
 * Holds one region record for a multi-type list adapter, with an optional list of child records of
 * the same type that forms a tree. Because getItemType returns level, the level passed to a
 * constructor or setter also decides which row type the adapter uses. AREA and TITLE are the two
 * type values named here.
 */
package com.uh.rdsp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 区域的实体和标题
 */

public class AreaBean implements MultiItemEntity {
    /**
     * Row-type values. Since getItemType returns level, setting level to one of these picks that
     * row type.
     */
    public static final int AREA = 0;
    public static final int TITLE = 101;
    private String productname;
    private String areaid;
    private String areaname;
    private String simplespell;
    private String id;
    private String parentid;
    private int level;
    private String pictureurl;
    /**
     * Null until set. The setter stores the given list itself, so later changes to that list show
     * up here.
     */
    private List<AreaBean> childlist;
    private String accessflag;

    //医院生态
    private int healthstatus;

    /**
     * Leaves areaid and every other field null or zero; only the name and level are set.
     */
    public AreaBean(String areaname, int level) {
        this.areaname = areaname;
        this.level = level;
    }

    public AreaBean(String areaid, String areaname, int level) {
        this.areaname = areaname;
        this.areaid = areaid;
        this.level = level;
    }

    public List<AreaBean> getChildlist() {
        return childlist;
    }

    public void setChildlist(List<AreaBean> childlist) {
        this.childlist = childlist;
    }

    public String getAccessflag() {
        return accessflag;
    }

    public void setAccessflag(String accessflag) {
        this.accessflag = accessflag;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getSimplespell() {
        return simplespell;
    }

    public void setSimplespell(String simplespell) {
        this.simplespell = simplespell;
    }

    /**
     * Returns level unchanged, e.g. a record built with level 101 reports type TITLE.
     */
    @Override
    public int getItemType() {
        return level;
    }

    public int getHealthstatus() {
        return healthstatus;
    }

    public void setHealthstatus(int healthstatus) {
        this.healthstatus = healthstatus;
    }
}
