/*
 * Response wrapper pairing a code and msg string with one page of messages, via Lombok.
 */
package com.uh.rdsp.bean.homebean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FragmentMessageMain {
    private String code ;
    private String msg ;
    private FragmentMessageBean result;
}
