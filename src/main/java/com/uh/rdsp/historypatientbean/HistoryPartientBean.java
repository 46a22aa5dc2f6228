/*
 * Holds one patient record as plain fields, with a getter and setter for each, and implements
 * Serializable so a whole record can be written into a Bundle or an object stream. Setters store
 * values as given, with no checks or conversion.
 */
package com.uh.rdsp.historypatientbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class HistoryPartientBean implements Serializable {

    /**
     * The five int fields ID, USERSEX, ISDEFAULT, ISDELETE and SN1 default to 0 when never set,
     * and a reader cannot tell that apart from an explicit 0.
     */
    private int ID;
    /**
     * Every String field stays null until its setter is called.
     */
    private String USERID;
    private String USERNAME;
    private int USERSEX;
    private String PHONE;
    /**
     * CREATEDATE and LASTDATE, and BIRTHDATE and BLACKDATE below, are kept as strings, so no date
     * format is checked or parsed here.
     */
    private String CREATEDATE;
    private String LASTDATE;
    /**
     * ISDEFAULT and ISDELETE are ints rather than booleans, so any int value is accepted and
     * stored.
     */
    private int ISDEFAULT;
    private int ISDELETE;
    private int SN1;
    private String ADDRESS;
    private String MAINID;
    private String ADDRPROVINCE;
    private String ADDRCITY;
    private String BIRTHDATE;
    private String IDCARD;
    private String ADDRCOUNTRY;
    private String OPERATOR;
    private String USERELATION;
    private String PULLBLACK;
    private String MEDICARETYPE;
    private String SSN;
    private String MAILADDRESS;
    private String PATIENTTYPE;
    private String BLACKDATE;
    private String OPERATORS;

    /**
     * Accessors for the int fields come first, then the String ones in field order; each getter
     * returns the field as it is.
     */
    public int getID() {
        return ID;
    }

    /**
     * Setter parameters share the field names, so the this qualifier is what targets the field;
     * without it the parameter would be assigned to itself.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUSERSEX() {
        return USERSEX;
    }

    public void setUSERSEX(int USERSEX) {
        this.USERSEX = USERSEX;
    }

    public int getISDEFAULT() {
        return ISDEFAULT;
    }

    public void setISDEFAULT(int ISDEFAULT) {
        this.ISDEFAULT = ISDEFAULT;
    }

    public int getISDELETE() {
        return ISDELETE;
    }

    public void setISDELETE(int ISDELETE) {
        this.ISDELETE = ISDELETE;
    }

    public int getSN1() {
        return SN1;
    }

    public void setSN1(int SN1) {
        this.SN1 = SN1;
    }

    /**
     * The stored reference is returned as is, so an unset USERID comes back as null, not as an
     * empty string.
     */
    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public String getLASTDATE() {
        return LASTDATE;
    }

    public void setLASTDATE(String LASTDATE) {
        this.LASTDATE = LASTDATE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getMAINID() {
        return MAINID;
    }

    public void setMAINID(String MAINID) {
        this.MAINID = MAINID;
    }

    public String getADDRPROVINCE() {
        return ADDRPROVINCE;
    }

    public void setADDRPROVINCE(String ADDRPROVINCE) {
        this.ADDRPROVINCE = ADDRPROVINCE;
    }

    public String getADDRCITY() {
        return ADDRCITY;
    }

    public void setADDRCITY(String ADDRCITY) {
        this.ADDRCITY = ADDRCITY;
    }

    public String getBIRTHDATE() {
        return BIRTHDATE;
    }

    public void setBIRTHDATE(String BIRTHDATE) {
        this.BIRTHDATE = BIRTHDATE;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }

    public String getADDRCOUNTRY() {
        return ADDRCOUNTRY;
    }

    public void setADDRCOUNTRY(String ADDRCOUNTRY) {
        this.ADDRCOUNTRY = ADDRCOUNTRY;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(String OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public String getUSERELATION() {
        return USERELATION;
    }

    public void setUSERELATION(String USERELATION) {
        this.USERELATION = USERELATION;
    }

    public String getPULLBLACK() {
        return PULLBLACK;
    }

    public void setPULLBLACK(String PULLBLACK) {
        this.PULLBLACK = PULLBLACK;
    }

    public String getMEDICARETYPE() {
        return MEDICARETYPE;
    }

    public void setMEDICARETYPE(String MEDICARETYPE) {
        this.MEDICARETYPE = MEDICARETYPE;
    }

    public String getSSN() {
        return SSN;
    }

    public void setSSN(String SSN) {
        this.SSN = SSN;
    }

    public String getMAILADDRESS() {
        return MAILADDRESS;
    }

    public void setMAILADDRESS(String MAILADDRESS) {
        this.MAILADDRESS = MAILADDRESS;
    }

    public String getPATIENTTYPE() {
        return PATIENTTYPE;
    }

    public void setPATIENTTYPE(String PATIENTTYPE) {
        this.PATIENTTYPE = PATIENTTYPE;
    }

    public String getBLACKDATE() {
        return BLACKDATE;
    }

    public void setBLACKDATE(String BLACKDATE) {
        this.BLACKDATE = BLACKDATE;
    }

    public String getOPERATORS() {
        return OPERATORS;
    }

    /**
     * OPERATORS and OPERATOR are separate fields with separate accessors, and setting one leaves
     * the other unchanged.
     */
    public void setOPERATORS(String OPERATORS) {
        this.OPERATORS = OPERATORS;
    }
}
