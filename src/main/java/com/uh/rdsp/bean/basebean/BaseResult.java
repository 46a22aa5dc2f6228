/*
 * Generic result holder: Lombok generates the accessors and constructors, with the full
 * constructor ordered result, err_code, code, msg.
 */
package com.uh.rdsp.bean.basebean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 基础返回的对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseResult<T> {
    private T result;
    private int err_code;
    private int code;
    private String msg;
}
