package com.uh.rdsp.bean;

import java.util.List;

import lombok.Data;

/** Reply of the visit-person list: the user's visit persons and how many he may have. */
@Data
public class CommDoctorBodyListBean {

    private String code;
    private String msg;
    /**
     * The limit, read together with the size of result.
     */
    private int allnum;
    private List<ResultEntity> result;

    @Data
    public static class ResultEntity {
        private String userid;
        private String username;
        private String usersex;
        private String idcard;
        private String phone;
        private String birthdate;
        private String address;
        private String addrprovince;
        private String addrcity;
        private String addrcountry;
        private String ptype;
        private String userelation;
        private String pullblack;
        /**
         * An int flag here, while most other fields are text.
         */
        private int isdefault;
        /** Ticked in a picking list; never sent by the server. */
        private transient boolean checked;
    }
}
