/*
 * Builds the JSON request bodies that the app's network calls send. Each public static method
 * takes values from a screen, puts them under the server's field names in a new org.json
 * JSONObject, and returns the object's text. No method keeps state between calls; the one field is
 * a shared instance that getJSONObjectUtil hands out. Each builder catches any exception thrown
 * while it builds, prints the stack trace and returns null, so callers must cope with a null body.
 * Some builders leave out a key when its value is empty, zero or -1, some pick one key of two from
 * a flag, and two of them fold a list of labels into comma-joined codes. The builders at the end
 * share the private json helper, which takes alternating keys and values.
 */
package com.uh.rdsp.util;

import android.text.TextUtils;

import com.uh.rdsp.bean.LableBean;
import com.uh.rdsp.url.MyConst;

import java.util.List;

import org.json.JSONObject;

public class JSONObjectUtil {

    // Older callers reach the static builders through an instance.
    public static final JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();

    /**
     * Returns the same instance on every call, whatever context is passed. The builders are all
     * static, so the instance only gives callers an object to call them through.
     */
    public static JSONObjectUtil getJSONObjectUtil(android.content.Context context) {
        return jsonObjectUtil;
    }

    // jsonbody 组装
    public static String LoginFormBodyJson(String phone, String password, String channelid) {
        // Password login body. Phone, userpwd and channelid come straight from the arguments.
        // devicetype is always the text "3", not a number, so it reaches the server as a JSON
        // string.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("phone", phone);
            jo.put("userpwd", password);
            jo.put("channelid", channelid);
            jo.put("devicetype", "3");
            return jo.toString();
        } catch (Exception e) {
            // Any exception lands here: the trace is printed and control falls through to return
            // null, so the caller gets no body rather than a half-built one. Every builder in the
            // class handles failure this way.
            e.printStackTrace();
        }
        return null;
    }

    public static String LoginCodeFormBodyJson(String phone, String code, String channelid) {
        // Verification-code login body. It has the same shape as the password login, with code in
        // place of userpwd and otype fixed to the string "2" next to devicetype "3".
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("phone", phone);
            jo.put("code", code);
            jo.put("channelid", channelid);
            jo.put("devicetype", "3");
            jo.put("otype", "2");
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MYShareFormBodyJson(String mainid, String urlType, int CurrentPageNo
            , int PageSize) {
        // Paged list for one main user. urlType is sent under the key state, and the two page ints
        // go in as JSON numbers under camelCase keys.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainid);
            jo.put("state", urlType);
            jo.put("currentPageNo", CurrentPageNo);
            jo.put("pageSize", PageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MyNewsFormBodyJson(int currentPageNo, int pageSize) {
        // Plain paging body: only currentPageNo and pageSize, both numbers, with no user or filter
        // key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DoctorDynamicItemFormBodyJson(int CurrentPageNo, int PageSize, String type) {
        // Paging plus a type filter, which is sent as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", CurrentPageNo);
            jo.put("pageSize", PageSize);
            jo.put("type", type);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MyNewsFavoritesBodyJson(String userid, int CurrentPageNo, int PageSize) {
        // Paging for one userid. pageSize is put before currentPageNo, but JSON readers do not
        // depend on key order, so the arguments keep their page-number-first order.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            jo.put("pageSize", PageSize);
            jo.put("currentPageNo", CurrentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MyNewsItemFormBodyJson(int CurrentPageNo, int PageSize, int orderType,
                                                String orderFiled) {
        // orderType is put under type as a number and orderFiled under fields as text, next to the
        // two paging numbers.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", CurrentPageNo);
            jo.put("pageSize", PageSize);
            jo.put("type", orderType);
            jo.put("fields", orderFiled);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MyNewsItemDeaileFormBodyJson(String id, String userid) {
        // Detail request made of a record id and a userid. FilterFormBodyJson builds the same two
        // keys, so both give identical text for identical arguments.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            jo.put("userid", userid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AcceptFormBodyJson(String title, String Work_week) {
        // The key decides what the server reads, not the parameter name: title is sent as id and
        // Work_week as state.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", title);
            jo.put("state", Work_week);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param id         场次Uid
     * @param userid     　登录人Uid
     * @return
     */
    public static String FilterFormBodyJson(String id, String userid) {
        // Same id and userid pair as MyNewsItemDeaileFormBodyJson.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            jo.put("userid", userid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String NearFormBodyJson(String userid) {
        // The body holds only userid. On Android, JSONObject.put with a null value removes the key
        // rather than storing JSON null, so a null userid gives the body {}.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AddDissDocBodyJson(String mainid, String doctorUid
            , int hospitalEnvironment, int guidservice, int waittime, int traement_effect,
                                            int doctorattitude, String doctorreson, String content,
                                            String orderno) {
        // Doctor review body. The five ratings are ints and go in as numbers; doctorreson, content
        // and orderno go in as strings. doctorUid is sent as doctoruid and traement_effect as
        // treatmenteffect.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainid);
            jo.put("doctoruid", doctorUid);
            jo.put("hospitalenvironment", hospitalEnvironment);
            jo.put("guidservice", guidservice);
            jo.put("waittime", waittime);
            jo.put("treatmenteffect", traement_effect);
            jo.put("doctorattitude", doctorattitude);
            jo.put("doctorreson", doctorreson);
            jo.put("content", content);
            jo.put("orderno", orderno);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DicussDoctorFormBodyJson(int CurrentPageNo, int PageSize, String
            doctoruid) {
        // Page of entries for one doctor, filtered by doctoruid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", CurrentPageNo);
            jo.put("pageSize", PageSize);
            jo.put("doctoruid", doctoruid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MyDoctorFormBodyJson(int CurrentPageNo, int PageSize, String mainid) {
        // Page for one main user, filtered by mainid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", CurrentPageNo);
            jo.put("pageSize", PageSize);
            jo.put("mainid", mainid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Full registration body. The nine string fields are always put, and a null one drops its key.
     * sid and openid are added only when the checks below pass.
     */
    public static String RegistFromBodyJson(String phone, String userpwd, String code, String
            username, String idcard
            , String addrprovince, String addrcity, String addrcountry, String refercode, int sid,
                                            String openID) {
        JSONObject jo;




        try {
            jo = new JSONObject();
            jo.put("phone", phone);
            jo.put("userpwd", userpwd);
            jo.put("code", code);
            jo.put("idcard", idcard);
            jo.put("username", username);
            jo.put("addrprovince", addrprovince);
            jo.put("addrcity", addrcity);
            jo.put("addrcountry", addrcountry);
            jo.put("refercode", refercode);
            // -1 means no sid. For example, sid 5 adds "sid":5 and sid -1 leaves the key out. Any
            // other value, 0 included, is sent.
            if (sid != -1){
                jo.put("sid", sid);
            }
            // TextUtils.isEmpty treats null and "" the same, so either one leaves openid out. Any
            // non-empty text is added as it stands.
            if (!TextUtils.isEmpty(openID)){
                jo.put("openid", openID);
            }



            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String forgetPaswfromJson(String phone, String userpwd, String code) {
        // Password reset body: phone, the new userpwd and the verification code.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("phone", phone);
            jo.put("userpwd", userpwd);
            jo.put("code", code);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String RegistFromBodyJson(String phone, String otype) {
        // Two-string overload of RegistFromBodyJson. Java picks between the two overloads by
        // argument list, so this form only ever sends phone and otype, both as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("phone", phone);
            jo.put("otype", otype);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DISEASE(int CurrentPageNo, int bodyId, int gender) {
        // Disease list filtered by body part and gender, both as numbers. The page size is fixed
        // rather than passed in.
        JSONObject jo;
        try {
            jo = new JSONObject();
            // pageSize is fixed at 20 here rather than taken from MyConst.PAGESIZE.
            jo.put("pageSize", 20);
            jo.put("currentPageNo", CurrentPageNo);
            jo.put("bodyid", bodyId);
            jo.put("gender", gender);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String CommonFormBodyJson(String mainuid) {
        // mainuid is sent as userid. NearFormBodyJson, CommonDeleteFormBodyJson,
        // removeMedcialCardFormBodyJson, Quit and searchInfo build the same single-key body, so
        // the text alone does not tell them apart.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DocInforBodyJson(String uid) {
        // The uid argument is sent as doctoruid and is the only key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("doctoruid", uid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String xinGeTokenFormBodyJson(String channelid, String phonemodel, String
            openid) {
        // Push registration body. phonemodel is sent under phone and openid under userid, with
        // devicetype fixed to "3" as in the login bodies.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("channelid", channelid);
            jo.put("phone", phonemodel);
            jo.put("userid", openid);
            jo.put("devicetype", "3");
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String newsFormBodyJson(String userid, String type) {
        // userid is sent under phone and type under date; both are strings.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("phone", userid);
            jo.put("date", type);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DoctorMewsFormBodyJson(String touserid) {
        // A single touserid key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("touserid", touserid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String CommonDeleteFormBodyJson(String uid) {
        // Same single userid body as CommonFormBodyJson.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", uid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AddCommonFormBodyJson(String username, String phone, String idcard, String
            userid, String address,
                                               String addrprovince, String addrcity, String
                                                       addrcountry, String isdefault, String ptype,
                                               String usersex, String birthdate) {
        // Adds a patient under a main user. The userid argument goes under mainid, and isdefault,
        // ptype, usersex and birthdate all go in as text. The 14-argument overload near the end of
        // the class also adds userelation.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("username", username);
            jo.put("phone", phone);
            jo.put("idcard", idcard);
            jo.put("address", " ");
            jo.put("mainid", userid);
            jo.put("addrprovince", addrprovince);
            jo.put("addrcity", addrcity);
            jo.put("addrcountry", addrcountry);
            jo.put("isdefault", isdefault);
            jo.put("ptype", ptype);
            jo.put("usersex", usersex);
            jo.put("birthdate", birthdate);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String UpdateCommonFormBodyJson(String userid, String username, String phone,
                                                  String idcard,
                                                  String address, String mainid, String
                                                          sexcode, String addrprovince,
                                                  String addrcity, String addrcountry, String isdefault
            , String ptype, String birthdate) {
        // Update counterpart of the add builder. It carries both userid and mainid, and sexcode is
        // put under usersex. Any null argument drops its key, so a partial update sends fewer
        // fields.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            jo.put("username", username);
            jo.put("phone", phone);
            jo.put("idcard", idcard);
            jo.put("address", address);
            jo.put("mainid", mainid);
            jo.put("usersex", sexcode);
            jo.put("addrprovince", addrprovince);
            jo.put("addrcity", addrcity);
            jo.put("addrcountry", addrcountry);
            jo.put("isdefault", isdefault);
            jo.put("ptype", ptype);
            jo.put("birthdate", birthdate);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    public static String setMedcialCardListFormBodyJson(String mainuid){
        // Card list for one main user, filtered by mainid. The two-argument overload below also
        // adds hospitaluid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String setMedcialCardListFormBodyJson(String mainuid,String hospitaluid){
        // Java picks this overload by its second String. It sends mainid and hospitaluid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainuid);
            jo.put("hospitaluid", hospitaluid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String setMedcialCardStateFormBodyJson(String patienttype){
        // A single patienttype key, sent as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("patienttype", patienttype);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String removeMedcialCardFormBodyJson(String mainuid){
        // Card removal: the mainuid argument is sent as userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String bindMedcialCardFormBodyJson(String username,
                                                     String idcard,
                                                     String cardnumber,
                                                     String phone,
                                                     String mainid,
                                                     String userid,
                                                     String hospitaluid
    ){
        // Card binding body. Each of the seven strings goes under the key that matches its
        // parameter name, and a null one is dropped.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("username", username);
            jo.put("idcard", idcard);
            jo.put("cardnumber", cardnumber);
            jo.put("phone", phone);
            jo.put("mainid", mainid);
            jo.put("userid", userid);
            jo.put("hospitaluid", hospitaluid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public static String LabelFormBodyJson(String mainid, String menu_type, String chid) {
        // Label lookup. mainid goes under userid, menu_type under type and chid under parentcode,
        // all as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainid);
            jo.put("type", menu_type);
            jo.put("parentcode", chid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String LabeljibingFormBodyJson(String mainid, String menu_type,
                                                 String
                                                         chid, List<LableBean.ResultEntity> leborst) {
        // Builds the same keys as LabelFormBodyJson, but parentcode may come from the chosen
        // labels instead of chid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainid);
            jo.put("type", menu_type);
            // An empty list goes straight to chid. A null list throws a NullPointerException here,
            // which the catch below turns into a null return.
            if (leborst.size() > 0) {
                StringBuffer sb = new StringBuffer();
                // Only labels whose type is 2 contribute, and a comma follows each code. Codes
                // "11" and "12" give "11,12," with the trailing comma kept.
                for (int i = 0; i < leborst.size(); i++) {
                    if (leborst.get(i).getType() == 2) {
                        sb.append(leborst.get(i).getCode());
                        sb.append(",");
                    }
                }
                // If no label has type 2 the buffer stays empty and chid is used, as for an empty
                // list. So parentcode is the joined codes only when at least one type-2 label
                // exists.
                if (sb.length() > 0) {
                    jo.put("parentcode", sb.toString());
                } else {
                    jo.put("parentcode", chid);
                }
            } else {
                jo.put("parentcode", chid);
            }
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String LabelFormBodyJson(int type, String parentCode) {
        // Overload with a numeric type and no userid. It gives the same text as
        // NewDynamicTyleBodyJson for the same arguments.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("type", type);
            jo.put("parentcode", parentCode);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MyupdateInformationBodyJson(String mainUid, String userName, String
            idCard, String
                                                             addrprovince, String addrcity, String
                                                             addrcountry, String address, String
                                                             phone) {
        // Profile update. mainUid is sent as userid, and the address fields, the address line and
        // the phone are sent as given.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainUid);
            jo.put("username", userName);
            jo.put("idcard", idCard);
            jo.put("addrprovince", addrprovince);
            jo.put("addrcountry", addrcountry);
            jo.put("addrcity", addrcity);
            jo.put("address", address);
            jo.put("phone", phone);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String MyMyFormBodyJson(String fold_type, int page) {
        // fold_type is sent as targettype. The page size is always MyConst.PAGESIZE, so callers
        // choose only the page number.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("targettype", fold_type);
            jo.put("pageSize", MyConst.PAGESIZE);
            jo.put("currentPageNo", page);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String FavorotesDoctorFormBodyJson(String uid, int pageSize, int currentPageNo) {
        // Page of one user's favourite doctors, filtered by userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", uid);
            // The page size comes before the page number, so argument order matters to callers.
            jo.put("pageSize", pageSize);
            jo.put("currentPageNo", currentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DeleteFavorotesDoctorFormBodyJson(String uid, String doctor_uid, String
            hd_flag) {
        // Removes a favourite. doctor_uid goes under fid and hd_flag under ftype.
        // DeleteFavorotesHospitalFormBodyJson and Collect_BodyJson build the same three keys.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", uid);
            jo.put("fid", doctor_uid);
            jo.put("ftype", hd_flag);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DeleteFavorotesHospitalFormBodyJson(String uid, String hospital_uid,
                                                             String ftpye) {
        // Hospital variant: hospital_uid under fid and ftpye under ftype.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", uid);
            jo.put("fid", hospital_uid);
            jo.put("ftype", ftpye);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String BookingOrderFormBodyJson(String userid, int currentPageNo, String state, String
            endTreat) {
        // Booking order page. It sends currentPageNo but no pageSize key, plus state and endtreat
        // as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("state", state);
            jo.put("endtreat", endTreat);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DeleteBookingOrderFormBodyJson(String mainoid, String orderid) {
        // mainoid is sent as userid next to orderid. deleteBookingOrderHistoryFormBodyJson builds
        // the same two keys.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainoid);
            jo.put("orderid", orderid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String deleteBookingOrderHistoryFormBodyJson(String userid, String id) {
        // userid plus the id argument under orderid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            jo.put("orderid", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String UploadImageFormBodyJson(String touxiang, String serveruid,
                                                 String imagAddress) {
        // Avatar update. touxiang is sent as userid, serveruid as id and imagAddress as headimg.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", serveruid);
            jo.put("userid", touxiang);
            jo.put("headimg", imagAddress);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String UpdatePaswFormBodyJson(String vcode, String openid, String uname) {
        // The three arguments map, in order, to userid, oldpwd and newpwd. Callers must pass them
        // in that order whatever the parameter names say.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", vcode);
            jo.put("oldpwd", openid);
            jo.put("newpwd", uname);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String FeedBackFormBodyJson(String touxiang, String serveruid, String
            imagAddress) {
        // The arguments map, in order, to phone, username and message.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("phone", touxiang);
            jo.put("username", serveruid);
            jo.put("message", imagAddress);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Update_versionFormBodyJson(String ver_no, String ver_type) {
        // Version check: ver_no under verno and ver_type under vertype.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("verno", ver_no);
            jo.put("vertype", ver_type);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DoctorWOrkDateFromBodyJson(String doctore_uid, String doctor_level) {
        // doctore_uid is sent as id and doctor_level as mid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", doctore_uid);
            jo.put("mid", doctor_level);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String BookIngHospitalkFormBodyJson(int page_size, int page_number,
                                                      String province_id, String city_uid) {
        // Paged hospital list with exactly one location key, chosen below.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            // An empty or null province_id sends city_uid as cityid. Otherwise province_id is sent
            // as addrcountryid and city_uid is dropped. For example, ("", "c1") gives cityid "c1",
            // and ("p9", "c1") gives addrcountryid "p9" only.
            if (TextUtils.isEmpty(province_id)){
                jo.put("cityid", city_uid);
            }else {
                jo.put("addrcountryid", province_id);
            }



            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String HospitalTypeFormBodyJson(int page_size, int page_number, String
            department_id, String city_uid) {
        // Hospitals of one type in a city. department_id is a string here and goes under hosptype.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            jo.put("hosptype", department_id);
            jo.put("cityid", city_uid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 按类型、地区和预约日期查询医院
     * @param page_size
     * @param page_number
     * @param department_id
     * @param areaId
     * @param date_selected
     * @param platform
     * @param addrType
     * @param city_id
     * @return
     */
    public static String HospitalTypeIncludeTodayFormBodyJson(int page_size, int page_number,
                                                              int department_id, String areaId,String date_selected,String platform,String addrType,String city_id) {
        // orderday is always put, and a null date drops it. The other keys depend on the
        // department, platform and address type below.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            jo.put("orderday", date_selected);
            // hosptype is added only for a positive department_id, so 0 or a negative value leaves
            // the type filter out.
            if (department_id > 0){
                jo.put("hosptype", department_id);
            }
            // "JK".equals is safe for a null platform, which takes the else branch. Only on "JK"
            // does areaId become a district id, with cityid added when city_id is non-empty.
            if ("JK".equals(platform)){
                if (!TextUtils.isEmpty(city_id)){
                    jo.put("cityid", city_id);
                }
                // addrType "2" sends areaId as addrtownid; any other value, null included, sends
                // it as addrcountryid. For example, JK, "2", city "c", area "a" gives cityid "c"
                // and addrtownid "a".
                if ("2".equals(addrType)){
                    jo.put("addrtownid",areaId);
                }else{
                    jo.put("addrcountryid",areaId);
                }
            }else{
                // Off the "JK" platform, areaId itself is the cityid and city_id is not used.
                jo.put("cityid", areaId);
            }

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String HospitalTypeFormBodyJson(int page_size, int page_number, String
                                                          department_id, String city_uid, int
                                                  two_uid) {
        // Overload with an int fifth argument, sent as the number commonid. Java picks between
        // this and the String sympid overload by that argument's type.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            jo.put("hosptype", department_id);
            jo.put("cityid", city_uid);
            jo.put("commonid", two_uid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String HospitalTypeFormBodyJson(int page_size, int page_number, String
            department_id, String city_uid, String three_uid) {
        // Overload with a String fifth argument, sent as sympid next to the usual type and city
        // keys.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            jo.put("hosptype", department_id);
            jo.put("cityid", city_uid);
            jo.put("sympid", three_uid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String HospitalTypeMedicalCardFormBodyJson(int page_size, int page_number,
                                                              String
                                                                      department_id, String city_uid) {
        // Medical-card hospital list. flag 2 and accessflag 1 are fixed numbers added to every
        // body this method builds.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            jo.put("hosptype", department_id);
            jo.put("cityid", city_uid);
            jo.put("flag", 2);
            jo.put("accessflag", 1);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String BookIngHospitalkFormBodyJson_From_id(String id) {
        // A single String id. Several builders below send the same body. The int-id builders write
        // a number instead: id 7 gives {"id":7}, while "7" gives {"id":"7"}.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String JkztFormBodyJson(int currentPageNo, int
            pageSize) {
        // Paging only, both as numbers.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String SearchDepartmentFormBodyJson_From_id(String id) {
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String SearchDoctorFormBodyJson(int currentPageNo, int pageSize, String
            depaterUid,
                                                  String hosp_uid, String work_time, String
                                                          doctore_level
            , String city_uid, String cur_date, String pin_level) {
        // Doctor search. deptuid and featureid are added only when non-empty. The other five
        // strings are always put, and a null one drops its key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            // An empty department leaves deptuid out so the search is not narrowed to one
            // department.
            if (!TextUtils.isEmpty(depaterUid)) {
                jo.put("deptuid", depaterUid);
            }

            jo.put("hospitaluid", hosp_uid);
            jo.put("workdate", work_time);
            jo.put("doctorrankid", doctore_level);
            jo.put("cityid", city_uid);
            jo.put("orderday", cur_date);
            // The pin_level argument, when non-empty, is sent as featureid.
            if (!TextUtils.isEmpty(pin_level)) {
                jo.put("featureid", pin_level);
            }
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String BookIngDoctorFormBodyJson_From_id(String id) {
        // A single String id, the same body as BookIngHospitalkFormBodyJson_From_id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DoctorFormBodyJson(String hospitaluid, String doctorId) {
        // hospitaluid is sent as mid and doctorId as id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mid", hospitaluid);
            jo.put("id", doctorId);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String SearchDoctorFormBodyJson_From_Scheduling(int cur, int PageSize, String
            doctoruid, String deptuid) {
        // Page of one doctor's schedule in one department. The method below builds the identical
        // body.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", cur);
            jo.put("pageSize", PageSize);
            jo.put("doctoruid", doctoruid);
            jo.put("deptuid", deptuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String SearchDoctorFormBodyJson_From_Scheduling1_5(int cur, int PageSize,
                                                                     String doctoruid, String
                                                                             deptuid) {
        // Same four keys and values as SearchDoctorFormBodyJson_From_Scheduling.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", cur);
            jo.put("pageSize", PageSize);
            jo.put("doctoruid", doctoruid);
            jo.put("deptuid", deptuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String SocialSecurityFormJson(String hospitaluid) {
        // A single hospitaluid key. Booking_INformation builds the same body.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("hospitaluid", hospitaluid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String BookingInfoBodyJson(String work_date, String schedule_uid, String
            mainid, String department_id, String keshi) {
        // Booking info. work_date goes under workdate, schedule_uid under doctoruid, mainid under
        // mainid and department_id under deptuid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("workdate", work_date);
            jo.put("doctoruid", schedule_uid);
            jo.put("mainid", mainid);
            jo.put("deptuid", department_id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String BookingFormBodyJson(int workid, String commonpeopleid, String
            treattype, int resid, String accesstype, String
            mtype, String orderparam) {
        // Booking body with int workid and resid, plus orderparam. The all-String overload near
        // the end has no orderparam.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("workid", workid);
            jo.put("commonpeopleid", commonpeopleid);
            jo.put("treattype", treattype);
            // The conditional's type is Object, so resid 35 gives "resid":35 while 0 gives
            // "resid":"". 0 therefore means no resource and never reaches the server as a number.
            jo.put("resid",resid == 0 ? "" : resid);
            jo.put("accesstype", accesstype);
            jo.put("mtype", mtype);
            jo.put("orderparam", orderparam);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String SearchDiseaseFormBodyJson(String people, String gender_cuv, String
            disease, int currentPageNo, String disname) {
        // Disease search. The disease argument is sent as iscommon and gender_cuv as gender, and
        // the page size is always MyConst.PAGESIZE.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", MyConst.PAGESIZE);
            jo.put("people", people);
            jo.put("gender", gender_cuv);
            jo.put("iscommon", disease);
            jo.put("disname", disname);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String SearchDiseaseNewFormBodyJson(int currentPageNo, String disname, String
            fletter) {
        // Disease search by name and first letter: disname and fletter, with the fixed page size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", MyConst.PAGESIZE);
            jo.put("disname", disname);
            jo.put("fletter", fletter);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String SearchAreaFormBodyJson(String cur_city) {
        // cur_city is sent as parentid, as text. SearchCommonDeptFormBodyJson sends the same key
        // as a number.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("parentid", cur_city);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 1.5 从医院去专科
     * @param currentPageNo
     * @param hospital_uid
     * @param orderday
     * @return
     */
    public static String FromHospital_toDepart_FormBodyJson1_5(int currentPageNo, String hospital_uid,String orderday) {
        // Java picks this overload by its third String, which goes under orderday. The int
        // overload below sends commonid instead.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", MyConst.PAGESIZE);
            jo.put("currentPageNo", currentPageNo);
            jo.put("hospitaluid", hospital_uid);
            jo.put("orderday", orderday);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从医院去专科，按 commonid 过滤
     * @param currentPageNo
     * @param hospital_uid
     * @param id
     * @return
     */
    public static String FromHospital_toDepart_FormBodyJson1_5(int currentPageNo, String hospital_uid,int id) {
        // The int id is sent as the number commonid, with no orderday.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", MyConst.PAGESIZE);
            jo.put("currentPageNo", currentPageNo);
            jo.put("hospitaluid", hospital_uid);
            jo.put("commonid", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String Collect_BodyJson(String eat_all_id, String hospital_uid, String type) {
        // Favourite toggle. eat_all_id goes under userid, hospital_uid under fid and type under
        // ftype.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", eat_all_id);
            jo.put("fid", hospital_uid);
            jo.put("ftype", type);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String Like_BodyJson(String id) {
        // A single String id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Search_BodyJson(String name, int currentPageNo, int pageSize) {
        // Keyword search. name is sent as selectname, and type is always the number 3.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("selectname", name);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            jo.put("type", 3);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String TimeFromBodyJson(String workuid) {
        // A single workuid key. The overload below adds workdate.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("workuid", workuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String TimeFromBodyJson(String workuid, String workdate) {
        // Two-string overload: workuid plus workdate.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("workuid", workuid);
            jo.put("workdate", workdate);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Scheduling_Date_FromBodyJson(String hospital_uid) {
        // The argument, whatever its name, is sent as doctoruid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("doctoruid", hospital_uid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String AdvertFormBody(String moduleId, String position) {
        // moduleId is sent as imgtype and position as imgsize.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("imgtype", moduleId);
            jo.put("imgsize", position);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AdvertServiceFormBody(String type,String uid,String phonemodel,String
            pname,String verno) {
        // Ad request. type goes under imgsize, position is always the string "2", pname goes under
        // system and verno under version.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("imgsize", type);
            jo.put("userid", uid);
            jo.put("position", "2");

            jo.put("phonemodel", phonemodel);
            jo.put("system", pname);
            jo.put("version", verno);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Booking_INformation(String hspid) {
        // A single hospitaluid key, the same body as SocialSecurityFormJson.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("hospitaluid", hspid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String OrderInfo(String orderid) {
        // A single orderid key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("orderid", orderid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 历史预约订单
     * @param mainid
     * @param CurrentPageNo
     * @return
     */
    public static String BookinghistoryFormBodyJsons(String mainid ,int CurrentPageNo) {
        // Order history. It sends mainid and currentPageNo but no pageSize key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainid);
            jo.put("currentPageNo", CurrentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 分页查询预约订单
     * @param mainid
     * @param CurrentPageNo
     * @param pageSize
     * @return
     */
    public static String BookingNFormoSharedBodyJsons(String mainid ,int CurrentPageNo,int pageSize) {
        // The same as the history body plus an explicit pageSize.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainid);
            jo.put("currentPageNo", CurrentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Remove_Common_Patient(int CurrentPageNo,int PageSize,String mainuid){
        // Builds a paged request: currentPageNo and pageSize as numbers and mainuid under mainid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo",CurrentPageNo );
            jo.put("pageSize",PageSize);
            jo.put("mainid", mainuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Common_Patient_Recovery(String geve_up_id, String usrid) {
        // geve_up_id is sent as mainid and usrid as userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", geve_up_id);
            jo.put("userid", usrid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String VisitFormBody(int currentPageNo, int pageSize) {
        // Paging only.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize",pageSize );
            jo.put("currentPageNo", currentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String VisitFormBody2(int currentPageNo, int pageSize,int type) {
        // Paging plus a numeric type.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize",pageSize );
            jo.put("currentPageNo", currentPageNo);
            jo.put("type", type);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String VisitFormBody3(int id) {
        // The int id is sent as a JSON number, not text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AfterAdvisoryFormBody(String usrid, int currentPageNo, int pageSize) {
        // Page for one userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", usrid);
            jo.put("pageSize", pageSize);
            jo.put("currentPageNo", currentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AfterAdvisoryItemFormBody(String useruid, String doctoruid, int currentPageNo) {
        // Consultation page. useruid is sent as mainid next to doctoruid, with the fixed page
        // size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("doctoruid", doctoruid);
            jo.put("mainid", useruid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", MyConst.PAGESIZE);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String LeaveMsgFormBody(String uid, int currentPageNo) {
        // Message page for one order. uid is sent as orderid, and type is always the number 1.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("orderid", uid);
            jo.put("type", 1);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize",  MyConst.PAGESIZE );
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String LeaveMsgAddFormBody(String leaveMsgEdt, String uid, String mainNamme) {
        // New message body. It uses the same fixed type 1 as LeaveMsgFormBody, with the text under
        // content and mainNamme under username.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("content", leaveMsgEdt);
            jo.put("orderid", uid);
            jo.put("type", 1);
            jo.put("username", mainNamme);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String MessagerFormBody(String uid, int pageSize, int currentPageNo) {
        // uid is sent under phone, next to the two paging numbers.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("phone", uid);
            jo.put("pageSize", pageSize);
            jo.put("currentPageNo", currentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String DynamicFormBody(int currentPageNo, int pageSize, String type) {
        // Paging plus a type filter sent as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", pageSize);
            jo.put("currentPageNo", currentPageNo);
            jo.put("type", type);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String Quit(String uid) {
        // A single userid key, the same body as CommonFormBodyJson.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", uid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String pushFormBody(String uid,int isTakeMsg) {
        // isTakeMsg is sent as the number ifgetmsg next to userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", uid);
            jo.put("ifgetmsg", isTakeMsg);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String DelPersonFormBody(String uid, String doctor_uid) {
        // Sends userid and doctoruid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", uid);
            jo.put("doctoruid", doctor_uid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String ConditionDescriptionFormBody(String uid, String leaveMsgEdt) {
        // uid is sent as orderid and leaveMsgEdt as illnessdesc.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("orderid", uid);
            jo.put("illnessdesc", leaveMsgEdt);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String payOrderDetailFormBody(String usrId, String orderCod) {
        // Payment lookup: orderCod is sent as scantext next to userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", usrId);
            jo.put("scantext", orderCod);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String payOrderDetailFormBody2(String orderId, String orderCod, String
            clientIp, String usrId) {
        // Payment body. orderId goes under orderuno, orderCod under thirdpaycode and clientIp
        // under clientip, with userid put first.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", usrId);
            jo.put("orderuno", orderId);

            jo.put("clientip", clientIp);
            jo.put("thirdpaycode", orderCod);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String payOrderDetailFormBody3(String usrId, String expert_uid) {
        // expert_uid is sent as isauthorize next to userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", usrId);
            jo.put("isauthorize", expert_uid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String My_InspectionFormJson(String userid,int currentPageNo) {
        // Inspection list for one user. Java picks this overload by its int page, and it uses the
        // fixed page size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", MyConst.PAGESIZE);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String My_InspectionFormJson(String id) {
        // One-string overload that sends only id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String BinDingFromJson(String mainuid,String adnumber,String name) {
        // Binding body. mainuid is sent as mainid, adnumber as given, and name under code.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainuid);
            jo.put("adnumber", adnumber);
            jo.put("code", name);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Hospital_dep(String hospital_uid, String depu_uid,int currentPageNo,int pageSize) {
        // Page filtered by hospital and department, with the page size passed in.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("hospitaluid", hospital_uid);
            jo.put("deptuid", depu_uid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AdmissonForJson(String hospitaluid) {
        // A single hospitaluid plus type fixed to the number 2. Hospital_hos uses type 1.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("hospitaluid", hospitaluid);
            jo.put("type", 2);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Hospital_hos(String hospital_uid, int currentPageNo,int pageSize) {
        // Hospital page with type fixed to the number 1.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("hospitaluid", hospital_uid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("type", 1);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String Hospital_hos_item(String union_id) {
        // union_id is sent as id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", union_id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


     public static String CHeckNoticeFormJson(String hospitaluid,String deptuid,int currentPageNo) {
        // Notice page for one hospital department, with the fixed page size. InspectionFormJson
        // builds the same four keys.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("hospitaluid", hospitaluid);
            jo.put("deptuid", deptuid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", MyConst.PAGESIZE);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String CHeckNoticeItemFormJson(int id) {
        // The int id is sent as a number.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);


            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String InspectionFormJson(String hospitaluid,String deptuid, int currentPageNo) {
        // The same keys and values as CHeckNoticeFormJson.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("hospitaluid", hospitaluid);
            jo.put("deptuid", deptuid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize",  MyConst.PAGESIZE );
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

     public static String PatientInfoFormJson(String mainuid) {
        // A single mainid key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainuid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String UnBangDingFormJson(String cardnumber, int id) {
        // cardnumber is sent as mainid and the int id as the number pid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", cardnumber);
            jo.put("pid", id);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String InspectionReportFormJson(String adnumber, String depu_uid, int currentPageNo) {
        // Report page by adnumber and department, with the fixed page size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("adnumber", adnumber);
            jo.put("deptuid", depu_uid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", MyConst.PAGESIZE);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String InspectionReportItemFormJson(int item_data) {
        // The int id is sent as a number.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", item_data);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String ListingFeesFormJson(String pid) {
        // A single pid key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pid", pid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String ListingFeesChildFormJson(String pid, int currentPageNo) {
        // Child fee items. The page size is always 1000, not MyConst.PAGESIZE, so currentPageNo 1
        // asks for up to 1000 items at once.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pid", pid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", 1000);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String ListingFeesChildFormJson(String pid) {
        // One-string overload with pid only and no paging keys.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pid", pid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String HealthPromotionFormJson(String hospitaluid, String query_type, String bodyId,
                                                 int currentPageNo,int query_type_idx) {
        // Health education page. bodyId goes under pid, query_type under phone and query_type_idx
        // under edutype as a number, with the fixed page size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pid", bodyId);

            jo.put("hospitaluid", hospitaluid);
            jo.put("phone", query_type);
            jo.put("edutype", query_type_idx);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize",  MyConst.PAGESIZE );

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DoctorsDynamicformJson(String mainuid, String hospital_level, String labber_id, String dep_labber_id
            , String service_label_id, int currentPageNo) {
        // Six-argument form. hospital_level is sent as doctoruid and the three label ids as
        // peoplelabel, deptlabel and dislabel, with the fixed page size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainuid);
            jo.put("doctoruid", hospital_level);
            jo.put("peoplelabel", labber_id);
            jo.put("deptlabel", dep_labber_id);
            jo.put("dislabel", service_label_id);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize",  MyConst.PAGESIZE );
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String DoctorsDynamicformJson(String mainuid, String label_id, String labber_id, String
            labber_idhosp
            , String dep_labber_id_cur, String
                                                        service_label_id, int currentPageNo) {
        // Seven-argument overload, picked by argument count. label_id goes under sexlabel and
        // labber_idhosp under hospitaluid, next to the three other labels.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainuid);
            jo.put("peoplelabel", labber_id);
            jo.put("deptlabel", dep_labber_id_cur);
            jo.put("dislabel", service_label_id);
            jo.put("hospitaluid", labber_idhosp);
            jo.put("sexlabel", label_id);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize",  MyConst.PAGESIZE );
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String DoctorsDynamicGreatformJson(String mainuid, String id ) {
        // mainuid is sent as userid next to id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainuid);
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String ZzDepformJson(String labber_id, String dep_labber_id, String dep_labber_id_cur, int currentPageNo, String
            labber_idhosp) {
        // labber_id is sent as sympid, dep_labber_id as hosptype, dep_labber_id_cur as cityid and
        // labber_idhosp as hospitaluid, with the fixed page size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("sympid", labber_id);
            jo.put("hosptype", dep_labber_id);
            jo.put("cityid", dep_labber_id_cur);
            jo.put("hospitaluid", labber_idhosp);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize",  MyConst.PAGESIZE );
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String DoctorsDynamicformJson3( String labber_id, String dep_labber_id,String dep_labber_id_items,String dep_labber_id_cur_itmes,
                                                  String dep_labber_id_cur, int currentPageNo,List<LableBean.ResultEntity> lables_list) {
        JSONObject jo;
        try {
            // A non-empty list takes all four label fields from the list. A null list throws here
            // and the method returns null. An empty list uses the arguments as given.
            if (lables_list.size() > 0){
                StringBuffer service_label_type = new StringBuffer();
                StringBuffer dep_labber_id_type = new StringBuffer();
                StringBuffer service_label_id_type = new StringBuffer();
                StringBuffer fliter_search = new StringBuffer();
                StringBuffer label_by_labber = new StringBuffer();

                // 按标签类型拼接编码：1 人群，2 科室，3 疾病，4 性别
                for (int count = 0; count < lables_list.size(); count ++){
                    // Each label is checked against all four types. A label of any other type adds
                    // nothing, and a code is followed by a comma, so two type-1 labels "a" and "b"
                    // give peoplelabel "a,b,".
                    if (lables_list.get(count).getType() == 1){
                        service_label_type.append(lables_list.get(count).getCode());
                        service_label_type.append(",");
                    }
                    if (lables_list.get(count).getType() == 2){
                        dep_labber_id_type.append(lables_list.get(count).getCode());
                        dep_labber_id_type.append(",");
                    }
                    if (lables_list.get(count).getType() == 3){
                        service_label_id_type.append(lables_list.get(count).getCode());
                        service_label_id_type.append(",");
                    }
                    if (lables_list.get(count).getType() == 4){
                        fliter_search.append(lables_list.get(count).getCode());
                        fliter_search.append(",");
                    }
                }
                // The object is created only after the loop, so it is built only once all the
                // codes have been gathered.
                jo = new JSONObject();

                // The buffers themselves are stored as values and written out as their text. A
                // type with no label sends "" and the key stays present, unlike a null argument on
                // the empty-list path.
                jo.put("peoplelabel", service_label_type);
                jo.put("deptlabel", dep_labber_id_type);
                jo.put("dislabel", service_label_id_type);
                // On both paths hospitaluid comes from dep_labber_id_cur_itmes, so it is the only
                // field on the list path that the caller passes directly.
                jo.put("hospitaluid", dep_labber_id_cur_itmes);
                jo.put("sexlabel", fliter_search);
                jo.put("currentPageNo", currentPageNo);
                jo.put("pageSize",  MyConst.PAGESIZE );
                return jo.toString();

            }else {
                jo = new JSONObject();

                // Empty-list path. labber_id, dep_labber_id, dep_labber_id_items and
                // dep_labber_id_cur fill peoplelabel, deptlabel, dislabel and sexlabel, in that
                // order.
                jo.put("peoplelabel", labber_id);
                jo.put("deptlabel", dep_labber_id);
                jo.put("dislabel", dep_labber_id_items);
                jo.put("hospitaluid", dep_labber_id_cur_itmes);
                jo.put("sexlabel", dep_labber_id_cur);
                jo.put("currentPageNo", currentPageNo);
                jo.put("pageSize",  MyConst.PAGESIZE );
                return jo.toString();
            }

         } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 执行分类查询下拉菜单的条件
     * @param type
     * @param parent_code
     * @return
     */
    public static String NewDynamicTyleBodyJson(int type, String parent_code) {
        // A numeric type and parentcode. The output matches LabelFormBodyJson(int, String).
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("type", type);
            jo.put("parentcode", parent_code);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public static String NewDynamicDEtailBodyJson(String id, String mainuid) {
        // id plus mainuid under userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            jo.put("userid", mainuid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询预约历史
     * @param mainuid
     * @return
     */
    public static String searchBookingHistory(String mainuid) {
        // A single mainid key, the same body as PatientInfoFormJson.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainuid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 按 userid 查询信息
     * @param mainuid
     * @return
     */
    public static String searchInfo(String mainuid) {
        // A single userid key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainuid);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 删除消息
     * @param id
     * @return
     */
    public static String deleteMsg(String id) {
        // A single String id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询推荐专家信息
     *
     * @param disid
     * @param hosType
     * @param doctor_level_id
     * @param area_id
     * @param currentPageNo
     * @return
     */
    public static String queryRecommendDoctorFormBody(String disid,
                                                      String hosType,
                                                      String doctor_level_id,
                                                      String area_id,
                                                      int currentPageNo) {
        // Expert search. area_id is sent as cityid and doctor_level_id as doctorrankid, with the
        // fixed page size.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("disid", disid);
            jo.put("hosptype", hosType);
            jo.put("doctorrankid", doctor_level_id);
            jo.put("cityid", area_id);
            jo.put("pageSize", MyConst.PAGESIZE);
            jo.put("currentPageNo", currentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 查询某一疾病详情信息
     *
     * @param disid
     * @return
     */
    public static String queryDiseaseDetailFormBodyJson(String disid) {
        // A single disid key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("disid", disid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The keys follow argument position, not the parameter names: the first argument goes under
     * mainid, the second under username and the third under idcard, then phone, hospitaluid,
     * birthdate and address.
     */
    public static String applyAndBindMedicalcardFormBodyJson(String mainName
            , String adNumber
            , String patientName
            , String Phone
            , String hosptalUid
            , String birthDate
            , String addrsss) {
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mainid", mainName);
            jo.put("username", adNumber);
            jo.put("idcard", patientName);
            jo.put("phone", Phone);
            jo.put("hospitaluid", hosptalUid);
            jo.put("birthdate", birthDate);
            jo.put("address", addrsss);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String doctorEndTreat(int currentPageNo, int PageSize) {
        // Paging only.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", PageSize);
            jo.put("currentPageNo", currentPageNo);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询检查报告
     * @param id
     * @return
     */

    public static String CheckReportFormBody(String id) {
        // A single String id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询常用科室
     * @param parentid
     * @return
     */

    public static String SearchCommonDeptFormBodyJson(int parentid) {
        // parentid is sent as a number here, while SearchAreaFormBodyJson and
        // SearchDepartmentFormBodyJson send it as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("parentid", parentid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    public static String ShareInsertFormBodyJson(String id, String type, String
            targetType, String userid) {
        // Share record: id, type, targettype and userid, all as text.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            jo.put("type", type);
            jo.put("targettype", targetType);
            jo.put("userid", userid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String queryZoneListFormBodyJson(int currentPageNo, int pageSize) {
        // Paging only.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询专区信息详情
     * @param id
     * @return
     */
    public static String queryDetailFormBodyJson(String id) {
        // A single String id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String zoneInteractionListBodyJson(String zoneId, String userid, int currentPageNo, int pageSize) {
        // Interaction page for a zone and user. The three-argument overload below leaves userid
        // out.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("zoneid", zoneId);
            jo.put("userid", userid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String zoneInteractionListBodyJson(String zoneId, int currentPageNo, int pageSize) {
        // Java picks this overload by its argument count. It sends zoneid and paging without
        // userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("zoneid", zoneId);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public static String zoneInteractionAnswerBodyJson(String interactionId, int currentPageNo, int pageSize) {
        // interactionId is sent as mid next to the paging numbers.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("mid", interactionId);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize", pageSize);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String quesZoneInteractionBodyJson(String userid, String zoneId, String mid, String parentid, String username, String conten, String tousername) {
        // Reply body: userid, zoneid, mid, parentid, username, tousername, and conten under
        // content.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            jo.put("zoneid", zoneId);
            jo.put("mid", mid);
            jo.put("parentid", parentid);
            jo.put("username", username);
            jo.put("content", conten);
            jo.put("tousername", tousername);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String newProblemBodyJson(String userid, String username, String content, String zoneid, String imgurl) {
        // New question body, with the image link under imgurl.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", userid);
            jo.put("username", username);
            jo.put("content", content);
            jo.put("zoneid", zoneid);
            jo.put("imgurl", imgurl);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getKnowadgeBodyJson(String id) {
        // A single String id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询科室文章列表
     * @param pageSize
     * @param currentPageNo
     * @param typeid
     * @return
     */
    public static String getTsksListFormBodyJson(int pageSize, int currentPageNo, String typeid) {



        // Article page for one typeid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", pageSize);
            jo.put("currentPageNo", currentPageNo);
            jo.put("typeid", typeid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询科室信息
     * @param deptuid
     * @return
     */
    public static String getTsksDetailFormBodyJson(String deptuid) {



        // A single deptuid key.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("deptuid", deptuid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String deptDynamicformJson(String mainuid, String label_id, String labber_id, String
                                                     labberidhosp
            , String dep_labber_id_cur, String
                                                     service_label_id,String deptid, int currentPageNo,int pageSize) {
        // Department feed. label_id goes under sexlabel, labberidhosp under hospitaluid and deptid
        // under deptuid, and the page size is passed in rather than fixed.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("userid", mainuid);
            jo.put("sexlabel", label_id);
            jo.put("peoplelabel", labber_id);
            jo.put("hospitaluid", labberidhosp);
            jo.put("deptlabel", dep_labber_id_cur);
            jo.put("dislabel", service_label_id);
            jo.put("deptuid",deptid);
            jo.put("currentPageNo", currentPageNo);
            jo.put("pageSize",  pageSize );
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询专区活动列表
     *
     * @param pageSize
     * @param currentPageNo
     * @param zoneid
     * @return
     */
    public static String getTsksJbzqActivityListFormBodyJson(int pageSize,int currentPageNo,String zoneid) {



        // Activity page for one zone.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", pageSize);
            jo.put("currentPageNo", currentPageNo);
            jo.put("zoneid", zoneid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 详情
     *
     * @param id
     * @return
     */
    public static String getTsksJbzqActivityDetailFormBodyJson(String id) {



        // A single String id.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("id", id);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String upZoneInteraction(String id, String userid) {



        // id is sent as fid next to userid.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("fid", id);
            jo.put("userid", userid);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String HospitalTypeSearchFormBodyJson(int page_size, int page_number, String
            department_idValue, String addrcountryid, String hospitalname) {
        // Hospital search by type, district and name. A null name drops hospitalname, so the
        // search is not filtered by name.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            jo.put("hosptype", department_idValue);
            jo.put("addrcountryid", addrcountryid);

            jo.put("hospitalname", hospitalname);

            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 医院分页
     * @param page_size
     * @param page_number
     * @param department_idValue
     * @param addrcountryid
     * @param hospitalname
     * @param lng
     * @param lat
     * @param addrType
     * @return
     */
    public static String HospitalTypeSearchFormBodyJson(int page_size, int page_number, String
            department_idValue, String addrcountryid, String hospitalname,double lng,double lat, String addrType) {
        // Like the five-argument search, plus the address type and optional coordinates below.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("pageSize", page_size);
            jo.put("currentPageNo", page_number);
            jo.put("hosptype", department_idValue);

            // "2" sends addrcountryid as addrtownid; any other value, null included, keeps
            // addrcountryid.
            if ("2".equals(addrType)){
                jo.put("addrtownid", addrcountryid);
            }else{
                jo.put("addrcountryid", addrcountryid);
            }


            jo.put("hospitalname", hospitalname);
            // 0 means no coordinate, so 0.0 leaves the key out. A NaN passes the test, makes put
            // throw, and the method returns null.
            if (lng != 0d){
                jo.put("longitude", lng);
            }
            if (lat != 0d){
                jo.put("latitude", lat);
            }
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String AddCommonFormBodyJson(String username, String phone, String idcard, String
            userid, String unused, String addrprovince,
                                               String addrcity, String addrcountry, String
                                                       address, String isdefault, String ptype,
                                               String usersex, String birthdate, String userelation) {
        // 14-argument overload, picked by argument count. It adds userelation, and the address
        // argument goes under address.
        JSONObject jo;
        try {
            jo = new JSONObject();
            jo.put("username", username);
            jo.put("phone", phone);
            jo.put("idcard", idcard);
            jo.put("address", address);
            jo.put("mainid", userid);
            jo.put("addrprovince", addrprovince);
            jo.put("addrcity", addrcity);
            jo.put("addrcountry", addrcountry);
            jo.put("isdefault", isdefault);
            jo.put("ptype", ptype);
            jo.put("usersex", usersex);
            jo.put("birthdate", birthdate);
            jo.put("userelation", userelation);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Builders the oldest screens (activity, area, hosdep, notification, booking) call.

    /** The children of an area or common department; a null parent asks for the top level. */
    public static String SearchDepartmentFormBodyJson(String parentid) {
        // The helper drops a key whose value is null, so a null parentid gives {}.
        return json("parentid", parentid);
    }

    /** A page of the hospitals' departments of one common department. */
    public static String BookIngDepartmentFormBodyJson_From_id(int pageSize, int currentPageNo, String commdeptid) {
        // The ints are boxed by the varargs call and written as JSON numbers.
        return json("pageSize", pageSize, "currentPageNo", currentPageNo, "commdeptid", commdeptid);
    }

    /** The top-level departments of a hospital. */
    public static String FromHospital_toDepart_FormBodyJson(String hospital_uid) {
        // A single hospitaluid key.
        return json("hospitaluid", hospital_uid);
    }

    /** The departments under one department of a hospital. */
    public static String FromHospital_toDepart_Form_Second_BodyJson(String hospital_uid, String parentid) {
        // Sends hospitaluid and parentid.
        return json("hospitaluid", hospital_uid, "parentid", parentid);
    }

    /** A page of the notices sent to a phone number. */
    public static String NOtificationFormBody(String phone, String pageSize, String currentPageNo) {
        // pageSize and currentPageNo are strings here, so they are sent as text ("10", not 10),
        // unlike the int paging builders.
        return json("phone", phone, "pageSize", pageSize, "currentPageNo", currentPageNo);
    }

    /** Deletes notices, their ids joined by commas. */
    public static String DEL_NOtificationFormBody(String ids) {
        // A single ids key. The caller joins the ids before calling.
        return json("ids", ids);
    }

    /** A booking with every value as text, as the older booking screen sends it. */
    public static String BookingFormBodyJson(String workid, String commonpeopleid, String treattype,
                                             String resid, String accesstype, String mtype) {
        // Java picks this overload over the int one by argument types. Every value stays text,
        // resid "" or "0" is sent as written, and there is no orderparam.
        return json("workid", workid, "commonpeopleid", commonpeopleid, "treattype", treattype,
                "resid", resid, "accesstype", accesstype, "mtype", mtype);
    }

    /**
     * Turns alternating key/value arguments into a JSONObject. For example, json("a", 1, "b", "x")
     * gives {"a":1,"b":"x"}.
     */
    private static String json(Object... keysAndValues) {
        try {
            JSONObject jo = new JSONObject();
            // The index advances two at a time. With an odd count, such as json("a", 1, "b"), the
            // last read of i + 1 goes past the end of the array, the catch below takes it and the
            // result is null.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // The key must be a String. Any other type throws ClassCastException and the
                // method returns null. Values are stored as they were passed, boxed numbers
                // included.
                jo.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
