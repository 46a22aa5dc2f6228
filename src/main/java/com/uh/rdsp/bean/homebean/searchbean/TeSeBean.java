package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

@Data
public class TeSeBean {
    @Data
    public static class ResultBeanX {

        @Data
        public static class ResultBean {
        }
    }
}
