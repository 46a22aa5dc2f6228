package com.uh.rdsp.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/** Reply of the social-security (medicare) types of a hospital. */
@Data
public class SocialSecurityResult {

    private String code;
    private String msg;
    private List<SocialSecurityBean> result;

    @Data
    public static class SocialSecurityBean implements Serializable {
        /**
         * Serializable so a single type can be put into a Bundle.
         */
        private String mtype;
        private String value;
    }
}
