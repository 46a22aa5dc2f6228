/*
 * Models a paged search response: SearchResult carries a status code, a message and one
 * SearchResultPage, and that page carries paging counters plus a list of SearchResultList rows
 * with name, spelling, doctor, hospital and department fields. Lombok generates the outer class's
 * accessors, equality, toString and both constructors. The two inner classes write their accessors
 * and toString by hand and take equality from Lombok's @EqualsAndHashCode. Both inner classes are
 * non-static, so every row or page instance is created through an enclosing SearchResult, as in
 * outer.new SearchResultPage().
 */
package com.uh.rdsp.bean.homebean.searchbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchResult implements Serializable {

    private String code;
    private String msg;
    /**
     * Holds the page reference as given; it stays null until set, since neither constructor
     * creates one.
     */
    private SearchResultPage page;

    /**
     * Equality covers all sixteen declared fields; the hidden reference to the enclosing
     * SearchResult is not a declared field, so rows from different outer objects can still be
     * equal.
     */
    @EqualsAndHashCode
    public class SearchResultList implements Serializable{

        private String fullname;
        private String fullspelle;
        private int id;
        private int idxid;
        private int idxtype;
        private String shortname;
        private String shortspelle;
        private String doctorname;
        /**
         * The int fields default to 0 on the no-arg path, so an unset count or star value reads
         * the same as a real zero.
         */
        private int availablecount;
        private String doctorrank;
        private String skill;
        private int stars;
        private int ordercount;
        private String pictureurl;
        private String hospitalname;
        private String deptname;

        /**
         * Leaves every field at its default: null strings and zero ints.
         */
        public SearchResultList() {
        }

        /**
         * Arguments are positional in field declaration order; id, idxid and idxtype are adjacent
         * ints, so swapping two of them still compiles and silently stores them in the wrong
         * fields.
         */
        public SearchResultList(String fullname, String fullspelle, int id, int idxid, int idxtype, String shortname, String shortspelle, String doctorname, int availablecount, String doctorrank, String skill, int stars, int ordercount, String pictureurl, String hospitalname, String deptname) {
            this.fullname = fullname;
            this.fullspelle = fullspelle;
            this.id = id;
            this.idxid = idxid;
            this.idxtype = idxtype;
            this.shortname = shortname;
            this.shortspelle = shortspelle;
            this.doctorname = doctorname;
            this.availablecount = availablecount;
            this.doctorrank = doctorrank;
            this.skill = skill;
            this.stars = stars;
            this.ordercount = ordercount;
            this.pictureurl = pictureurl;
            this.hospitalname = hospitalname;
            this.deptname = deptname;
        }

        public String getFullname() {
            return fullname;
        }

        public String getFullspelle() {
            return fullspelle;
        }

        public int getId() {
            return id;
        }

        public int getIdxid() {
            return idxid;
        }

        public int getIdxtype() {
            return idxtype;
        }

        public String getShortname() {
            return shortname;
        }

        public String getShortspelle() {
            return shortspelle;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public int getAvailablecount() {
            return availablecount;
        }

        public String getDoctorrank() {
            return doctorrank;
        }

        public String getSkill() {
            return skill;
        }

        public int getStars() {
            return stars;
        }

        public int getOrdercount() {
            return ordercount;
        }

        public String getPictureurl() {
            return pictureurl;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public void setFullspelle(String fullspelle) {
            this.fullspelle = fullspelle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdxid(int idxid) {
            this.idxid = idxid;
        }

        public void setIdxtype(int idxtype) {
            this.idxtype = idxtype;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setShortspelle(String shortspelle) {
            this.shortspelle = shortspelle;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setAvailablecount(int availablecount) {
            this.availablecount = availablecount;
        }

        public void setDoctorrank(String doctorrank) {
            this.doctorrank = doctorrank;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setOrdercount(int ordercount) {
            this.ordercount = ordercount;
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        /**
         * Follows the ClassName(field=value, ...) layout that Lombok's toString uses, so a page's
         * toString, which prints its list, shows each row this way; null strings print as null.
         */
        @Override
        public String toString() {
            return "SearchResult.SearchResultList(" +
                    "fullname=" + fullname +
                    ", fullspelle=" + fullspelle +
                    ", id=" + id +
                    ", idxid=" + idxid +
                    ", idxtype=" + idxtype +
                    ", shortname=" + shortname +
                    ", shortspelle=" + shortspelle +
                    ", doctorname=" + doctorname +
                    ", availablecount=" + availablecount +
                    ", doctorrank=" + doctorrank +
                    ", skill=" + skill +
                    ", stars=" + stars +
                    ", ordercount=" + ordercount +
                    ", pictureurl=" + pictureurl +
                    ", hospitalname=" + hospitalname +
                    ", deptname=" + deptname +
                    ")";
        }
    }

    /**
     * Equality covers the four counters and the result list, which List.equals compares element by
     * element using the rows' own equals.
     */
    @EqualsAndHashCode
    public class SearchResultPage implements Serializable {

        private int currentPageNo;
        private int pageSize;
        /**
         * Starts as an empty list, so a page built with the no-arg constructor returns an empty
         * list rather than null.
         */
        private List<SearchResultList> result = new ArrayList<>();
        private int totalCount;
        /**
         * Stored as given; nothing here derives it from totalCount and pageSize, so a page with
         * totalCount 45 and pageSize 10 reports 5 pages only if the producer set 5.
         */
        private int totalPageCount;

        public SearchResultPage(){

        }

        /**
         * Keeps the caller's list object itself, not a copy, so later changes to that list show up
         * in this page; passing null replaces the empty default.
         */
        public SearchResultPage(int currentPageNo, int pageSize, List<SearchResultList> result, int totalCount, int totalPageCount) {
            this.currentPageNo = currentPageNo;
            this.pageSize = pageSize;
            this.result = result;
            this.totalCount = totalCount;
            this.totalPageCount = totalPageCount;
        }

        public int getCurrentPageNo() {
            return currentPageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        /**
         * Returns the live list, so adding rows through it changes this page directly.
         */
        public List<SearchResultList> getResult() {
            return result;
        }

        public void setCurrentPageNo(int currentPageNo) {
            this.currentPageNo = currentPageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setResult(List<SearchResultList> result) {
            this.result = result;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        @Override
        public String toString() {
            return "SearchResult.SearchResultPage(" +
                    "currentPageNo=" + currentPageNo +
                    ", pageSize=" + pageSize +
                    ", result=" + result +
                    ", totalCount=" + totalCount +
                    ", totalPageCount=" + totalPageCount +
                    ")";
        }
    }
}
