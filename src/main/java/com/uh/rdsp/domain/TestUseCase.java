/*
 * Domain-level login contract with plain-string and TestLoginBackBean replies, plus cleanUp to end
 * use of the underlying request helper.
 */
package com.uh.rdsp.domain;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.test.bean.TestLoginBackBean;

public interface TestUseCase {

    void login(@NonNull String body,@NonNull PureResponseCallback<String> callback);
    void loginBackBean(@NonNull String body, @NonNull PureResponseCallback<TestLoginBackBean> callback);
    void cleanUp();

}
