package com.uh.rdsp.data.helper;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.test.bean.TestLoginBackBean;

import unnamed.AbsRemoteRequestHelper;

/**
 * Every method builds the form map from the mobile number with getRequestMap, then passes the
 * matching testApi observable and the callback to request. All three come from
 * AbsRemoteRequestHelper.
 */
public class RemoteRequestHelperImpl extends AbsRemoteRequestHelper {

    @Override
    public void login(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.login(getRequestMap(mobile)), callback);
    }

    @Override
    public void loginBackBean(@NonNull String mobile, @NonNull PureResponseCallback<TestLoginBackBean> callback) {
        // Same login endpoint as login, but the callback receives a parsed TestLoginBackBean
        // instead of the raw string.
        request(testApi.loginBackBean(getRequestMap(mobile)),callback);
    }

    @Override
    public void medicalcardList(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.medicalcardList(getRequestMap(mobile)), callback);
    }

    @Override
    public void removeMedicalcard(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.removeMedicalcard(getRequestMap(mobile)), callback);
    }

    @Override
    public void bingMedicalcard(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.bingMedicalcard(getRequestMap(mobile)), callback);
    }

    @Override
    public void applyMedicalcard(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.applyMedicalcard(getRequestMap(mobile)), callback);
    }

    @Override
    public void socialSecurity(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.socialSecurity(getRequestMap(mobile)), callback);
    }

    @Override
    public void commpatientType(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.commpatientType(getRequestMap(mobile)), callback);
    }

    @Override
    public void commpatient(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        // commpatient and medicalcardList reach different endpoints even though both list
        // patients.
        request(testApi.commpatient(getRequestMap(mobile)), callback);
    }

    @Override
    public void submitBook(@NonNull String mobile, @NonNull PureResponseCallback<String> callback) {
        request(testApi.submitBook(getRequestMap(mobile)), callback);
    }

}
