package com.uh.rdsp.bean;

import java.util.List;

import lombok.Data;

/** Reply of the filter options: areas, hospital levels and types, departments and doctor ranks. */
@Data
public class FilterResultBean {
    private String code;
    private String msg;
    /**
     * A null result, or a null list inside it, means that option was not sent.
     */
    private Result result;

    @Data
    public static class Result {
        private List<City> city;
        private List<Hosplevel> hosplevel;
        private List<Hosptype> hosptype;
        private List<Commdept> commdept;
        private List<Doctorrank> doctorrank;
    }
}
