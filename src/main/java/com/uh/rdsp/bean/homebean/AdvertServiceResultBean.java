package com.uh.rdsp.bean.homebean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Reply of app/harsAdvert/query (getServiceAdvert): the adverts of one position, keys in capitals.
 */
@Data
@NoArgsConstructor
public class AdvertServiceResultBean {
    private String code;
    private String msg;
    private List<ResultEntity> result;

    @Data
    @NoArgsConstructor
    public static class ResultEntity {
        /**
         * Names keep the capitals of the reply's keys, so Lombok's getters come out as getID,
         * getIMGURL and so on.
         */
        private int ID;
        private String IMGURL;
        private String IMGTOURL;
        private String IMGKEY;
        private String REMARK;
    }
}
