/*
 * Plain holder for one category of departments, with its name, group, icon link, click count and
 * department count all kept as strings and read through getters and setters.
 */
package com.uh.rdsp.bean.servicebean;

public class FamousDeptTypeBean {

    private String deptnum;
    private String id;
    private String clicks;
    private String groupname;
    private String iconurl;
    private String typename;

    /**
     * Returns the count wrapped in parentheses for display, so "12" becomes "(12)"; an unset count
     * gives "(null)" because string concatenation prints null.
     */
    public String getDeptnum() {
        return "(" + deptnum + ")";
    }

    public void setDeptnum(String deptnum) {
        this.deptnum = deptnum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
