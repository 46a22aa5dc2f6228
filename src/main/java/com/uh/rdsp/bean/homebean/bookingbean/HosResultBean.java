/*
 * Lombok data holders for a paged hospital list response: a code and message wrapper holding one
 * page object, whose list carries hospital records with address, grade, type, pictures and
 * coordinates.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * HosListBean is an inner (non-static) class, so each instance needs an enclosing
 * HosResultBean to be created; HosBean is a static nested class and needs none.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class HosResultBean {

    private String        code;
    private String        msg;
    /**
     * Paging block; stays null under the no-args constructor until it is set.
     */
    private HosListBean   result;


    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public class HosListBean {


        private int   currentPageNo;
        private int   pageSize;

        /**
         * Starts as an empty list under the no-args constructor, so a fresh page can be iterated
         * without a null check; the all-args constructor replaces it with whatever is passed.
         */
        private List<HosBean>    result = new ArrayList<>();
        private int   totalCount;
        private int   totalPageCount;

    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class HosBean implements Serializable {

        /**
         * Fixed version id, so serialized HosBean instances keep a stable id as long as the field
         * set is unchanged.
         */
        private static final long serialVersionUID = 1L;

        private String  id;
        private String logourl;
        private String address;
        private String hosptypename;
        private int accessflag;
        private String trafficlines;
        private String grade;
        private String pictureurl;
        private String abbreviation;
        private String hospitalname;
        private String paystatus;
        private String daynum;
        private double longitude;
        private double latitude;
        private String hosptype;
        private String distance;



    }

}
