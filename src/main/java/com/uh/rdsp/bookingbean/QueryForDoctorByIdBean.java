/*
 * Holds one doctor record in all-uppercase fields. Some of them are ids reused as inputs for later
 * lookups; the rest are display data such as name, department, skill, résumé and photo. Members
 * are plain fields with getter and setter pairs and no validation. Coded values such as gender,
 * rank and state are kept as raw String or Integer and are not translated here.
 */
package com.uh.rdsp.bookingbean;

/**
 * Under JavaBeans introspection a getter such as getHOSPITALUID keeps its property name
 * all-uppercase, because the first two letters after get are capitals, so property names match the
 * field names; getID likewise yields property ID.
 */
public class QueryForDoctorByIdBean {

	private  Integer	ID	;//用于几级请求入参
	private Integer	HOSPITALUID	;//用于几级请求入参
	private String	DEPTID		;//用于几级请求入参
	private String		DOCTORID		;//用户id     用于医生详细信息用
	private String		DOCTORNAME		;//姓名
	/**
	 * Gender and rank codes are Strings such as "1" or "0", so compare them with equals; == only
	 * tests reference identity.
	 */
	private String		DOCTORGENDER		;//性别：1男，2女
	private   String DOCTORRANK;		//医生级别，职称，0主任医师，1副主任医师，2主治医师，3医师，4住院医师，
	private String		WORKRANKID		;//职位ID，用于几级查询科室接口用
	private  String WORKRANK;	//工作级别："职位:副主任医生/副主任医生"
	private String		DEPTNAME		;//科室
	private String		TELEPHONENO		;//电话：
	private   String KEYWORD;
	private String PICTUREURL;				//头像
	/**
	 * STATE, ISDELETE, ISUSED and ORDERCOUNT are Integer and null until set; unboxing a null one
	 * into an int throws NullPointerException.
	 */
	private Integer		STATE		;
	private 	 Integer ISDELETE	;
	/**
	 * The field has the same name as its type CREATEDATE; Java tells type and variable apart by
	 * context, and inside this class a bare CREATEDATE in an expression resolves to the field.
	 */
	private    CREATEDATE CREATEDATE;
	private LASTDATE		LASTDATE		;//更新时间
	private String  	DEPTUID		;//部门ID
	private   String SKILL		;//擅长
	private  String  DOCTORRESUME	;//简介
	private  String	DOCTOREDUCATE		;//最高学历
	private  String   HOSPITALNAME		;//医院名称
	private  String  	INFORMATION		;//主要业务
	private Integer		ISUSED		;//停诊状态
	private  String SPECIALTITLE	;//专长称谓
	private  String  SIMPLESPELL	;//姓名拼音缩写
	private 	  Integer ORDERCOUNT;			//特约挂号量
	private String		CERTNO		;//职业证书-编号


	public Integer getID() {
		return ID;
	}
	/**
	 * Parameter iD differs from field ID only in case, so the bare assignment writes the field;
	 * renaming the parameter to ID would shadow the field and make the line assign the parameter
	 * to itself.
	 */
	public void setID(Integer iD) {
		ID = iD;
	}
	public Integer getHOSPITALUID() {
		return HOSPITALUID;
	}
	public void setHOSPITALUID(Integer hOSPITALUID) {
		HOSPITALUID = hOSPITALUID;
	}
	public String getDEPTID() {
		return DEPTID;
	}
	public void setDEPTID(String dEPTID) {
		DEPTID = dEPTID;
	}
	public String getDOCTORID() {
		return DOCTORID;
	}
	public void setDOCTORID(String dOCTORID) {
		DOCTORID = dOCTORID;
	}
	public String getDOCTORNAME() {
		return DOCTORNAME;
	}
	public void setDOCTORNAME(String dOCTORNAME) {
		DOCTORNAME = dOCTORNAME;
	}
	public String getDOCTORGENDER() {
		return DOCTORGENDER;
	}
	public void setDOCTORGENDER(String dOCTORGENDER) {
		DOCTORGENDER = dOCTORGENDER;
	}
	public String getDOCTORRANK() {
		return DOCTORRANK;
	}
	public void setDOCTORRANK(String dOCTORRANK) {
		DOCTORRANK = dOCTORRANK;
	}
	public String getWORKRANKID() {
		return WORKRANKID;
	}
	public void setWORKRANKID(String wORKRANKID) {
		WORKRANKID = wORKRANKID;
	}
	public String getWORKRANK() {
		return WORKRANK;
	}
	public void setWORKRANK(String wORKRANK) {
		WORKRANK = wORKRANK;
	}
	public String getDEPTNAME() {
		return DEPTNAME;
	}
	public void setDEPTNAME(String dEPTNAME) {
		DEPTNAME = dEPTNAME;
	}
	public String getTELEPHONENO() {
		return TELEPHONENO;
	}
	public void setTELEPHONENO(String tELEPHONENO) {
		TELEPHONENO = tELEPHONENO;
	}
	public String getKEYWORD() {
		return KEYWORD;
	}
	public void setKEYWORD(String kEYWORD) {
		KEYWORD = kEYWORD;
	}
	public String getPICTUREURL() {
		return PICTUREURL;
	}
	public void setPICTUREURL(String pICTUREURL) {
		PICTUREURL = pICTUREURL;
	}
	public Integer getSTATE() {
		return STATE;
	}
	public void setSTATE(Integer sTATE) {
		STATE = sTATE;
	}
	public Integer getISDELETE() {
		return ISDELETE;
	}
	public void setISDELETE(Integer iSDELETE) {
		ISDELETE = iSDELETE;
	}
	public CREATEDATE getCREATEDATE() {
		return CREATEDATE;
	}
	/**
	 * Stores the reference exactly as given, null included, with no check.
	 */
	public void setCREATEDATE(CREATEDATE cREATEDATE) {
		CREATEDATE = cREATEDATE;
	}
	public LASTDATE getLASTDATE() {
		return LASTDATE;
	}
	public void setLASTDATE(LASTDATE lASTDATE) {
		LASTDATE = lASTDATE;
	}
	public String getDEPTUID() {
		return DEPTUID;
	}
	public void setDEPTUID(String dEPTUID) {
		DEPTUID = dEPTUID;
	}
	public String getSKILL() {
		return SKILL;
	}
	public void setSKILL(String sKILL) {
		SKILL = sKILL;
	}
	public String getDOCTORRESUME() {
		return DOCTORRESUME;
	}
	public void setDOCTORRESUME(String dOCTORRESUME) {
		DOCTORRESUME = dOCTORRESUME;
	}
	public String getDOCTOREDUCATE() {
		return DOCTOREDUCATE;
	}
	public void setDOCTOREDUCATE(String dOCTOREDUCATE) {
		DOCTOREDUCATE = dOCTOREDUCATE;
	}
	public String getHOSPITALNAME() {
		return HOSPITALNAME;
	}
	public void setHOSPITALNAME(String hOSPITALNAME) {
		HOSPITALNAME = hOSPITALNAME;
	}
	public String getINFORMATION() {
		return INFORMATION;
	}
	public void setINFORMATION(String iNFORMATION) {
		INFORMATION = iNFORMATION;
	}
	public Integer getISUSED() {
		return ISUSED;
	}
	public void setISUSED(Integer iSUSED) {
		ISUSED = iSUSED;
	}
	public String getSPECIALTITLE() {
		return SPECIALTITLE;
	}
	public void setSPECIALTITLE(String sPECIALTITLE) {
		SPECIALTITLE = sPECIALTITLE;
	}
	public String getSIMPLESPELL() {
		return SIMPLESPELL;
	}
	public void setSIMPLESPELL(String sIMPLESPELL) {
		SIMPLESPELL = sIMPLESPELL;
	}
	public Integer getORDERCOUNT() {
		return ORDERCOUNT;
	}
	public void setORDERCOUNT(Integer oRDERCOUNT) {
		ORDERCOUNT = oRDERCOUNT;
	}
	public String getCERTNO() {
		return CERTNO;
	}
	public void setCERTNO(String cERTNO) {
		CERTNO = cERTNO;
	}

}
