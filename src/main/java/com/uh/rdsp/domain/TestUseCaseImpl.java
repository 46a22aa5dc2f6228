/*
 * Implements TestUseCase by delegating each login call to a RemoteRequestHelperImpl created in the
 * constructor.
 */
package com.uh.rdsp.domain;

import android.support.annotation.NonNull;

import com.uh.rdsp.able.net.callback.PureResponseCallback;
import com.uh.rdsp.data.helper.RemoteRequestHelper;
import com.uh.rdsp.data.helper.RemoteRequestHelperImpl;
import com.uh.rdsp.test.bean.TestLoginBackBean;

public class TestUseCaseImpl implements TestUseCase {

    private RemoteRequestHelper remoteRequestHelper;

    public TestUseCaseImpl() {
        remoteRequestHelper = new RemoteRequestHelperImpl();
    }

    /**
     * cleanUp must come last: it cleans up the helper and drops it, so any later call, including a
     * second cleanUp, throws NullPointerException.
     */
    @Override
    public void cleanUp() {
        remoteRequestHelper.cleanUp();
        remoteRequestHelper = null;
    }

    @Override
    public void login(@NonNull String body, @NonNull PureResponseCallback<String> callback) {
        remoteRequestHelper.login(body,callback);
    }

    @Override
    public void loginBackBean(@NonNull String body, @NonNull PureResponseCallback<TestLoginBackBean> callback) {
        remoteRequestHelper.loginBackBean(body,callback);
    }
}
