/*
 * Holds one doctor resource slot with its ids, start time and status numbers. It implements
 * Serializable so it can travel through Java serialization, for example in a Bundle.
 */
package com.uh.rdsp.bean;

import java.io.Serializable;

public class DoctorResourceBean implements Serializable{

    /**
     * 模型Id
     */
    private int id;
    /**
     * 开始时间
     */
    private String starttime;
    /**
     * 工作ID
     */
    private String workid;
    /**
     * 工作用户UID
     */
    private int workuid;
    /**
     * 状态
     */
    private int state;
    /**
     * 是否可用
     */
    private int isenable;
    /**
     * 资源id
     */
    private String resourceid;
    /**
     * 序列数
     */
    private String seqcode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getWorkid() {
        return workid;
    }

    public void setWorkid(String workid) {
        this.workid = workid;
    }

    /**
     * workuid is an int while workid is text; an unset workuid reads 0.
     */
    public int getWorkuid() {
        return workuid;
    }

    public void setWorkuid(int workuid) {
        this.workuid = workuid;
    }

    /**
     * state and isenable are plain ints that default to 0, and this class never checks their
     * values.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsenable() {
        return isenable;
    }

    public void setIsenable(int isenable) {
        this.isenable = isenable;
    }

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    /**
     * seqcode is text, so if it is compared as a string the order follows characters, not numbers,
     * e.g. "10" sorts before "9".
     */
    public String getSeqcode() {
        return seqcode;
    }

    public void setSeqcode(String seqcode) {
        this.seqcode = seqcode;
    }
}
