/*
 * Groups four lists of tag entries, each with its own nested element type, behind plain getters
 * and setters with no logic. Every list stays null until its setter runs, and each getter returns
 * the stored list itself. The nested classes are static, so their instances are built on their
 * own. They hold no reference to the outer bean or to each other, and no field here ties one
 * list's entries to another's.
 */
package com.uh.rdsp.bean;

import java.util.List;

/**
 * 找医生搜索tag标签
 */

public class FindDoctorTagsBean {
    private List<DislistBean> dislist;
    private List<DeptlistBean> deptlist;
    private List<SymplistBean> symplist;
    private List<Skilllist> skilllist;

    public List<DislistBean> getDislist() {
        return dislist;
    }

    public void setDislist(List<DislistBean> dislist) {
        this.dislist = dislist;
    }

    public List<DeptlistBean> getDeptlist() {
        return deptlist;
    }

    public void setDeptlist(List<DeptlistBean> deptlist) {
        this.deptlist = deptlist;
    }

    public List<SymplistBean> getSymplist() {
        return symplist;
    }

    public void setSymplist(List<SymplistBean> symplist) {
        this.symplist = symplist;
    }

    public List<Skilllist> getSkilllist() {
        return skilllist;
    }

    public void setSkilllist(List<Skilllist> skilllist) {
        this.skilllist = skilllist;
    }

    public static class DislistBean {

        /**
         * Ids here are typed unevenly: disid is an int while deptid and sympid are Strings.
         * Comparing them with int ids such as DeptlistBean's id needs an explicit conversion.
         */
        private int disid;
        private int iscommon;
        private String disname;
        private int people;
        /**
         * The fields typed Object (disothername, bodyname, bodyid) accept any value and may be
         * null, so a reader has to check or cast the type before using them.
         */
        private Object disothername;
        private String sympname;
        private Object bodyname;
        private String peoplename;
        private String deptid;
        private String deptname;
        private Object bodyid;
        private String sympid;
        /**
         * sn1, iscommon and people are ints that default to 0 when never set, and the setters do
         * no range check.
         */
        private int sn1;

        public Object getBodyid() {
            return bodyid;
        }

        public void setBodyid(Object bodyid) {
            this.bodyid = bodyid;
        }

        public String getSympid() {
            return sympid;
        }

        public void setSympid(String sympid) {
            this.sympid = sympid;
        }

        public int getSn1() {
            return sn1;
        }

        public void setSn1(int sn1) {
            this.sn1 = sn1;
        }

        public int getIscommon() {
            return iscommon;
        }

        public void setIscommon(int iscommon) {
            this.iscommon = iscommon;
        }

        public String getDisname() {
            return disname;
        }

        public void setDisname(String disname) {
            this.disname = disname;
        }

        public int getPeople() {
            return people;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public Object getDisothername() {
            return disothername;
        }

        public void setDisothername(Object disothername) {
            this.disothername = disothername;
        }

        public String getSympname() {
            return sympname;
        }

        public void setSympname(String sympname) {
            this.sympname = sympname;
        }

        public Object getBodyname() {
            return bodyname;
        }

        public void setBodyname(Object bodyname) {
            this.bodyname = bodyname;
        }

        public String getPeoplename() {
            return peoplename;
        }

        public void setPeoplename(String peoplename) {
            this.peoplename = peoplename;
        }

        public String getDeptid() {
            return deptid;
        }

        public void setDeptid(String deptid) {
            this.deptid = deptid;
        }

        public int getDisid() {
            return disid;
        }

        public void setDisid(int disid) {
            this.disid = disid;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }
    }

    /**
     * Holds only a String id and a name. equals is inherited from Object, so two instances with
     * the same id count as different in sets or lookups.
     */
    public static class SymplistBean {
        private String id;
        private String sympname;

        public String getSympname() {
            return sympname;
        }

        public void setSympname(String sympname) {
            this.sympname = sympname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class DeptlistBean {

        /**
         * parentid is a String while id is an int, so comparing the two needs an explicit
         * conversion.
         */
        private String parentid;
        private String deptname;
        private int isdelete;
        /**
         * The Object fields here (shortname, shortspell, simplespell, operator, disname,
         * attending, info) accept any value, so readers have to check for null and for the runtime
         * type before use.
         */
        private Object shortname;
        private int id;
        private int reldeptcount;
        private Object shortspell;
        private Object simplespell;
        private int relhospcount;
        /**
         * lastdate and createdate are raw strings, and no parsing or ordering happens in this
         * class.
         */
        private String lastdate;
        private Object operator;
        private String createdate;
        private Object disname;
        private Object attending;
        private Object info;
        /**
         * sortid, isdelete, reldeptcount and relhospcount are ints defaulting to 0. No method here
         * sorts by sortid or filters on isdelete, so callers have to apply these themselves.
         */
        private int sortid;

        public int getRelhospcount() {
            return relhospcount;
        }

        public void setRelhospcount(int relhospcount) {
            this.relhospcount = relhospcount;
        }

        public Object getShortspell() {
            return shortspell;
        }

        public void setShortspell(Object shortspell) {
            this.shortspell = shortspell;
        }

        public Object getSimplespell() {
            return simplespell;
        }

        public void setSimplespell(Object simplespell) {
            this.simplespell = simplespell;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public Object getDisname() {
            return disname;
        }

        public void setDisname(Object disname) {
            this.disname = disname;
        }

        public Object getAttending() {
            return attending;
        }

        public void setAttending(Object attending) {
            this.attending = attending;
        }

        public Object getOperator() {
            return operator;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public int getReldeptcount() {
            return reldeptcount;
        }

        public void setReldeptcount(int reldeptcount) {
            this.reldeptcount = reldeptcount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSortid() {
            return sortid;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public Object getShortname() {
            return shortname;
        }

        public void setShortname(Object shortname) {
            this.shortname = shortname;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getLastdate() {
            return lastdate;
        }

        public void setLastdate(String lastdate) {
            this.lastdate = lastdate;
        }
    }

    /**
     * Has the same shape as SymplistBean, a String id plus a name, but as a separate type, so the
     * two lists cannot be mixed at compile time.
     */
    public static class Skilllist {
        private String id;
        private String skillname;

        public String getSkillname() {
            return skillname;
        }

        public void setSkillname(String skillname) {
            this.skillname = skillname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
