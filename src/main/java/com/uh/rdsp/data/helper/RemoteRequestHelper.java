/*
 * Callback-based contract for the app's remote calls: each method takes a request body string and
 * reports the reply through a PureResponseCallback, typed String except for loginBackBean. Owners
 * call cleanUp when finished, as TestUseCaseImpl does before dropping its reference.
 */
package com.uh.rdsp.data.helper;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.test.bean.TestLoginBackBean;

public interface RemoteRequestHelper {

    void login(@NonNull String body,final @NonNull PureResponseCallback<String> callback);
    /**
     * Same request as login, but the reply is delivered as a TestLoginBackBean instead of a
     * string.
     */
    void loginBackBean(@NonNull String body, @NonNull PureResponseCallback<TestLoginBackBean> callback);
    /**
     * 就诊人列表查询
     */
    void medicalcardList(@NonNull String body,@NonNull PureResponseCallback<String> callback);

    /**
     * 删除就诊人
     */
    void removeMedicalcard(@NonNull String body,@NonNull PureResponseCallback<String> callback);
    /**
     * 直接绑卡
     */
    void bingMedicalcard(@NonNull String body,@NonNull PureResponseCallback<String> callback);

    /**
     * 申请就诊卡
     */
    void applyMedicalcard(@NonNull String body,@NonNull PureResponseCallback<String> callback);

    /**
     * 医保类型
     */
    void socialSecurity(@NonNull String body,@NonNull PureResponseCallback<String> callback);

    /**
     * 就诊人类型查询
     */
    void commpatientType(@NonNull String body,@NonNull PureResponseCallback<String> callback);

    void commpatient(@NonNull String body,@NonNull PureResponseCallback<String> callback);

    /**
     * 提交看诊请求
     */
    void submitBook(@NonNull String body,@NonNull PureResponseCallback<String> callback);

    void cleanUp();
}
