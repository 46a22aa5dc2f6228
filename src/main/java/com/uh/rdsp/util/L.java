/*
 * Static logging gate over android.util.Log: every method writes only while isDebug is true. The
 * one-argument forms use the fixed tag "way" at their own level. The class-tagged and
 * string-tagged forms all log at info level, whatever their method letter.
 */
package com.uh.rdsp.util;

import android.util.Log;

public class L {

	/**
	 * Public and mutable, so clearing it at runtime silences every method here at once.
	 */
	public static boolean isDebug = true;

	public static void i(String msg) {
		if (isDebug) {
			Log.i("way", msg);
		}
	}

	public static void d(String msg) {
		if (isDebug) {
			Log.d("way", msg);
		}
	}

	public static void e(String msg) {
		if (isDebug) {
			Log.e("way", msg);
		}
	}

	public static void v(String msg) {
		if (isDebug) {
			Log.v("way", msg);
		}
	}

	public static void i(Class<?> clz, String msg) {
		if (isDebug) {
			Log.i(clz.getName(), msg);
		}
	}

	public static void d(Class<?> clz, String msg) {
		if (isDebug) {
			Log.i(clz.getName(), msg);
		}
	}

	public static void e(Class<?> clz, String msg) {
		if (isDebug) {
			Log.i(clz.getName(), msg);
		}
	}

	public static void v(Class<?> clz, String msg) {
		if (isDebug) {
			Log.i(clz.getName(), msg);
		}
	}

	public static void i(String tag, String msg) {
		if (isDebug) {
			Log.i(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		if (isDebug) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (isDebug) {
			Log.i(tag, msg);
		}
	}

	public static void v(String tag, String msg) {
		if (isDebug) {
			Log.i(tag, msg);
		}
	}
}
