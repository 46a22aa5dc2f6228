/*
 * Implements each remote call in one step: the body string goes through the inherited
 * getRequestMap to become a parameter map, the inherited testApi turns that map into an Observable
 * for the matching operation, and the inherited request method receives that Observable with the
 * caller's callback. The code here never reads the reply itself, so when and on which thread the
 * callback runs depends on request. cleanUp is not defined here and comes from the base class.
 */
package com.uh.rdsp.data.helper;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.test.bean.TestLoginBackBean;

import unnamed.AbsRemoteRequestHelper;

public class RemoteRequestHelperImpl extends AbsRemoteRequestHelper {

    @Override
    public void login(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        // Every method follows this pattern; adding an operation takes a RemoteRequestHelper
        // method, an API method and a line like this one.
        request(testApi.login(getRequestMap(body)), callback);
    }

    @Override
    public void loginBackBean(@NonNull String body, @NonNull PureResponseCallback<TestLoginBackBean> callback) {
        request(testApi.loginBackBean(getRequestMap(body)),callback);
    }

    @Override
    public void medicalcardList(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.medicalcardList(getRequestMap(body)), callback);
    }

    @Override
    public void removeMedicalcard(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.removeMedicalcard(getRequestMap(body)), callback);
    }

    @Override
    public void bingMedicalcard(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.bingMedicalcard(getRequestMap(body)), callback);
    }

    @Override
    public void applyMedicalcard(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.applyMedicalcard(getRequestMap(body)), callback);
    }

    @Override
    public void socialSecurity(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.socialSecurity(getRequestMap(body)), callback);
    }

    @Override
    public void commpatientType(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.commpatientType(getRequestMap(body)), callback);
    }

    @Override
    public void commpatient(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.commpatient(getRequestMap(body)), callback);
    }

    @Override
    public void submitBook(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        request(testApi.submitBook(getRequestMap(body)), callback);
    }

}
