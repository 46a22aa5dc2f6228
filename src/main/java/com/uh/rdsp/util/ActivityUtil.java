/*
 * Finishes every activity in the given list and logs each component name between start and end
 * markers. A null or empty list only logs the two markers.
 */
package com.uh.rdsp.util;

import android.app.Activity;
import android.util.Log;

import com.john.testlog.MyLogger;

import java.util.List;

public class ActivityUtil {
	/**
	 * 销毁所有的activtiy
	 */
	public static void finishActivity(List<Activity> mList){
		MyLogger.showLogWithLineNum(Log.VERBOSE, "========================= finishActivity start ===================");
		if(mList != null && mList.size() > 0 ){
			for (Activity activity : mList) {
				MyLogger.showLogWithLineNum(Log.VERBOSE, activity.getComponentName().toString());
				activity.finish();
			}
		}
		MyLogger.showLogWithLineNum(Log.VERBOSE, "========================= finishActivity end ===================");
	}
}
