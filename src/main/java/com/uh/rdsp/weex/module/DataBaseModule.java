/*
 * Tracks per-question state for Weex in a local database through DBManager, keyed by the integer
 * form of questionId. setGreatState stores the question with today's day string, and getGreatState
 * answers "Yes" or "No" through the callback depending on whether the stored day equals today.
 */
package com.uh.rdsp.weex.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.util.TimeUtil;

public class DataBaseModule extends WXModule {

    @JSMethod
    public void getGreatState(String questionId, JSCallback jsCallback) {
        try {
            // A non-numeric id is caught below and the callback is not called.
            int result = DBManager.getInstance(mWXSDKInstance.getContext()).getCount(Integer.parseInt(questionId));
            String time = TimeUtil.getDayTime();
            // When no row exists the callback is not invoked at all, so JavaScript gets no reply.
            if (result > 0) {
                //说明问题已经回答了
                if (DBManager.getInstance(mWXSDKInstance.getContext()).queryFansInfos(Integer.parseInt(questionId)).getTime().equals(time)) {
                    jsCallback.invoke("Yes");
                } else {
                    jsCallback.invoke("No");
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void setGreatState(String questionId) {
        // Here a non-numeric id is not caught, so NumberFormatException reaches the caller.
        DBManager.getInstance(mWXSDKInstance.getContext()).insertQuestion(Integer.parseInt(questionId), 1, TimeUtil.getDayTime());
    }
}
