/*
 * Card and patient operations. Each one takes a request string and a callback typed to a String
 * response. cleanUp releases whatever backs an implementation.
 */
package com.uh.rdsp.mycenter.medicalcard.usecase;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;

public interface MedicalcardUseCase {
    /**
     * In the shown implementation, any call made after cleanUp fails, so cleanUp must come last.
     */
    void cleanUp();
    void medicalcardList(@NonNull String json, @NonNull PureResponseCallback<String> callback);
    void removeMedicalcard(@NonNull String body, @NonNull PureResponseCallback<String> callback);
    void bingMedicalcard(@NonNull String body, @NonNull PureResponseCallback<String> callback);
    void applyMedicalcard(@NonNull String body, @NonNull PureResponseCallback<String> callback);
    void socialSecurity(@NonNull String body, @NonNull PureResponseCallback<String> callback);
    void commpatientType(@NonNull String body, @NonNull PureResponseCallback<String> callback);
    void commpatient(@NonNull String body, @NonNull PureResponseCallback<String> callback);
    void submitBook(@NonNull String body, @NonNull PureResponseCallback<String> callback);
}
