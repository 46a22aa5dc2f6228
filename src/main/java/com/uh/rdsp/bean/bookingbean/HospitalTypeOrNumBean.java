/*
 * Pairs a hospital type name and code with the string cnum; Lombok generates accessors and both
 * constructors.
 */
package com.uh.rdsp.bean.bookingbean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class HospitalTypeOrNumBean {

    private String hosptypename;
    private String hosptype;
    private String cnum;
}
