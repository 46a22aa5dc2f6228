package com.uh.rdsp.data.helper;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.test.bean.TestLoginBackBean;

public interface RemoteRequestHelper {

    void login(@NonNull String mobile,final @NonNull PureResponseCallback<String> callback);
    void loginBackBean(@NonNull String mobile, @NonNull PureResponseCallback<TestLoginBackBean> callback);
    /**
     * 就诊人列表查询
     */
    void medicalcardList(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);

    /**
     * 删除就诊人
     */
    void removeMedicalcard(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);
    /**
     * 直接绑卡
     */
    void bingMedicalcard(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);

    /**
     * 申请就诊卡
     */
    void applyMedicalcard(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);

    /**
     * 医保类型
     */
    void socialSecurity(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);

    /**
     * 就诊人类型查询
     */
    void commpatientType(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);

    void commpatient(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);

    /**
     * 提交看诊请求
     */
    void submitBook(@NonNull String mobile,@NonNull PureResponseCallback<String> callback);

    void cleanUp();
}
