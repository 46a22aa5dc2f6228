/*
 * Holds only a code and message pair, with accessors, toString and both constructors generated by
 * Lombok.
 */
package com.uh.rdsp.bean.diseasearea;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Description:
 *      发表新问题成功
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class NewProblemBean {
    private String code;
    private String msg;
}
