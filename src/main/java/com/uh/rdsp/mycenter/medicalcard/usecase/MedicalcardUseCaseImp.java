/*
 * Forwards every card operation unchanged to a RemoteRequestHelperImpl created with the instance.
 * The request string and callback pass straight through, so the helper decides how the request is
 * sent and when the callback runs. cleanUp releases the helper and then drops it.
 */
package com.uh.rdsp.mycenter.medicalcard.usecase;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.data.helper.RemoteRequestHelper;
import com.uh.rdsp.data.helper.RemoteRequestHelperImpl;

public class MedicalcardUseCaseImp implements MedicalcardUseCase {
    /**
     * The helper is replaced with null in cleanUp. After that, any delegating call throws a
     * NullPointerException, and so does a second cleanUp.
     */
    private RemoteRequestHelper remoteHelper = new RemoteRequestHelperImpl();

    @Override public void cleanUp() {
        remoteHelper.cleanUp();
        remoteHelper = null;
    }

    /**
     * This method and the ones below all have the same shape: a single call to the helper method
     * of the same name, with no checks or changes of their own.
     */
    @Override public void medicalcardList(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.medicalcardList(json, callback);
    }

    @Override public void removeMedicalcard(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.removeMedicalcard(json, callback);
    }

    /**
     * The name bingMedicalcard matches both the interface and the helper, so renaming it means
     * changing all three together.
     */
    @Override public void bingMedicalcard(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.bingMedicalcard(json, callback);
    }

    @Override public void applyMedicalcard(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.applyMedicalcard(json, callback);
    }

    @Override public void socialSecurity(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.socialSecurity(json, callback);
    }

    @Override public void commpatientType(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.commpatientType(json, callback);
    }

    @Override public void commpatient(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.commpatient(json, callback);
    }

    @Override public void submitBook(@NonNull String json, @NonNull PureResponseCallback<String> callback) {
        remoteHelper.submitBook(json, callback);
    }
}
