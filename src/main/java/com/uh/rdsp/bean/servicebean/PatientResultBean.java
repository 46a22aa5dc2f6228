/*
 * Maps a hospital's treatment types reply as code, msg and a list of treattype and value pairs,
 * all Strings.
 */
package com.uh.rdsp.bean.servicebean;

import java.util.List;

import lombok.Data;

/** Reply of a hospital's treatment types. */
@Data
public class PatientResultBean {

    private String code;
    private String msg;
    private List<PatientResult> result;

    @Data
    public static class PatientResult {
        private String treattype;
        private String value;
    }
}
