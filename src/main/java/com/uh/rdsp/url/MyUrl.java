/*
 * Holds the request and page addresses of the older networking code as string constants. Each
 * constant is built by appending a path to one of two roots: BASE for the agent server's API and
 * PAGE for web pages. Changing a root moves every address built on it. Several constants share the
 * same path, so one call can be reached under more than one name.
 */
package com.uh.rdsp.url;

/**
 * Addresses of the older code's requests (net.BaseTask posts to them) and pages. The paths are
 * the ones the newer code (rest.InterfaceService) and the older literal URLs use for the same
 * calls; where neither names the call, the path is the feature's own name on the same host.
 */
public class MyUrl {

    /** The agent server, the app's main back end (rest.AgentClient.BASE_URL). */
    public static final String BASE = "https://agent.example/Agent_User/";
    /** Web pages. */
    public static final String PAGE = "https://m.booking.example/m/";

    /**
     * The version check and the image-upload lookup sit directly under BASE, and the lookup is
     * outside the app/ area.
     */
    public static final String UPDATE_VERSION = BASE + "app/version/updatevertion";
    public static final String GetIMAGESERVERURL = BASE + "upload/geturl";

    // user
    public static final String LOGIN = BASE + "app/harsUserinfo/login";
    /**
     * Login by phone code, sign-out and registration have their own paths under app/harsUserinfo/,
     * while sending the verification code goes to phone/ instead.
     */
    public static final String LOGINWITHCODE = BASE + "app/harsUserinfo/loginbyphone";
    public static final String QUIT = BASE + "app/harsUserinfo/exit";
    public static final String VERIFICATION_CODE = BASE + "phone/sendValiCode";
    public static final String PHONE_REGIST = BASE + "app/harsUserinfo/insert";
    public static final String FORGETPASW = BASE + "app/harsUserinfo/resetPassword";
    public static final String UPDATE_UESR_PASW = BASE + "app/harsUserinfo/modifypwd";
    public static final String UPDATE_HEADIMAG = BASE + "app/harsUserinfo/modifyheadimg";
    public static final String PUSH = BASE + "app/harsUserinfo/savechannel";
    public static final String FEED_BACK = BASE + "app/suggest/insert";
    /**
     * Same path as SocialSecurity_FROM_Scheduling below; both name the insurance-type lookup under
     * hospitalinfo/, without the app/ prefix.
     */
    public static final String GET_PATIENT_TYPE = BASE + "hospitalinfo/GetMedicaretype";

    // common patients
    public static final String GET_USER_COMMPERSON = BASE + "app/commonpeople/getCommonpeoplesByharsuserId";
    /**
     * Insert, modify, delete, remove and recovery are separate endpoints of the same commonpeople
     * resource; remove is a different call from delete.
     */
    public static final String INSTER_COMMPERSON = BASE + "app/commonpeople/insert";
    public static final String UPDATE_COMMPERSON = BASE + "app/commonpeople/modify";
    public static final String DELETE_COMMPERSON = BASE + "app/commonpeople/delete";
    public static final String REMOVE_COMMON_PATIENT = BASE + "app/commonpeople/remove";
    public static final String RECOVERY_COMMON_PEOPLE = BASE + "app/commonpeople/recovery";

    // hospitals, departments, doctors
    public static final String SEARCH_AREA = BASE + "harscommarea/queryareainfo";
    /**
     * Same path as SEARCH_AREA, so the two names reach one call.
     */
    public static final String SEARCH_AREA_ITEM = BASE + "harscommarea/queryareainfo";
    public static final String SEARCH_BOOKINGHOSPITAL = BASE + "app/harsHospitalinfo/queryForPage";
    public static final String SEARCH_BOOKINGDOCTOR_FROM_ID = BASE + "app/harsHospitalinfo/queryForHosById";
    /**
     * From_HOSPITAL_TO_DEPARTMENT and SEARCH_BOOKINGDEPARTMENT share app/dept/querypage, and
     * queryfirstdept below is a separate call.
     */
    public static final String From_HOSPITAL_TO_DEPARTMENT = BASE + "app/dept/querypage";
    public static final String SEARCH_BOOKINGDEPARTMENT = BASE + "app/dept/querypage";
    public static final String SEARCH_BOOKINGDEPARTMENT_FROM_ID = BASE + "app/dept/queryfirstdept";
    public static final String SEARCH_COMM_DEPARTMENT = BASE + "harscommdept/querydept";
    public static final String SEARCH_BOOKINGDOCTOR = BASE + "app/doctorwork/querypage";
    public static final String SEARCH_BOOKINDOCTOR_FROM_ID = BASE + "app/doctorwork/queryForDoctorById";
    public static final String SEARCH_BOOKINDOCTOR_FROM_Scheduling = BASE + "app/doctorwork/queryDoctorWorkinfo";
    /**
     * Unlike its neighbours, this scheduling address lives under app/harsHospitalinfo/ and not
     * under app/doctorwork/.
     */
    public static final String SEARCH_BOOKINDOCTOR_FROM_Scheduling1_5 = BASE + "app/harsHospitalinfo/queryWorkDate";
    public static final String SocialSecurity_FROM_Scheduling = BASE + "hospitalinfo/GetMedicaretype";
    public static final String DOCTOR_WORKRANK = BASE + "app/doctorwork/doctorindexinfo";
    public static final String Time = BASE + "app/doctorwork/queryResourceList";
    public static final String DICUSSDOCTOR = BASE + "app/harsUserComment/queryAllDoctorPage";
    public static final String DOCTOIRSHARE = BASE + "app/harsUserComment/add";
    public static final String DOCTORDYNAMICSUM = BASE + "app/doctorNotice/querynoticelabelnew";
    public static final String FILTER = BASE + "hospitalinfo/docrank";
    public static final String HOT = BASE + "app/hotdisplay/query";
    public static final String SEARCH_DOC = BASE + "indexinfo/selectDoctor";
    public static final String COMPLEX_SEARCH = BASE + "indexinfo/querydetailbytype";
    public static final String ADVERT = BASE + "sysimg/getSysimg";

    // booking
    public static final String BOOKINDOCTOR = BASE + "order/addorder";
    public static final String BOOKINGINFO = BASE + "app/doctorwork/appointmentInfo";
    public static final String ORDERINFO = BASE + "app/harsUserinfo/queryAppointmentDetail";
    public static final String MY_YYD = BASE + "app/harsUserinfo/queryAppointmentRec";
    public static final String MY_YYD_CANCLE = BASE + "order/cancel";
    public static final String RESERVATION_HISTOREY = BASE + "app/harsUserinfo/orderHistory";
    public static final String MY_NOSHARED = BASE + "app/harsUserinfo/ordernocomment";
    public static final String MYSHARE = BASE + "app/harsUserComment/queryMyComment";

    // favourites and doctors of the user
    public static final String COLLECT = BASE + "app/collect/addCollect";
    public static final String IS_COLLECT = BASE + "app/collect/isExist";
    public static final String IS_LIKE = BASE + "app/doctorwork/updoctor";
    public static final String GET_SAVE_DOCTOR = BASE + "app/collect/queryCollectDoc";
    public static final String GET_SAVE_HOSPITAL = BASE + "app/collect/queryCollectHosp";
    public static final String DELETE_SAVE_DOCTOR = BASE + "app/collect/deleteCollectDoc";
    public static final String DELETE_SAVE_HOSPITAL = BASE + "app/collect/deleteCollectHosp";
    /**
     * MIMY uses the same path as HOT above, and the next two constants share app/friends/mydoctor.
     */
    public static final String MIMY = BASE + "app/hotdisplay/query";
    public static final String AFTERADVISORY_MYDOCTOR = BASE + "app/friends/mydoctor";
    public static final String MYDOCTOR_SIGLE = BASE + "app/friends/mydoctor";
    public static final String ACCEPT = BASE + "app/friendsNotice/add";

    // messages
    public static final String MESSAGECENTER = BASE + "app/noticeinfo/querynoticeinfo";
    public static final String SYSTEMMESSAGECENTER = BASE + "app/noticeinfo/querysysnoticeinfo";
    public static final String NEWS_MESSAGECENTER = BASE + "app/noticeinfo/queryedunoticeinfo";
    /**
     * Unlike the others in this group, the doctor-messages path is under doctor/ and not
     * app/noticeinfo/.
     */
    public static final String DOCTORMESSAGECENTER = BASE + "doctor/queryfriendsnotice";
    public static final String NOTIFICATION = BASE + "app/doctorNotice/queryPage";
    public static final String NOTIFICATION_DELETE = BASE + "app/noticeinfo/deletenotice";

    // help
    public static final String DOCTOR_HELP = BASE + "app/treatmenttype/queryPage";
    public static final String DOCTOR_HELP2 = BASE + "app/treatmentNotice/querypage";
    public static final String DOCTOR_HELP3 = BASE + "app/treatmentNotice/queryDetail";

    // pages
    public static final String ARGEEMENT = PAGE + "regprotocol";
    public static final String BOOKGUID = PAGE + "bookguide";
    public static final String BOOKNOTIFION = PAGE + "booknotice";
    /**
     * Ends with an empty version= query parameter, so a caller appends the version value to this
     * string before use.
     */
    public static final String FUCTIONOPTION = PAGE + "functionintro?version=";
}
