/*
 * Runs a recording-file search against a video server on a new background thread and returns the
 * outcome to a GetFileSucces callback as a single string. That string is either the response JSON
 * or a plain error message, and it is delivered from the worker thread, not the UI thread. Two
 * small display helpers sit alongside: one converts dp to pixels and one sets the window alpha.
 */
package business.iotshop.QueryVideoRecord.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import config.video.core.JSocket;
import config.video.core.Json;
import config.video.core.PlaySurfaceView;

public class VedioModel {
	public VedioModel() {
	}

	public void searchVideoFile(final PlaySurfaceView surface_videovod, final String address, final int port, final String hostId, final int channelIndex,
							 final GetFileSucces getFileSucces, final String startTime, final String endTime) {
		new Thread() {
			public void run() {
				JSocket Socket = new JSocket();
				try {
					// On a connect failure the callback gets plain text, not JSON, and the finally
					// block still disconnects.
					if (Socket.Connect(address, port, 5000) == false) {
						Log.i("SearchFile", "服务器连接失败!");
						getFileSucces.getSucces("服务器连接失败");
						return;
					}
					Json dataSend = new Json();
					dataSend.setApi("/zcell/file/retrieverecord.htm");
					dataSend.setData("hostId", hostId);
					dataSend.setData("channelIndex", channelIndex);
					dataSend.setData("startTime", startTime);
					dataSend.setData("endTime", endTime);
					dataSend.setData("fileLocation", 3);// 录像文件位置
					// Request fills recvJson. Success needs both a transport result of 1 and a
					// response code of 1; anything else goes to the message branch.
					Json recvJson = new Json();
					// 发送命令
					if (Socket.Request(dataSend.toString(), recvJson, 30000) == 1
							&& recvJson.Code() == 1) {
						Log.i("SearchFile", recvJson.toString());
						getFileSucces.getSucces(recvJson.toString());
					} else {
						// An empty message is treated as a timeout and reported with fixed text.
						if (recvJson.Msg().isEmpty() == true) {
							recvJson.setMsg("服务器响应超时!");
							getFileSucces.getSucces("服务器响应超时!");
						} else {
							getFileSucces.getSucces(recvJson.Msg());
							Log.i("SearchFile", recvJson.Msg());
						}
					}
				} finally {
					if (Socket != null) {

						Socket.DisConnect();

						Socket = null;

					}

				}
			}
		}.start();
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		// Rounds to the nearest pixel: at density 1.5, 25 dp gives 37.5, plus 0.5 is 38, which
		// truncates to 38.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public void changeBackAlpa(float alpa, Activity activity){
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// The alpha applies to the whole activity window; the presenter sets 0.5 to dim behind a
		// popup and 1 to restore it.
		params.alpha = alpa;
		activity.getWindow().setAttributes(params);

	}

	public interface GetFileSucces {
		void getSucces(String reString);
	}
}
