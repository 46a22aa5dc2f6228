/*
 * Static accessors for the logged-in user's profile and session values, all kept in one preference
 * store named "loginUserSharedPref". Each put writes one key through a fresh SharedPrefUtil and
 * commits it, and each get reads one key with a default, mostly the empty string. The class holds
 * no state of its own, so values pass between calls only through that store. Every put and get
 * pair must use the same key string and the same value type, or the get returns its default.
 */
package com.uh.rdsp.common.businessutil;

import android.content.Context;

import com.uh.rdsp.util.SharedPrefUtil;

public class BaseDataInfoUtil {

    /**
     * The private constructor blocks instances, so all access goes through the static methods.
     */
    private BaseDataInfoUtil() {
    }

    /**
     * Builds a new wrapper on every call from the application context rather than the caller's
     * context, so an Activity can be passed in. Every key in this class lives in this single
     * store.
     */
    private static SharedPrefUtil getLoginUserPref(Context context) {
        return new SharedPrefUtil(context.getApplicationContext(), "loginUserSharedPref");
    }

    public static void putStartImageUrl(Context context, String url) {
        getLoginUserPref(context).putString("start_image", url).commit();
    }

    public static String getStartImageUrl(Context context) {
        return getLoginUserPref(context).getString("start_image", "");
    }

    /**
     * The push token is saved under the plain key "token", so any other value saved under "token"
     * in this store would replace it.
     */
    public static void putXinGeToken(Context context, String token) {
        getLoginUserPref(context).putString("token", token).commit();
    }

    public static String getXinGeToken(Context context) {
        return getLoginUserPref(context).getString("token", "");
    }

    public static void putDoctorId(Context context, String doctorId) {
        getLoginUserPref(context).putString("doctorid", doctorId).commit();
    }

    public static void putUserSqjgno(Context context, String sqjgno) {
        getLoginUserPref(context).putString("sqjgno", sqjgno).commit();
    }

    public static String getUserSqjgno(Context context) {
        return getLoginUserPref(context).getString("sqjgno", "");
    }

    public static void putUserOrgCode(Context context, String orgcode) {
        getLoginUserPref(context).putString("org_code", orgcode).commit();
    }

    public static String getUserOrgCode(Context context) {
        return getLoginUserPref(context).getString("org_code", "");
    }

    public static void putUserHospitalName(Context context, String hospitalname) {
        getLoginUserPref(context).putString("hospitalname", hospitalname).commit();
    }

    public static String getUserHospitalName(Context context) {
        return getLoginUserPref(context).getString("hospitalname", "");
    }

    /**
     * Reads the key that putDoctorId writes and returns the empty string when it was never stored.
     */
    public static String getDoctorId(Context context) {
        return getLoginUserPref(context).getString("doctorid", "");
    }

    public static void putUserPhone(Context context, String phone) {
        getLoginUserPref(context).putString("phone", phone).commit();
    }

    public static String getUserPhone(Context context) {
        return getLoginUserPref(context).getString("phone", "");
    }

    /**
     * No method in this class writes "gender", "birthdate", "idcard" or "headimg", so these
     * getters only read what the store already holds.
     */
    public static String getUserSex(Context context) {
        return getLoginUserPref(context).getString("gender", "");
    }

    public static String getUserBirthDay(Context context) {
        return getLoginUserPref(context).getString("birthdate", "");
    }

    public static String getUserIdCard(Context context) {
        return getLoginUserPref(context).getString("idcard", "");
    }

    public static String getUserAddr(Context context) {
        // Joins three keys with no separator, opening a wrapper for each read. For example,
        // province "X", city "Y" and an absent country give "XY", and three absent keys give "".
        return getLoginUserPref(context).getString("addrprovince", "") + getLoginUserPref(context).getString("addrcity", "") + getLoginUserPref(context).getString("addrcountry", "");
    }

    public static void putUserId(Context context, String uid) {
        getLoginUserPref(context).putString("userid", uid).commit();
    }

    public static String getUserId(Context context) {
        return getLoginUserPref(context).getString("userid", "");
    }

    public static void putUserName(Context context, String username) {
        getLoginUserPref(context).putString("username", username).commit();
    }

    public static String getUserName(Context context) {
        return getLoginUserPref(context).getString("username", "");
    }

    public static String getUserImg(Context context) {
        return getLoginUserPref(context).getString("headimg", "");
    }

    public static void putWorkDate(Context context, String workdate) {
        getLoginUserPref(context).putString("workdate", workdate).commit();
    }

    public static String getWorkDate(Context context) {
        return getLoginUserPref(context).getString("workdate", "");
    }

    public static void clearSelectCity(Context context) {
        // The three writes are chained and committed once, rather than once per key.
        getLoginUserPref(context).putString("cityId", null).putString("cityName", null).putString("citypos", null).commit();
    }

    public static void clearSelectDate(Context context) {
        // "workdate" is the same key that putWorkDate and getWorkDate use, so clearing the
        // selected date also changes what getWorkDate returns.
        getLoginUserPref(context).putString("workdate", null).putString("week", null).commit();
    }

    public static void putIfvalidate(Context context, String ifvalidate) {
        getLoginUserPref(context).putString("ifvalidate", ifvalidate).commit();
    }

    public static String getIfvalidate(Context context) {
        return getLoginUserPref(context).getString("ifvalidate", "");
    }

    // 判断服务端是否开启验签
    public static boolean isOpenSignServer(Context context) {
        // Read with getBoolean and defaults to false when the key is absent, so the value must be
        // stored as a boolean.
        return getLoginUserPref(context).getBoolean("IS_OPEN_SIGN_SERVER", false);
    }

    public static String getAreaId(Context context) {
        // Unlike the other getters, this one falls back to a fixed non-empty area id instead of
        // the empty string.
        return getLoginUserPref(context).getString("areaid", "1401");
    }

    public static void putPresentState(Context context, String presentState) {
        getLoginUserPref(context).putString("presentState", presentState).commit();
    }

    public static String getPresentState(Context context) {
        return getLoginUserPref(context).getString("presentState", "");
    }

    public static void putPresentNum(Context context, String presentNum) {
        getLoginUserPref(context).putString("presentNum", presentNum).commit();
    }

    public static String getPresentNum(Context context) {
        return getLoginUserPref(context).getString("presentNum", "");
    }

    public static void putUserInsuranceNum(Context context, int insuranceNum) {
        // Stored with putInt, so it must be read with getInt. getUserInsuranceNum returns 0 when
        // the key is unset.
        getLoginUserPref(context).putInt("userInsuranceNum", insuranceNum).commit();
    }

    public static int getUserInsuranceNum(Context context) {
        return getLoginUserPref(context).getInt("userInsuranceNum", 0);
    }

    public static void putInsuranceCondition(Context context, String insuranceCondition) {
        getLoginUserPref(context).putString("insuranceCondition", insuranceCondition).commit();
    }

    public static String getInsuranceCondition(Context context) {
        return getLoginUserPref(context).getString("insuranceCondition", "");
    }

    public static void putThirdAuthorization(Context context, String thirdAuthorization) {
        getLoginUserPref(context).putString("thirdAuthorization", thirdAuthorization).commit();
    }

    public static String getThirdAuthorization(Context context) {
        return getLoginUserPref(context).getString("thirdAuthorization", "");
    }

    public static void putHeadlineNumberId(Context context, String headlineNumberId) {
        getLoginUserPref(context).putString("headline_number_id", headlineNumberId).commit();
    }

    public static String getHeadlineNumberId(Context context) {
        return getLoginUserPref(context).getString("headline_number_id", "");
    }

    public static void putHealthHeadlineState(Context context, String state) {
        getLoginUserPref(context).putString("headlinestate", state).commit();
    }

    public static String getHealthHeadlineState(Context context) {
        return getLoginUserPref(context).getString("headlinestate", "");
    }
}
