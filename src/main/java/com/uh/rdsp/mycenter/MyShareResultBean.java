package com.uh.rdsp.mycenter;

import java.util.List;

import lombok.Getter;

/** A page of the user's shares: {"code", "result": {"result": [MyShareBean, ...]}}. */
@Getter
public class MyShareResultBean {
    private String code;
    private ResultEntity result;

    /**
     * Getters only, with no setters. The fields can only be filled by reflection, such as by a
     * JSON parser.
     */
    @Getter
    public static class ResultEntity {
        private List<MyShareBean> result;
    }
}
