/*
 * Gson model for a response whose payload sits under the JSON key "002". The nested Result carries
 * the isauthority and thirdurl strings. Lombok generates the constructors, accessors, equals,
 * hashCode and toString.
 */
package com.uh.rdsp.home.pay.bean;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor()
@NoArgsConstructor
@Data
@ToString
public class AllinPayBean {
    @SerializedName("002")
    private Result value;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @ToString
    public static class Result {
        @SerializedName("isauthority")
        private String isauthority;
        @SerializedName("thirdurl")
        private String thirdurl;
    }
}
