/*
 * Logs in to the chat server on a background thread and, after a successful login, starts the chat
 * and polling services. doInBackground runs login(), which reads the stored credentials, connects
 * and authenticates the shared connection from XmppConnectionManager, then drains offline messages
 * through offOnline(). The integer login() returns selects what onPostExecute does: 0 for success,
 * 3 for rejected credentials, 4 for other server errors and 5 for any other exception.
 */
package com.uh.rdsp.push;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.uh.rdsp.R;
import com.uh.rdsp.chat.XXService;
import com.uh.rdsp.service.IMChatService;
import com.uh.rdsp.service.PollingService;
import com.uh.rdsp.service.PollingUtils;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.Iterator;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.OfflineMessageManager;

public class LoginTask extends AsyncTask<String, Integer, Integer> {

	private final String TAG = LoginTask.class.getSimpleName();

	/**
	 * Context used to start services, send broadcasts and read string resources, so it must
	 * outlive the task.
	 */
	private final Context activity;
	private final LoginConfig loginConfig;
	/**
	 * Preferences file "loginUserSharedPref" that supplies the credentials read at each login.
	 */
	public SharedPrefUtil mSharedPrefUtil;

	public LoginTask(Context activity, LoginConfig loginConfig) {
		super();
		this.activity = activity;
		this.loginConfig = loginConfig;
		mSharedPrefUtil = new SharedPrefUtil(activity,
				"loginUserSharedPref");
	}

	@Override
	protected void onPreExecute() {
		DebugLog.debug(TAG, "正在登录聊天服务器...");
		super.onPreExecute();
	}

	@Override
	protected Integer doInBackground(String... arg0) {
		return login();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
	}

	@Override
	protected void onPostExecute(Integer result) {
		// login() only returns 0, 3, 4 or 5. Each failure code only writes a debug log, so the
		// user sees no error here.
		switch (result) {
		case 0:// 登录成功
			DebugLog.debug(TAG, "登录成功");
			// 启动聊天服务
			Intent chatServer = new Intent(activity, IMChatService.class);
			// Both services start on every result of 0, including when the connection was already
			// authenticated before this task ran.
			activity.startService(chatServer);

			// 启动轮询通知服务
			PollingUtils.startPollingService(activity, 5, PollingService.class,
					"com.uh.rdsp.service.PollingService");
			break;

		case 3:
			DebugLog.debug(TAG, activity.getResources().getString(
					R.string.message_invalid_username_password));
			break;

		case 4:
			DebugLog.debug(TAG, activity.getResources().getString(
					R.string.message_server_unavailable));
			break;

		case 5:
			DebugLog.debug(TAG, activity.getResources().getString(
					R.string.unrecoverable_error));
			break;
		}
		super.onPostExecute(result);
	}

	private Integer login() {
		int loginResult;
		// Keys are read exactly as stored ("userid", "pasword"). A missing key yields null, which
		// is then passed to connection.login.
		String username = mSharedPrefUtil.getString("userid",
				null);
		String password = mSharedPrefUtil.getString("pasword",
				null);

		try {
			DebugLog.debug(TAG, "username:" + username);
			XMPPConnection connection = XmppConnectionManager.getInstance()
					.getConnection();
			// Login and offline-message draining run only when the shared connection is not yet
			// authenticated; connecting happens first if needed. An already authenticated session
			// also reports 0, even when it logged in under other credentials.
			if (!connection.isAuthenticated()) {
				// 建立连接
				if (!connection.isConnected()) {
					connection.connect();
				}

				// Login
				connection.login(username, password);
				offOnline(connection);
			}
			loginResult = 0; // 登录成功
		} catch (Exception xee) {
			// The code depends on the exception type and on the error code carried by its
			// XMPPError.
			if (xee instanceof XMPPException) {
				XMPPException xe = (XMPPException) xee;
				XMPPError error = xe.getXMPPError();
				// Stays 0 when the XMPPException has no XMPPError, so that case falls through to
				// result 4.
				int errorCode = 0;
				if (error != null) {
					errorCode = error.getCode();
				}
				// Both 401 and 403 map to 3. Any other code, for example 503 or the default 0,
				// maps to 4.
				if (errorCode == 401) {
					loginResult = 3;
				} else if (errorCode == 403) {
					loginResult = 3;
				} else {
					loginResult = 4;
				}
			} else {
				// Any non-XMPP exception from connect, login or offOnline maps to 5.
				loginResult = 5;
			}
		}
		return loginResult;
	}

	/**
	 * Reads the offline messages queued for this account on the server, broadcasts each one that
	 * has a body, deletes them all and then announces the user as available. It runs only right
	 * after a fresh login.
	 */
	private void offOnline(XMPPConnection connection) {
		try {
			OfflineMessageManager offlineMessageManager = new OfflineMessageManager(
					connection);
			Iterator<Message> it = offlineMessageManager.getMessages();
			while (it.hasNext()) {
				org.jivesoftware.smack.packet.Message message = it.next();
				DebugLog.debug(TAG, "收到离线消息, Received from 【"
						+ message.getFrom() + "】 message: " + message.getBody());
				// Messages without a body are skipped but are still removed by deleteMessages
				// below.
				if (message.getBody() != null) {
					IMMessage imMessage = new IMMessage();
					// Each broadcast IMMessage gets type 0, the sender's full JID and the body
					// text.
					imMessage.setMsgType(0);
					imMessage.setFromSubJid(message.getFrom());
					imMessage.setContent(message.getBody());
					// String.valueOf turns a missing "immessage.time" property into the text
					// "null" rather than a null value.
					imMessage.setTime(String.valueOf(message.getProperty("immessage.time")));
					activity.sendBroadcast(new Intent(XXService.NEW_MESSAGE_ACTION).putExtra(
							"immessage.key", imMessage));
				}
			}
			// Stored offline messages are deleted after they are logged and broadcast as received
			// messages, so each one is seen only once. A failure here also skips sending presence.
			offlineMessageManager.deleteMessages();
			// 设置在线状态
			Presence presence = new Presence(Presence.Type.available);
			connection.sendPacket(presence);
		} catch (XMPPException e) {
			e.printStackTrace();
		}
	}
}
