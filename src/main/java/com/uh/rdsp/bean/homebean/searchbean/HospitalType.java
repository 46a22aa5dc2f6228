/*
 * Pairs a hospital type id with its name; Lombok generates accessors, equality, toString and both
 * constructors.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class HospitalType {

    private String id;//唯一id

    private String name;//医院类型名称
}
