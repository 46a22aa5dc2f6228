/*
 * Counts a user as logged in when the "loginUserSharedPref" store holds a non-empty "userid".
 */
package com.uh.rdsp.util;

import android.content.Context;
import android.text.TextUtils;

public class LoginUtil {
    public SharedPrefUtil sharedPrefUtil;

    public LoginUtil (Context context){
        sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
    }


    public boolean isLogin(){
        // A missing key reads as null, which TextUtils.isEmpty treats as logged out.
        String loginId = sharedPrefUtil.getString("userid",null);
        if(!TextUtils.isEmpty(loginId)){
            return true;
        }
        return false;
    }

}
