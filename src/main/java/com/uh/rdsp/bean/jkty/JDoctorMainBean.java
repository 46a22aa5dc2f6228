/*
 * Holds one doctor record with related counts and lists as plain mutable data. Lombok's @Data
 * generates accessors, equals, hashCode and toString, and each class gets a no-argument
 * constructor plus one taking every field. No method holds logic.
 */
package com.uh.rdsp.bean.jkty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes fields in declaration order, so reordering or inserting
 * fields changes its parameter list for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class JDoctorMainBean {

    /**
     * With the no-argument constructor, int fields start at 0 and object or list fields at null.
     */
    private int isFriend;
    private int ifFamily;
    private int isFamilyDoctor;
    private DoctorinfoEntity doctorinfo;
    private OrderinfoEntity orderinfo;
    private String ldoctor;
    private List<AttendingEntity> attending;
    private List<PointinfoEntity> pointinfo;
    private List<DocSkillEntity> docskill;



    /**
     * Nested classes are static, so they can be created without an outer instance.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DoctorinfoEntity {

        private String doctorresume;
        private String holdmeddate;
        private String doctorname;
        private int deptuid;
        private String important;
        private int hospitaluid;
        private String edulive;
        private String hospitalname;
        private String attending;
        private String certno;
        private int cityid;
        private String training;
        private String citycode;
        private int id;
        private String doctorrank;
        private String skill;
        private int upnum;
        private String holdmed;
        private String pictureurl;
        private String deptname;
        private int collectnum;
        private String docskill;


    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class OrderinfoEntity {

        private int doctorcount;
        private int ordercount;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class AttendingEntity {

        private int disid;
        private String disname;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class PointinfoEntity {

        private int doctoruid;
        private String hospitalname;
        private String deptname;
    }

    /**
     * Two hand-written constructors here give the same no-argument and one-field forms as the
     * Lombok annotations elsewhere.
     */
    @Data
    public static class DocSkillEntity {
        private String skillname;

        public DocSkillEntity(String skillname) {
            this.skillname = skillname;
        }

        public DocSkillEntity() {
        }
    }
}
