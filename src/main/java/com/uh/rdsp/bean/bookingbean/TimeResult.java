/*
 * Wraps a code, a message and a list of time slot entries. TimeResultBean is a non-static inner
 * class, so each entry is created through a TimeResult instance (outer.new TimeResultBean()).
 * Serializing an entry also writes its enclosing TimeResult.
 */
package com.uh.rdsp.bean.bookingbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
/**
 * 该类中存放了所有的关于时间的信息
 */
public class TimeResult implements Serializable {
    private int code;
    private String msg;
    /**
     * Starts empty, so the no-argument constructor never leaves it null.
     */
    private List<TimeResultBean> result=new ArrayList<>();
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class TimeResultBean implements Serializable{
        private int id;
        private String starttime;
        private String workid;
        private int workuid;
        private int state;
        private int isenable;
        private  String resourceid;
        private String orderparam;
        private String workdate;
        private String worktime;
    }
}
