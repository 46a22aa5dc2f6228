package com.uh.rdsp.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Reply of the family-doctor sign binding query: the user's own profile.
 */
@Data
public class SignFamilyDoctorBean {
    private UserinfoBean userinfo;

    @Data
    public static class UserinfoBean implements Serializable {
        /**
         * Serializable, unlike the outer reply, so it can be passed on its own. age is an int.
         */
        private String userid;
        private String username;
        private int age;
        private String usersex;
        private String addrcity;
        private String addrcountry;
        private String idcard;
        private String phone;
    }
}
