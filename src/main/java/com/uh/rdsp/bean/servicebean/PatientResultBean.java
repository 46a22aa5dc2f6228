package com.uh.rdsp.bean.servicebean;

import java.util.List;

import lombok.Data;

@Data
public class PatientResultBean {
    @Data
    public static class PatientResult {
    }
}
