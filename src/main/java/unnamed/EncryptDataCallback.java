/*
 * Completes an EncryptDataFuture from the TSM service's encrypt-data reply: with the result's data
 * on success and with an empty string on error.
 */
package unnamed;

import android.os.Bundle;

import com.unionpay.tsmservice.mi.ITsmCallback;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;

final class EncryptDataCallback extends ITsmCallback.Stub {
    final EncryptDataFuture future;
    EncryptDataCallback(EncryptDataFuture future) {
        this.future = future;
    }
    @Override
    public final void onError(String errorCode, String errorMessage) {
        this.future.set("");
    }
    @Override
    public final void onResult(Bundle extraData) {
        // Without this class loader the Bundle cannot unparcel the GetEncryptDataResult stored
        // under "result".
        extraData.setClassLoader(GetEncryptDataResult.class.getClassLoader());
        GetEncryptDataResult result = (GetEncryptDataResult) extraData.get("result");
        String data = result.getData();
        future.set(data);
    }
}
