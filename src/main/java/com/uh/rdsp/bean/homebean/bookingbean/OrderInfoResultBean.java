package com.uh.rdsp.bean.homebean.bookingbean;

import java.io.Serializable;

/**
 * Reply of app/harsUserinfo/queryAppointmentDetail: the booking a booking message is about.
 */
public class OrderInfoResultBean {
    private OrderInfoBean result;

    public OrderInfoBean getResult() {
        return result;
    }

    /**
     * One booking; type is the message type (1 booked, 2 cancelled, 4 reminder, 5 missed, 8 stopped),
     * set by the message list before the detail opens.
     */
    public static class OrderInfoBean implements Serializable {
        /**
         * Serializable, so a booking can go in an Intent extra. Every field but type is text
         * exactly as sent.
         */
        private String orderid;
        private String username;
        private String doctorname;
        private String hospitalname;
        private String deptname;
        private String visitdate;
        private String periodname;
        private String orderprice;
        private int type;

        public String getOrderid() {
            return orderid;
        }

        public String getUsername() {
            return username;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getDeptname() {
            return deptname;
        }

        public String getVisitdate() {
            return visitdate;
        }

        public String getPeriodname() {
            return periodname;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public int getType() {
            return type;
        }

        /**
         * The only setter of the bean; every other field comes from the reply.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
