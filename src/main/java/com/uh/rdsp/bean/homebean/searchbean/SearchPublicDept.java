/*
 * Describes a department by numeric id, name and parent id string, with Lombok-generated
 * accessors, equality and constructors.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchPublicDept {

    private int id;//每个"科室"自带的id
    private String deptname;//科室名称
    private String parentuid;//父科室
}
