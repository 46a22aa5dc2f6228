package com.uh.rdsp.bean.pay;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One bill state of pay/getOrderStateList: its code, its name, and whether the filter has it checked.
 */
@Data
@NoArgsConstructor
public class OrderStateBean {

    private String code;
    private String value;
    /**
     * The filter's tick; Lombok names its getter isCheck.
     */
    private boolean check;
}
