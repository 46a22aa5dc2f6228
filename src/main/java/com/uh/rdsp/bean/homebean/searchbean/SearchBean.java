package com.uh.rdsp.bean.homebean.searchbean;

import java.util.List;

import lombok.Data;

@Data
public class SearchBean {
    @Data
    public static class ResultEntity {
    }
}
