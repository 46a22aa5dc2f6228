package com.uh.rdsp.bean.homebean.bookingbean;

import java.util.List;

import lombok.Data;

@Data
public class DoctoPage {
    @Data
    public static class DoctorPageResult {
    }

    @Data
    public static class DoctorPageListBean {
    }
}
