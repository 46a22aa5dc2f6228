/*
 * Wraps a cancelable ProgressDialog tied to an activity. The constructor builds it and shows it at
 * once only when the message is non-empty. update shows it again with new text, hide keeps it for
 * reuse, and close dismisses and drops it so later calls do nothing.
 */
package com.b569648152.nwz.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * 进度条（进度框）工具
 */
public class ProgTool {
	private ProgressDialog dialog;

	private ProgListener listener;

	public ProgTool(Activity activity, String message, ProgListener listener) {
		this.listener = listener;

		dialog = new ProgressDialog(activity);
		dialog.setOwnerActivity(activity);
		dialog.setMessage(message);
		dialog.setCancelable(true);
		dialog.setIndeterminate(false);
		dialog.setInverseBackgroundForced(false);
		// A user cancel is passed to the listener, if one was given; any exception the listener
		// throws is logged rather than passed on to the dialog.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				try {
					if (ProgTool.this.listener != null)
						ProgTool.this.listener.onCancel();
				} catch (Exception e) {
					Log.e(ProgTool.class.getSimpleName(), e.getMessage(), e);
				}
			}
		});

		if (!Utils.isEmpty(message))
			dialog.show();
	}

	public void update(String message) {
		// After close the dialog is null, so update does nothing.
		if (dialog != null && dialog.getOwnerActivity() != null) {
			dialog.show();
			dialog.setMessage(message);
		}
	}

	public void hide() {
		if (dialog != null)
			dialog.hide();
	}

	public void close() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
