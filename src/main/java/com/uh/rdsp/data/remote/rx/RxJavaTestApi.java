/*
 * Observable-based form of the app's remote calls: each method takes request parameters as a
 * string map and returns an Observable of the reply, raw text except for loginBackBean.
 * AbsRxJavaTestApiImpl implements it by forwarding to RxJavaTestService.
 */
package com.uh.rdsp.data.remote.rx;

import com.uh.rdsp.test.bean.TestLoginBackBean;

import java.util.Map;

import rx.Observable;

public interface RxJavaTestApi {

    /**
     * 登录
     */
    Observable<String> login(Map<String, String> data);
    /**
     * Same login operation as login, with its reply typed as TestLoginBackBean.
     */
    Observable<TestLoginBackBean> loginBackBean(Map<String,String> data);

    /**
     * 就诊人列表
     */
    Observable<String> medicalcardList(Map<String, String> data);

    /**
     * 删除就诊人
     */
    Observable<String> removeMedicalcard(Map<String, String> data);

    /**
     * 绑定卡号
     */
    Observable<String> bingMedicalcard(Map<String, String> data);

    /**
     * 申请就诊卡
     */
    Observable<String> applyMedicalcard(Map<String, String> data);

    /**
     * 医保类型查询
     */

    Observable<String> socialSecurity(Map<String, String> data);

    /**
     * 就诊人类型查询
     */
    Observable<String> commpatientType(Map<String, String> data);

    /*查询就诊人列表*/
    Observable<String> commpatient(Map<String,String> data);
    /**
     * 提交看诊请求
     */
    Observable<String> submitBook(Map<String, String> data);

    /**
     * 查询卡状态
     */
    Observable<String> medcialCardState(Map<String, String> data);

}
