/*
 * Describes one selectable third-party payment option by its name and code, with a flag for
 * whether it is enabled.
 */
package com.uh.rdsp.home.pay.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PayTypeBean {

    private String thirdPayName;

    private String thirdPayCode;

    private boolean enable;

    /**
     * New options built this way start disabled.
     */
    public PayTypeBean(String thirdPayName, String thirdPayCode){
        this.thirdPayName = thirdPayName;
        this.thirdPayCode = thirdPayCode;
        enable = false;
    }
}
