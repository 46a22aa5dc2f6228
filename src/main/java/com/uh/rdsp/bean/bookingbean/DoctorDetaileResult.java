/*
 * Reply to one doctor's card: code and msg next to result, which holds the name, rank, hospital,
 * department, skill, resume and picture address. Lombok's @Data generates the accessors.
 */
package com.uh.rdsp.bean.bookingbean;


import lombok.Data;

/** Reply of one doctor's card. */
@Data
public class DoctorDetaileResult {

    private String code;
    private String msg;
    private ResultEntity result;

    @Data
    public static class ResultEntity {
        private String doctorname;
        private String doctorrank;
        private String hospitalname;
        private String deptname;
        private String skill;
        private String doctorresume;
        private String pictureurl;
    }
}
