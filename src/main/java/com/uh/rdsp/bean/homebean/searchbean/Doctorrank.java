/*
 * Holds one doctor rank as an id and value pair; Lombok adds accessors, and the only constructor
 * needs both.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Doctorrank {

    private String doctorrankid;//等级id
    private String value;//等级

    public Doctorrank(String doctorrankid, String value) {
        this.doctorrankid = doctorrankid;
        this.value = value;
    }
}
