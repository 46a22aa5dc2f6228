/*
 * Models a specialty lookup response. Gson maps the JSON envelope (err_code, code, msg) and a
 * result list of keyid/keyname entries onto these fields through @SerializedName. Lombok generates
 * accessors, equals/hashCode, toString, a no-arg constructor and an all-args constructor for both
 * the outer and the nested class.
 */
package com.uh.rdsp.bean.jkty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
//专长bean
public class ZhuanChangBean {
    /**
     * err_code : 0
     * code : 200
     * msg : 查询成功
     * result : [{"keyid":"1","keyname":"专切条目1"},{"keyid":"2","keyname":"专切条目2"},{"keyid":"3","keyname":"专切条目3"},{"keyid":"4","keyname":"专切条目4"},{"keyid":"5","keyname":"专切条目5"},{"keyid":"6","keyname":"专切条目6"}]
     */

    @SerializedName("err_code")
    private int errCode;
    /**
     * code and err_code come from separate keys; the sample pairs code 200 with err_code 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("result")
    private List<ResultEntity> result;

    /**
     * The class is static, so an entry can be created without an enclosing ZhuanChangBean. keyid
     * is a String because the sample sends it quoted, as "1".
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ResultEntity {
        /**
         * keyid : 1
         * keyname : 专切条目1
         */

        @SerializedName("keyid")
        private String keyid;
        @SerializedName("keyname")
        private String keyname;

    }
}
