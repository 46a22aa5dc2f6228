package com.uh.rdsp.bean;

/**
 * Reply of queryInHospMsg: the in-hospital record found for an admission number, with the phone
 * the code was sent to and, for a new user, whether an account exists already.
 */
public class HosServiceBindBean {
    private String msg;
    /**
     * May be null. Check it before reading hasuser, phone or userinfo.
     */
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /** "0": no account for this patient yet, "1": one exists (userinfo). */
        private String hasuser;
        private String phone;
        private Login_Result userinfo;

        public String getHasuser() {
            return hasuser;
        }

        public String getPhone() {
            return phone;
        }

        public Login_Result getUserinfo() {
            return userinfo;
        }
    }
}
