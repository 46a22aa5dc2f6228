/*
 * Plain data holder for one patient or family member linked to an account, with a getter and
 * setter for each upper-case field. Every value, including codes, flags and dates, is a String, so
 * callers compare and parse them themselves. Nothing is checked, trimmed or given a default here.
 */
package com.uh.rdsp.booking;

public class Commonperson{
    /**
     * Record key, kept apart from USERID and MAINID, which have their own accessors.
     */
    private String ID;
    private String USERID;// 用户的ID
    private String USERNAME;// 用户姓名
    private String PHONE;// 手机号码
    private String IDCARD;// 身份证号
    private String CREATEDATE;// 创建日期
    private String LASTDATE;// 修改时间
    /**
     * OPERATOR and OPERATORS are separate fields; setting one leaves the other unchanged.
     */
    private String OPERATOR;// 操作类型
    private String ADDRESS;// 地址
    private String MAINID;// 主账号ID
    /**
     * Held as the text "1" or "2", so compare strings rather than numbers.
     */
    private String USERSEX;// 性别 1:男 2 女
    /**
     * Relation codes are text too; an unset field is null, not one of these codes.
     */
    private String USERELATION;// 21: 配偶; 22: 父母; 23: 子女; 24:
    // 配偶的父母; 25: 儿女的配偶; 29: 朋友; 30：其他
    private String PULLBLACK;// 默认为0
    private String MEDICARETYPE;// 医保类型 I 本地医保 O 外地医保
    private String SSN;// 医保卡号
    private String MAILADDRESS;// 邮寄地址
    /**
     * Because the field is a String, codes keep their leading zero, for example "01" rather than
     * 1.
     */
    private String PATIENTTYPE;// 01 公费 02 医保 03 自理 04 新农合 05 惠民医保
    private String ADDRPROVINCE;// 省
    private String ADDRCITY;// 市
    private String ADDRCOUNTRY;// 区
    /**
     * Dates here and in CREATEDATE, LASTDATE and BLACKDATE are unparsed strings in whatever format
     * the source supplies.
     */
    private String BIRTHDATE;// 出生日期
    private String BLACKDATE;// 解除黑名单日期
    /**
     * Text flag, so "1" and "0" must be compared as strings; null means never set.
     */
    private String ISDEFAULT;// 是否是默认就诊人，1默认，0非默认
    private String ISDELETE;// 是否被删除
    private String OPERATORS;// 操作类型

    public String getID(){
        return ID;
    }

    /**
     * Each setter's parameter differs from its field only in case, so the plain assignment writes
     * the field without needing this.
     */
    public void setID(String iD){
        ID = iD;
    }

    public String getUSERID(){
        return USERID;
    }

    public void setUSERID(String uSERID){
        USERID = uSERID;
    }

    public String getUSERNAME(){
        return USERNAME;
    }

    public void setUSERNAME(String uSERNAME){
        USERNAME = uSERNAME;
    }

    public String getPHONE(){
        return PHONE;
    }

    public void setPHONE(String pHONE){
        PHONE = pHONE;
    }

    public String getIDCARD(){
        return IDCARD;
    }

    public void setIDCARD(String iDCARD){
        IDCARD = iDCARD;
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

    public String getOPERATOR(){
        return OPERATOR;
    }

    public void setOPERATOR(String oPERATOR){
        OPERATOR = oPERATOR;
    }

    public String getADDRESS(){
        return ADDRESS;
    }

    public void setADDRESS(String aDDRESS){
        ADDRESS = aDDRESS;
    }

    public String getMAINID(){
        return MAINID;
    }

    public void setMAINID(String mAINID){
        MAINID = mAINID;
    }

    public String getUSERSEX(){
        return USERSEX;
    }

    public void setUSERSEX(String uSERSEX){
        USERSEX = uSERSEX;
    }

    public String getUSERELATION(){
        return USERELATION;
    }

    public void setUSERELATION(String uSERELATION){
        USERELATION = uSERELATION;
    }

    public String getPULLBLACK(){
        return PULLBLACK;
    }

    public void setPULLBLACK(String pULLBLACK){
        PULLBLACK = pULLBLACK;
    }

    public String getMEDICARETYPE(){
        return MEDICARETYPE;
    }

    public void setMEDICARETYPE(String mEDICARETYPE){
        MEDICARETYPE = mEDICARETYPE;
    }

    public String getSSN(){
        return SSN;
    }

    public void setSSN(String sSN){
        SSN = sSN;
    }

    public String getMAILADDRESS(){
        return MAILADDRESS;
    }

    public void setMAILADDRESS(String mAILADDRESS){
        MAILADDRESS = mAILADDRESS;
    }

    public String getPATIENTTYPE(){
        return PATIENTTYPE;
    }

    public void setPATIENTTYPE(String pATIENTTYPE){
        PATIENTTYPE = pATIENTTYPE;
    }

    public String getADDRPROVINCE(){
        return ADDRPROVINCE;
    }

    public void setADDRPROVINCE(String aDDRPROVINCE){
        ADDRPROVINCE = aDDRPROVINCE;
    }

    public String getADDRCITY(){
        return ADDRCITY;
    }

    public void setADDRCITY(String aDDRCITY){
        ADDRCITY = aDDRCITY;
    }

    public String getADDRCOUNTRY(){
        return ADDRCOUNTRY;
    }

    public void setADDRCOUNTRY(String aDDRCOUNTRY){
        ADDRCOUNTRY = aDDRCOUNTRY;
    }

    public String getBIRTHDATE(){
        return BIRTHDATE;
    }

    public void setBIRTHDATE(String bIRTHDATE){
        BIRTHDATE = bIRTHDATE;
    }

    public String getBLACKDATE(){
        return BLACKDATE;
    }

    public void setBLACKDATE(String bLACKDATE){
        BLACKDATE = bLACKDATE;
    }

    public String getISDEFAULT(){
        return ISDEFAULT;
    }

    public void setISDEFAULT(String iSDEFAULT){
        ISDEFAULT = iSDEFAULT;
    }

    public String getISDELETE(){
        return ISDELETE;
    }

    public void setISDELETE(String iSDELETE){
        ISDELETE = iSDELETE;
    }

    public String getOPERATORS(){
        return OPERATORS;
    }

    public void setOPERATORS(String oPERATORS){
        OPERATORS = oPERATORS;
    }
}
