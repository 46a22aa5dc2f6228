/*
 * Data holder for one bookable number slot in a schedule, with a getter and setter per field. Most
 * fields are strings, but STATE and ISENABLE are ints. Ints start at 0 when never set, and for
 * ISENABLE that reads as not released by its own comment.
 */
package com.uh.rdsp.booking;

/**
 * 预约实体类
 *
 */

public class Resourceinfo{
    private String ID;// 主键
    /**
     * WORKID and WORKUID are separate fields; setting one does not fill the other.
     */
    private String WORKID;// 排班ID
    private String RESOURCEID;// 排号
    private String STARTTIME;// 起始时间
    /**
     * An int, so a record that never had it set reads 0.
     */
    private int STATE; // 加号
    private String RESULT;// 预约结果
    private String FLAG;// 释放标志
    private String CREATEDATE;// 创建日期
    private String LASTDATE;// 修改日期
    private String WORKUID;// 排班唯一标识
    private String SEQCODE;// 取号凭证
    /**
     * Compare against the ints 0 and 1; an unset record reads 0.
     */
    private int ISENABLE;// 是否放号 0不放号 1放号
    private String HOSPITALID;// 所属医院
    /**
     * A String, so its 0 and 1 values must be compared as text.
     */
    private String SYNTYPE;// 同步方式（0同步 1异步）

    public String getID(){
        return ID;
    }

    public void setID(String iD){
        ID = iD;
    }

    public String getWORKID(){
        return WORKID;
    }

    public void setWORKID(String wORKID){
        WORKID = wORKID;
    }

    public String getRESOURCEID(){
        return RESOURCEID;
    }

    public void setRESOURCEID(String rESOURCEID){
        RESOURCEID = rESOURCEID;
    }

    public String getSTARTTIME(){
        return STARTTIME;
    }

    public void setSTARTTIME(String sTARTTIME){
        STARTTIME = sTARTTIME;
    }

    public int getSTATE(){
        return STATE;
    }

    public void setSTATE(int sTATE){
        STATE = sTATE;
    }

    public String getRESULT(){
        return RESULT;
    }

    public void setRESULT(String rESULT){
        RESULT = rESULT;
    }

    public String getFLAG(){
        return FLAG;
    }

    public void setFLAG(String fLAG){
        FLAG = fLAG;
    }

    public String getCREATEDATE(){
        return CREATEDATE;
    }

    public void setCREATEDATE(String cREATEDATE){
        CREATEDATE = cREATEDATE;
    }

    public String getLASTDATE(){
        return LASTDATE;
    }

    public void setLASTDATE(String lASTDATE){
        LASTDATE = lASTDATE;
    }

    public String getWORKUID(){
        return WORKUID;
    }

    public void setWORKUID(String wORKUID){
        WORKUID = wORKUID;
    }

    public String getSEQCODE(){
        return SEQCODE;
    }

    public void setSEQCODE(String sEQCODE){
        SEQCODE = sEQCODE;
    }

    public int getISENABLE(){
        return ISENABLE;
    }

    public void setISENABLE(int iSENABLE){
        ISENABLE = iSENABLE;
    }

    public String getHOSPITALID(){
        return HOSPITALID;
    }

    public void setHOSPITALID(String hOSPITALID){
        HOSPITALID = hOSPITALID;
    }

    public String getSYNTYPE(){
        return SYNTYPE;
    }

    public void setSYNTYPE(String sYNTYPE){
        SYNTYPE = sYNTYPE;
    }
}
