/*
 * Maps a Gson response whose payment-signing fields sit in a single object under the JSON key
 * "001".
 */
package com.uh.rdsp.home.pay.bean;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WeChatPayBean {

	@SerializedName("001")
	private Result value;

	@Data
	@NoArgsConstructor
	@AllArgsConstructor
	public static class Result {

		@SerializedName("sign")
		private String sign;
		/**
		 * The timestamp is kept as a String, like every field here.
		 */
		@SerializedName("timestamp")
		private String timestamp;
		@SerializedName("noncestr")
		private String noncestr;
		@SerializedName("partnerid")
		private String partnerid;
		@SerializedName("prepayid")
		private String prepayid;
		/**
		 * The field is named packageX because package is a Java keyword. The annotation keeps the
		 * JSON key.
		 */
		@SerializedName("package")
		private String packageX;
		@SerializedName("appid")
		private String appid;
	}
}
