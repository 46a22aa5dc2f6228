/*
 * Holds one nested record: an outer status (two integer codes and a message) wrapping a single
 * ResultBean, which carries one doctor service entry's details plus two lists of doctor summaries.
 * Lombok annotations generate the accessors at compile time, so apart from teamintro's
 * hand-written pair the classes declare only fields.
 */
package com.uh.rdsp.bean.jkty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DoctorServiceBean {

    private ResultBean result;
    /**
     * Lombok builds accessor names from the field name as written, giving getErr_code and
     * setErr_code.
     */
    private int err_code;
    private int code;
    private String msg;

    @Getter
    @Setter
    public static class ResultBean {

        /**
         * Typed as Object, so readers must check the runtime type before using the value; the same
         * holds for refusedate.
         */
        private Object deletedate;
        private String deletereason;
        private String deptname;
        private int deptuid;
        private String doctorname;
        private String doctorrank;
        private int doctoruid;
        private String hospitalname;
        private int hospitaluid;
        private int id;
        private String introduction;
        private String keyword;
        private int mtcstate;
        private int orderstate;
        private String pictureurl;
        private String price;
        private int pstate;
        private String ptype;
        private Object refusedate;
        private String refusereason;
        private String skill;
        private String skillname;
        private int state;
        private String telephoneno;
        private String teamintro;//简介

        /**
         * Lombok does not generate an accessor that already exists by hand, so these two methods
         * are the ones in effect for teamintro.
         */
        public String getTeamintro() {
            return teamintro;
        }

        public void setTeamintro(String teamintro) {
            this.teamintro = teamintro;
        }

        private List<ExpertListBean> expertList;
        private List<MemberListBean> memberList;

        @Getter
        @Setter
        public static class ExpertListBean {

            private String deptname;
            private String skill;
            private String pictureurl;
            private int hospitaluid;
            private String hospitalname;
            private int doctoruid;
            private String doctorrank;
            private String doctorname;
            private int deptuid;
        }

        /**
         * Declares the same fields as ExpertListBean but is a separate type, so a list of one
         * cannot be assigned to a list of the other.
         */
        @Getter
        @Setter
        public static class MemberListBean {

            private String deptname;
            private String skill;
            private String pictureurl;
            private int hospitaluid;
            private String hospitalname;
            private int doctoruid;
            private String doctorrank;
            private String doctorname;
            private int deptuid;
        }
    }
}
