/*
 * Holds a third-party payment option's name, code and enabled flag, with Lombok accessors.
 */
package com.uh.rdsp.bean.pay;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PayTypeBean {

    private String thirdPayName;
    private String thirdPayCode;
    private boolean enable;

    /**
     * This two-argument form always starts the option disabled.
     */
    public PayTypeBean(String name, String code){
        this.thirdPayName = name;
        this.thirdPayCode = code;
        this.enable = false;

    }
}
