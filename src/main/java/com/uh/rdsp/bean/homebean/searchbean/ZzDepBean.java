package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

@Data
public class ZzDepBean {
    @Data
    public static class PageEntity {

        @Data
        public static class ResultEntity {
        }
    }
}
