/*
 * Opens the phone dialer with a number after asking at runtime for the call permission. If the
 * user refuses, it shows a toast instead.
 */
package com.uh.rdsp.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class CallUtil {
    @SuppressLint("CheckResult")
    public static void dialTel(Context context , String phone){
        // The cast requires context to be an AppCompatActivity; any other context throws a
        // ClassCastException here.
        RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) context);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> dialIfGranted(phone, context, granted));
    }

    private static void dialIfGranted(String phone, Context context, Boolean granted) throws Exception {
        if(granted){
            // The dial action only prefills the number in the dialer. NEW_TASK lets startActivity
            // work even when context is not an activity.
            Intent phoneintent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(phoneintent);

        }else{
            UIUtil.showToast(context , "您没有授权该权限，请在设置中打开授权",true);
        }
    }
}
