/*
 * Gson reads a payment response whose single Result sits under the key "001". Result carries the
 * signing and prepay fields of a WeChat payment request.
 */
package com.uh.rdsp.bean.pay;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class WeChatPayBean {

    @SerializedName("001")
    private Result value;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    public static class Result {
        @SerializedName("sign")
        private String sign;
        @SerializedName("timestamp")
        private String timestamp;
        @SerializedName("noncestr")
        private String noncestr;
        @SerializedName("partnerid")
        private String partnerid;
        @SerializedName("prepayid")
        private String prepayid;
        /**
         * package is a Java keyword, so the field is packageX and its accessors are getPackageX
         * and setPackageX.
         */
        @SerializedName("package")
        private String packageX;
        @SerializedName("appid")
        private String appid;

    }
}
