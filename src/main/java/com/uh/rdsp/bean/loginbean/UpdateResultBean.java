/*
 * Models a version-update response: an int code and a nested result carrying the download URL,
 * size, content text, version number and upgrade flag. Lombok generates the accessors and
 * constructors.
 */
package com.uh.rdsp.bean.loginbean;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UpdateResultBean {
    private UpdateResult result;
    private int code;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public class UpdateResult {
        private String verurl;
        private String versize;
        private String vcontent;
        private String verno;
        /**
         * The JSON key isupgrade lands in the field forcible, so Lombok names its accessors
         * getForcible and setForcible.
         */
        @SerializedName("isupgrade")
        private String forcible;
    }
}
