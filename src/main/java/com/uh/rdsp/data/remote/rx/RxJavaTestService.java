/*
 * Retrofit description of the server endpoints: each method is a form-encoded POST whose map
 * entries become the form fields, with a path resolved against the Retrofit base URL, and returns
 * an RxJava Observable of the reply. Some paths start with app/ and others do not, and each is
 * used exactly as written. Replies are declared as String except for loginBackBean, so the
 * Retrofit instance needs converters for String and for TestLoginBackBean.
 */
package com.uh.rdsp.data.remote.rx;

import com.uh.rdsp.test.bean.TestLoginBackBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RxJavaTestService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/harsUserinfo/login")
    Observable<String> login(@FieldMap Map<String, String> params);
    /**
     * Posts to the same path as login with the same fields; only the declared reply type differs,
     * so conversion decides the result.
     */
    @FormUrlEncoded
    @POST("app/harsUserinfo/login")
    Observable<TestLoginBackBean> loginBackBean(@FieldMap Map<String,String> params);
    /**
     * 就诊人列表
     */
    @FormUrlEncoded
    @POST("commonpeople/querycardinfoBymainid")
    Observable<String> medicalcardList(@FieldMap Map<String, String> params);

    /**
     * 删除就诊人
     */
    @FormUrlEncoded
    @POST("app/commonpeople/delete")
    Observable<String> removemMedicalcard(@FieldMap Map<String, String> params);
    /**
     * 绑定CARD
     */
    @FormUrlEncoded
    @POST("commonpeople/bindcard")
    Observable<String> bingMedicalcard(@FieldMap Map<String, String> params);

    /**
     * 申请就诊卡
     */
    @FormUrlEncoded
    @POST("commonpeople/applycard")
    Observable<String> applyMedicalcard(@FieldMap Map<String, String> params);
    /**
     * 医保类型查询
     */
    @FormUrlEncoded
    @POST("hospitalinfo/GetMedicaretype")
    Observable<String> socialSecurity(@FieldMap Map<String, String> params);

    /**
     * 就诊人类型查询
     */
    @FormUrlEncoded
    @POST("hospitalinfo/treattype")
    Observable<String> commpatientType(@FieldMap Map<String, String> params);

    /**
     * 看诊人列表查询
     */
    @FormUrlEncoded
    @POST("app/commonpeople/getCommonpeoplesByharsuserId")
    Observable<String> commpatient(@FieldMap Map<String, String> params);

    /**
     * 提交看诊请求
     */
    @FormUrlEncoded
    @POST("order/ensure")
    Observable<String> submitBook(@FieldMap Map<String, String> params);

    /**
     * 查询卡状态
     */
    @FormUrlEncoded
    @POST("doctorindexinfo")
    Observable<String> medcialCardState(@FieldMap Map<String, String> params);
}
