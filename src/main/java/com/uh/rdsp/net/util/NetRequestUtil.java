/*
 * Builds the JSON header sent with each request. Each variant stamps the current time in
 * milliseconds, makes a token as the MD5 of a fixed key prefix joined to that same time string,
 * and adds fixed version, session, source, area and newtype fields. The variants differ only in
 * where the uuid comes from: an id read from the app's files directory, or a fresh random UUID on
 * every call. The pay variant also uses a different key prefix for its token.
 */
package com.uh.rdsp.net.util;

import android.content.Context;

import com.uh.rdsp.util.Installation;
import com.uh.rdsp.util.MD5;

import java.util.UUID;

import org.json.JSONObject;

public class NetRequestUtil {

	 /**
	  * This is read each time a header is built, so changing it affects only headers built
	  * afterwards.
	  */
	 public static   String AREA_ID = "14";

	public static String fromJsonHead(Context mContext) throws Exception {
		JSONObject json = new JSONObject();
		// The same time string goes into both the token input and the "time" field, so the two
		// always match within one header.
		String time = String.valueOf(System.currentTimeMillis());
		String before_token = "YOUR_NET_TOKEN_KEYUH_RDSP_ANDROID" + time;
		json.put("token", MD5.GetMD5Code(before_token));
		json.put("version", "4.0.5");
		json.put("sessionid", "1");
		// This uuid comes from the files directory, so it is the only variant that needs a
		// Context.
		json.put("uuid", Installation.id(mContext.getFilesDir()));
		json.put("fromtype", "UH_RDSP_ANDROID");
		json.put("areaid", AREA_ID);
		json.put("time", time);
		json.put("newtype", "1");
		return json.toString();
	}

	public static String fromJsonHead() throws Exception {
		JSONObject json = new JSONObject();
		String time = String.valueOf(System.currentTimeMillis());
		String before_token = "YOUR_NET_TOKEN_KEYUH_RDSP_ANDROID" + time;
		json.put("token", MD5.GetMD5Code(before_token));
		json.put("version", "4.0.5");
		json.put("sessionid", "1");
		// A random UUID here gives a different uuid value on every request.
		json.put("uuid", UUID.randomUUID().toString());
		json.put("fromtype", "UH_RDSP_ANDROID");
		json.put("areaid", AREA_ID);
		json.put("time", time);
		json.put("newtype", "1");
		return json.toString();
	}

	public static String fromJsonHeadByHealth() throws Exception {
		JSONObject json = new JSONObject();
		String time = String.valueOf(System.currentTimeMillis());
		String before_token = "YOUR_NET_TOKEN_KEYUH_RDSP_ANDROID" + time;
		json.put("token", MD5.GetMD5Code(before_token));
		json.put("version", "4.0.5");
		json.put("sessionid", "1");
		json.put("uuid", UUID.randomUUID().toString());
		json.put("fromtype", "UH_RDSP_ANDROID");
		json.put("areaid", AREA_ID);
		json.put("time", time);
		json.put("newtype", "1");
		return json.toString();
	}

	public static String fromJsonHeadByPay() throws Exception {
		JSONObject json = new JSONObject();
		String time = String.valueOf(System.currentTimeMillis());
		// Only this prefix differs from the other variants.
		String before_token="YOUR_PAY_TOKEN_KEYUH_RDSP_ANDROID"+time;
		json.put("token", MD5.GetMD5Code(before_token));
		json.put("version", "4.0.5");
		json.put("sessionid", "1");
		json.put("uuid", UUID.randomUUID().toString());
		json.put("fromtype", "UH_RDSP_ANDROID");
		json.put("areaid", AREA_ID);
		json.put("time", time);
		json.put("newtype", "1");
		return json.toString();
	}


}
