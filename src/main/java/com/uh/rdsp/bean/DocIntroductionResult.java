/*
 * Maps the reply to the introduction request: code and msg next to result, which holds the
 * doctor's details, his honours (date, awarding unit and name) and, by name, the diseases he
 * treats. Lombok's @Data generates the getters, setters, equals, hashCode and toString of every
 * class here.
 */
package com.uh.rdsp.bean;

import java.util.List;

import lombok.Data;

/** Reply of the doctor's introduction: his card, honours and the diseases he treats. */
@Data
public class DocIntroductionResult {

    private String code;
    private String msg;
    private ResultEntity result;

    @Data
    public static class ResultEntity {
        private DoctorinfoEntity doctorinfo;
        private List<HonorEntity> honor;
        private List<AttendingEntity> attending;
    }

    @Data
    public static class DoctorinfoEntity {
        private String doctorrank;
        private String skill;
        private String doctorresume;
        private String edulive;
        private String holdmed;
        private String training;
    }

    @Data
    public static class HonorEntity {
        private String awarddate;
        private String awardunit;
        private String honorname;
    }

    @Data
    public static class AttendingEntity {
        private String disname;
    }
}
