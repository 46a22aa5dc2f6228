/*
 * Shared login completion for subclasses: loginFinished commits the returned user fields to shared
 * preferences, then runs the subclass's loginSuccess, then fires a global "loginSuceessEvent" to
 * every live Weex instance with user id, name, phone, head image and ID card. Because of this
 * order, both the subclass and Weex pages run after the values are saved.
 */
package com.uh.rdsp.ui.login;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Login_Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractLoginActivity extends BaseActivity {

	public void loginFinished(Login_Result ret) {
		// 参数存表
		saveLoginInfo(ret);
		loginSuccess(ret);
		notifyWeexLoginSuccess(ret);
	}

	/**
	 * Each field goes under a fixed key, and all are written with a single commit at the end.
	 */
	private void saveLoginInfo(Login_Result ret) {
		mSharedPrefUtil.putString("pasword", ret.getUserpwd());// 密碼
		mSharedPrefUtil.putString("id", ret.getId());
		mSharedPrefUtil.putString("addrcountry", ret.getAddrcountry());
		mSharedPrefUtil.putString("addrprovince", ret.getAddrprovince());// 省份
		mSharedPrefUtil.putString("addrcity", ret.getAddrcity());// 市
		mSharedPrefUtil.putString("address", ret.getAddress());// 地址
		mSharedPrefUtil.putString("birthdate", ret.getBirthdate());
		mSharedPrefUtil.putString("gender", ret.getGender());// 性别
		mSharedPrefUtil.putString("userid", ret.getUserid());// 用户ID
		mSharedPrefUtil.putString("idcard", ret.getIdcard());
		mSharedPrefUtil.putString("username", ret.getUsername());
		mSharedPrefUtil.putString("phone", ret.getPhone());
		mSharedPrefUtil.putString("headimg", ret.getHeadimg());
		mSharedPrefUtil.commit();
	}

	/**
	 * 通知 weex 登录成功
	 */
	private void notifyWeexLoginSuccess(Login_Result ret) {
		List<WXSDKInstance> list_WXSDKInstance = WXSDKManager.getInstance()
				.getWXRenderManager().getAllInstances();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", ret.getUserid());
		params.put("username", ret.getUsername());
		params.put("phone", ret.getPhone());
		params.put("headimg", ret.getHeadimg());
		params.put("idcard", ret.getIdcard());
		// With no Weex instances nothing is sent; otherwise each instance receives the same params
		// map.
		if (list_WXSDKInstance == null || list_WXSDKInstance.size() == 0) {
		} else {
			for (WXSDKInstance wxInstance : list_WXSDKInstance) {
				wxInstance.fireGlobalEventCallback("loginSuceessEvent", params);
			}
		}
	}

	/**
	 * 登陆成功回调方法
	 */
	public abstract void loginSuccess(Login_Result ret);
}
