package com.ixlerix.clientapp.module.jiexinapi.api.jxdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;

import com.ixlerix.clientapp.module.jiexinapi.R;

/**
 * 封装请求超时圈圈
 *
 */
public class DialogUtils {

	/**
	 * Only one dialog exists at a time. It keeps the Context it was built with until
	 * hideProgressDialog clears it or a show with another Context replaces it.
	 */
	private static Dialog m_customProgrssDialog;

	/**
	 * 展示等待数据层
	 */
	public static final void showProgrssDialog(Context context) {
		// The dialog is built once per Context. A later call with a different Context drops the
		// dialog tied to the earlier Context and builds a new one.
		if (m_customProgrssDialog != null
				&& ((ContextWrapper) m_customProgrssDialog.getContext()).getBaseContext() != context) {
			hideProgressDialog();
		}
		if (m_customProgrssDialog == null) {
			m_customProgrssDialog = new Dialog(context,
					R.style.SF_pressDialogCustom);
			(m_customProgrssDialog.getWindow().getAttributes()).gravity = Gravity.CENTER;
			m_customProgrssDialog.setContentView(R.layout.dialog_new);
			// Back can close the dialog, but touching outside cannot. A dialog closed with Back
			// stays cached and can be shown again.
			m_customProgrssDialog.setCancelable(true);
			m_customProgrssDialog.setCanceledOnTouchOutside(false);
		}
		if (m_customProgrssDialog != null && m_customProgrssDialog.isShowing()) {
			return;
		} else {
			if (m_customProgrssDialog != null) {
				m_customProgrssDialog.show();
			}
		}
	}

	/**
	 * 隐藏等待数据层
	 */
	public static final void hideProgressDialog() {
		if (m_customProgrssDialog != null) {
			try {
				m_customProgrssDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Clears the reference even if dismiss throws, so the next show builds a new dialog
			// for the current Context.
			m_customProgrssDialog = null;
		}
	}

}
