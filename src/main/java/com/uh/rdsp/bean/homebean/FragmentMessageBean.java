/*
 * Holds one page of message list entries with its paging counters; Lombok generates the accessors
 * and constructors.
 */
package com.uh.rdsp.bean.homebean;

import com.uh.rdsp.bean.FragmentMessageListBean;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class FragmentMessageBean {
    private int currentPageNo;
    private int pageSize;
    /**
     * Empty rather than null after the no-arg constructor; the all-args constructor stores
     * whatever list it is given.
     */
    private List<FragmentMessageListBean> result=new ArrayList<>();
    private int totalCount;
    private int totalPageCount;

}
