/*
 * String keys for the four main tabs; TAB_HOME holds "Registered", not "Home".
 */
package com.uh.rdsp.util;

public final class Global {
	// 首页
	public static final String TAB_HOME = "Registered";
	public static final String TAB_NEWS = "News";
	// 导诊
	public static final String TAB_DAOZHEN = "Daozhen";
	// 我的
	public static final String TAB_MY = "Mine";
}
