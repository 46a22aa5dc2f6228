/*
 * Holds a JSON response whose single object, stored under the key "003", carries an isauthority
 * string and a thirdurl string; Gson maps the keys, and Lombok adds the constructors and remaining
 * methods.
 */
package com.uh.rdsp.bean.pay;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AllinPayBean {

    /**
     * Null when the response lacks that key, so callers must check it before reading either field.
     */
    @SerializedName("003")
    private Result value;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Result {
        public void setIsauthority(String isauthority) {
            this.isauthority = isauthority;
        }

        public void setThirdurl(String thirdurl) {
            this.thirdurl = thirdurl;
        }

        @SerializedName("isauthority")
        private String isauthority;

        public String getIsauthority() {
            return isauthority;
        }

        public String getThirdurl() {
            return thirdurl;
        }

        @SerializedName("thirdurl")
        private String thirdurl;

    }
}
