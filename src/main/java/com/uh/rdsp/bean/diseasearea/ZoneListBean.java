/*
 * Data holder for a paged zone list: ResultBean is the type argument to BaseResult and carries
 * page counters plus zone records. Every level is Serializable, and Lombok generates the
 * accessors.
 */
package com.uh.rdsp.bean.diseasearea;

import com.uh.rdsp.bean.basebean.BaseResult;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * With callSuper false, the generated equals and hashCode skip BaseResult's state, and this class
 * declares no fields, so equality reduces to the canEqual type check.
 */
@Data
@EqualsAndHashCode(callSuper = false)

public class ZoneListBean extends BaseResult<ZoneListBean.ResultBean> implements Serializable {
    @Override
    public boolean canEqual(Object o) {
        return o instanceof ZoneListBean;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor

    public static class ResultBean implements Serializable {

        private int currentPageNo;
        private int pageSize;
        private int totalCount;
        private int totalPageCount;
        private List<ZoneBean> result;

        @Data
        @NoArgsConstructor
        @AllArgsConstructor

        public static class ZoneBean implements Serializable {

            private String createdate;
            private String deptname;
            private int deptuid;
            private String hospitalname;
            private int hospitaluid;
            private String id;
            private String pictureurl;
            private String zonename;
        }
    }
}
