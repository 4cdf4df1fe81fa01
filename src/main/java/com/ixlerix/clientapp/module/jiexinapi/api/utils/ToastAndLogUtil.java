/*
 * setContext must run before toastMessage, which does nothing while no context is stored. The
 * dialogs take their own context on each call.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * 提示与日志：toast 从任何线程调用都在主线程显示；对话框只有一个确定按钮。
 */
public class ToastAndLogUtil {

	private static Context mContext;
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	public static void setContext(Context context) {
		// The application context is stored so that this static field does not keep an activity
		// alive.
		mContext = context.getApplicationContext();
	}

	public static void toastMessage(final String message) {
		if (mContext == null) {
			return;
		}
		// Posting to the main-looper handler lets any thread call this method, since a toast has
		// to be shown from the main thread.
		HANDLER.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void tagMessage(String tag, String message) {
		// String.valueOf turns a null message into the text null.
		Log.i(tag, String.valueOf(message));
	}

	public static void showDialog(Context context, String message) {
		showDialog3(context, message, "提示");
	}

	public static void showDialog3(Context context, String message, String title) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("确定", null)
				.show();
	}
}
