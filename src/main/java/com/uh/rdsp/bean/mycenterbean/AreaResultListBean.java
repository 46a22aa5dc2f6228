package com.uh.rdsp.bean.mycenterbean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/** Reply of a list of areas (provinces, cities or counties). */
@Data
public class AreaResultListBean {

    private String code;
    private String msg;
    private List<AreaResult> result;

    @Data
    public static class AreaResult implements Serializable {
        private String areaid;
        private String areaname;
        /**
         * parentid refers to the area one level up.
         */
        private String parentid;
    }
}
