package com.uh.rdsp.bean;

import java.util.List;

import lombok.Data;

@Data
public class CommDoctorBodyListBean {
    @Data
    public static class ResultEntity {
    }
}
