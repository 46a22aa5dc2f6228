/*
 * Holds a start-image response: a code, two URL strings and a list of entries, each pairing imgurl
 * with imgtourl. Lombok supplies the accessors and constructors.
 */
package com.uh.rdsp.bean.loginbean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class StartImgBean {
    /**
     * code : 200
     */

    private String code;
    private String url;
    private String serverUrl;
    private List<ResultEntity> result;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ResultEntity {

        private String imgtourl;
        private String imgurl;
    }
}
