package com.uh.rdsp.bean;

import java.util.List;

import lombok.Getter;

/** A page of chat invitations: {"code", "result": {"result": [AcceptBean, ...]}}. */
@Getter
public class AcceptResultBean {
    private String code;
    private ResultEntity result;

    @Getter
    public static class ResultEntity {
        /**
         * The inner "result" holds the list, while the outer one holds only this wrapper.
         */
        private List<AcceptBean> result;
    }
}
