/*
 * Posts string payloads through a Handler and dispatches them to a MsgListener by message code: 1
 * for tips, 2 for data, 3 for error, 4 for progress, and any other code to onHandleMessage along
 * with the code. When the constructor's delay is positive, every send is delayed by it.
 */
package com.b569648152.nwz.util;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class MsgTool {
	private Handler handler;
	private MsgListener listener = null;
	private long delayMillis = 0L;

	@SuppressLint("HandlerLeak")
	public MsgTool (MsgListener _listener, long _delayMillis) {
		listener = _listener;
		delayMillis = _delayMillis;
		// A Handler built without a Looper binds to the constructing thread's Looper, so callbacks
		// run on that thread, and the constructor must run on a thread that has one.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					if (listener != null) {
						int id = msg.what;
						String data = msg.getData().getString("data", "");
						switch (msg.what) {
							case 1:
								listener.onHandleTips(data);
								break;
							case 2:
								listener.onHandleData(data);
								break;
							case 3:
								listener.onHandleError(data);
								break;
							case 4:
								listener.onHandleProgress(data);
								break;
							default:
								listener.onHandleMessage(id, data);
								break;
						}
					}
				} catch (Exception e) {
					// An exception thrown by the listener is logged and reported back through
					// onHandleError with a fixed text.
					if (listener != null) {
						Log.e("MsgTool", e.getMessage(), e);
						listener.onHandleError("消息分发失败");
					}
				}
			}
		};
	}

	public void clear() {
		// A null token removes every pending message and callback on this handler.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * @param data 数据
	 */
	public void send(int what, String data) {
		Message msg = Message.obtain();
		Bundle bundle = new Bundle();
		bundle.clear();
		// The payload travels under the "data" key, which handleMessage reads with "" as the
		// default.
		bundle.putString("data", data);
		msg.setData(bundle);
		msg.what = what;
		if (delayMillis > 0)
			handler.sendMessageDelayed(msg, delayMillis);
		else
			handler.sendMessage(msg);
	}
	public void send(int what) {
		send(what, "");
	}
	public void sendTips(String data) {
		send(1, data);
	}
	public void sendData(String data) {
		send(2, data);
	}
	public void sendError(String data) {
		send(3, data);
	}
	public void sendProgress(String data) {
		send(4, data);
	}
}
