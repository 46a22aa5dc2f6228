/*
 * Response model for a paged department list: code, msg and a page of HosdepBean1_5 entries. Each
 * entry feeds an alphabetical index bar through the BaseIndexPinyinBean overrides, with deptname
 * as the indexed text. Entries flagged as top skip pinyin handling and the floating section
 * header.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class HosdepBeanResult1_5 {


    private String                 code;

    private String                 msg;
    private HosdepRresultListBean1_5 page;

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    public static class HosdepRresultListBean1_5 {
        private int                 totalPageCount;
        private int                 totalCount;
        private int                 currentPageNo;
        private int                 pageSize;
        /**
         * Empty by default, so a page built with the no-args constructor has a usable list.
         */
        private List<HosdepBean1_5> result = new ArrayList<>();
    }

    @Getter
    @Setter
    public static class HosdepBean1_5 extends BaseIndexPinyinBean implements Serializable{

        private String id;
        private String address;
        private String important;
        private int hospitaluid;
        private String parentname;
        private String hospitalname;
        private String deptname;
        private String parentuid;
        private String convenienttype;
        private String zoneid;
        /**
         * Marks an entry pinned above the alphabetical sections; false by default.
         */
        private boolean isTop;

        public HosdepBean1_5 setTop(boolean top) {
            isTop = top;
            return this;
        }


        @Override
        public boolean isNeedToPinyin() {
            // Pinned entries ask for no pinyin conversion; all others request it.
            return !isTop;
        }

        @Override
        public String getTarget() {
           return deptname;
        }

        @Override
        public boolean isShowSuspension() {
            // Uses the same flag, so pinned entries also get no floating letter header.
            return !isTop;
        }


    }
}
