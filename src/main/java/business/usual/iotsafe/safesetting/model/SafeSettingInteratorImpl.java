/*
 * Turns each settings operation into a RequestParams carrying the box id and session id, and sends
 * it through DataCenterManager. The network callbacks are forwarded to the listener the caller
 * passed in. modifySafeInfo picks its URL and fields from clickPosition, while getData first
 * parses the response body into SafeSettingJson and then hands it on.
 */
package business.usual.iotsafe.safesetting.model;

import appdata.Urls;

import base1.SafeSettingJson;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

public class SafeSettingInteratorImpl implements SafeSettingInterator {

	@Override
	public void unbindBox(String sessionId, String boxId,
			final OnUnbindBoxFinishListener listener) {
		RequestParams request = new RequestParams(Urls.safeUnBindSafe);
		
		request.putData("boxId", boxId);
		request.putData("sessionId", sessionId);
		// Both outcomes are only forwarded to the listener; the response body of an unbind is
		// never read.
		DataCenterManager.getDataCenter().getData(request, null, new JXCallback.RequestCallback<String>() {

			@Override
			public void onNetDataSuccess(String obj, RequestResult result) {
				listener.unbindBoxSuccess();
			}

			@Override
			public void onNetDataError(RequestResult result) {
				listener.unbindBoxFail();
			}
		});
	}
	
	@Override
	public void modifySafeInfo(int clickPosition, String tempContent,String infoId,String boxId, String sessionId,
			final OnModifySafeInfoFinishListener listener, boolean allReminder,
			boolean shockReminder, boolean powerReminder,
			boolean lowBatteryReminder, boolean doorReminder,
			boolean panelReminder) {
		// Copied into a final local so the anonymous callback below can hand it back to
		// modifySafeInfoFail.
		final int finalClickPosition = clickPosition;
		RequestParams request = new RequestParams();
		// Position 5 (sensitivity) uses its own URL and sends no id; every other position targets
		// the general settings URL keyed by infoId. For example, position 2 sends id, boxId,
		// position=tempContent and sessionId to safeChangeSafe.
		if (clickPosition == 5) {
			request.setUrl(Urls.safeChangeSensitivity);
		} else {
			request.setUrl(Urls.safeChangeSafe);
			request.putData("id", infoId);
		}
		request.putData("boxId", boxId);
		// Only the field for the given position is added. A position outside 1 to 5 still posts to
		// safeChangeSafe, but with just id, boxId and sessionId.
		switch (clickPosition) {
		case 1:
			request.putData("boxName", tempContent);
			break;
		case 2:

			request.putData("position", tempContent);
			break;
		case 3:

			request.putData("alarmTel", tempContent);
			break;
		case 4:
			// Position 4 ignores tempContent and sends all six reminder flags together, each
			// encoded as "1" for true and "0" for false, so every flag is rewritten even if only
			// one changed.
			if (allReminder) {
				request.putData("allReminder", "1");
			} else {
				request.putData("allReminder", "0");
			}
			if (shockReminder) {
				request.putData("shockReminder", "1");
			} else {
				request.putData("shockReminder", "0");
			}
			if (powerReminder) {
				request.putData("powerReminder", "1");
			} else {
				request.putData("powerReminder", "0");
			}
			if (lowBatteryReminder) {
				request.putData("lowBatteryReminder", "1");
			} else {
				request.putData("lowBatteryReminder", "0");
			}
			if (doorReminder) {
				request.putData("doorReminder", "1");
			} else {
				request.putData("doorReminder", "0");
			}
			if (panelReminder) {
				request.putData("panelReminder", "1");
			} else {
				request.putData("panelReminder", "0");
			}
			break;
		case 5:

			request.putData("sensitivity", tempContent);
			break;
		}
		// sessionId is added for every position, after the position-specific fields.
		request.putData("sessionId", sessionId);
		DataCenterManager.getDataCenter().getData(request, null, new JXCallback.RequestCallback<String>() {

			@Override
			public void onNetDataSuccess(String obj, RequestResult result) {
				listener.modifySafeInfoSuccess();
			}

			@Override
			public void onNetDataError(RequestResult result) {
				listener.modifySafeInfoFail(finalClickPosition);
			}
		});
	}

	@Override
	public void getData(String boxId, String sessionId,
			final OnGetDataFinishListener listener) {
		RequestParams request = new RequestParams(Urls.safeQuerySetting);
		request.putData("boxId", boxId);
		request.putData("sessionId", sessionId);
		DataCenterManager.getDataCenter().getData(request, null, new JXCallback.RequestCallback<String>() {

			@Override
			public void onNetDataSuccess(String obj, RequestResult result) {
				// A parse failure or empty body can yield null here, which the presenter skips.
				SafeSettingJson json = JsonApiManager.getJsonApi().parseObject(obj, SafeSettingJson.class);
				listener.getDataSuccess(json);
			}

			@Override
			public void onNetDataError(RequestResult result) {
				// No error detail is passed on, so the listener only learns that the fetch failed.
				listener.getDataFail();
			}

		});

	}



}
