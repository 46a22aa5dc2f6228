/*
 * Exposes the device's Android release string and model name from Build constants.
 */
package com.uh.rdsp.util;

import android.os.Build;

public class PhoneInfoUtil {

	/** 获取设备安卓版本号 */
	public static String getSysVersion() {
		return Build.VERSION.RELEASE;
	}

	/** 获取手机型号 */
	public static String getPhoneModel() {
		return Build.MODEL;
	}

}
