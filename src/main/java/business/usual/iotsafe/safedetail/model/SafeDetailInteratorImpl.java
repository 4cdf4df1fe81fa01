/*
 * Carries out the safety requests by building a RequestParams for a fixed endpoint from Urls,
 * adding form keys and passing it to the shared data center. The data center answers later through
 * a RequestCallback, whose two methods forward to the matching listener method. Only the two
 * queries parse the response string into a JSON model. The four change requests ignore the body,
 * so reaching onNetDataSuccess alone counts as success. The class keeps no fields, so calls share
 * no state.
 */
package business.usual.iotsafe.safedetail.model;

import appdata.Urls;

import base1.SafeDetailJson;
import base1.SafeTotalJson;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

/**
 * Each method takes its listener as final because the anonymous callback invokes it after the
 * method has returned.
 */
public class SafeDetailInteratorImpl implements SafeDetailInterator {

    @Override
    public void changePassword(final String oldPassword, final String pwdDls, String boxId, final String sessionId, final OnChangePasswordFinishListener listener) {
        // Sends the box id, the new password under pwddls and the old one under pwd, plus the
        // session.
        RequestParams params = new RequestParams(Urls.safeChangePassword);
        params.putData("boxId",boxId);
        params.putData("pwddls",pwdDls);
        params.putData("pwd",oldPassword);
        params.putData("sessionId",sessionId);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // The response body is not inspected; any network success is reported as a
                // successful change.
                listener.changePasswordDataSuccess();
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.changePasswordDataFail();
            }
        });
    }

    @Override
    public void changePhone(String phone, String safeId, String sessionId, final OnChangePhoneFinishListener listener) {
        RequestParams params = new RequestParams(Urls.safeChangeSafe);
        // The record is addressed by the safety id under key id, not by boxId, and the new number
        // goes under alarmTel.
        params.putData("id",safeId);
        params.putData("sessionId",sessionId);
        params.putData("alarmTel",phone);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                listener.changePhoneDataSuccess();
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.changePhoneDataFail();
            }
        });
    }

    @Override
    public void changeDefence(String boxId, String sessionId, boolean change,final OnChangeDefenceFinishListener listener) {
        RequestParams params = new RequestParams(Urls.safeArmOrDisarm);
        // The flag is inverted into the request: change true sends defence=off, and false sends
        // defence=on. A caller passing the current armed state therefore requests the opposite
        // state.
        if(change){
            params.putData("defence","off");
        }else {
            params.putData("defence","on");
        }
        params.putData("boxId",boxId);
        params.putData("sessionId",sessionId);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // Only the outcome is forwarded; the new arm state must be fetched again through
                // getSafeData.
                listener.changeDefenceDataSuccess();
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.changeDefenceDataFail();
            }
        });
    }

    @Override
    public void changeAlarm(String boxId, String sessionId, boolean change, final OnChangeAlarmFinishListener listener) {
        RequestParams params = new RequestParams(Urls.safeAlarmState);
        // Same inversion as changeDefence: change true sends alarm=off, and false sends alarm=on.
        if(change){
            params.putData("alarm","off");
        }else {
            params.putData("alarm","on");
        }
        params.putData("sessionId",sessionId);
        params.putData("boxId",boxId);

        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                listener.changeAlarmDataSuccess();
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.changeAlarmDataFail();
            }
        });
    }

    @Override
    public void getMessage(String boxId, String sessionId,final OnGetMessageFinishListener listener) {
        RequestParams params = new RequestParams(Urls.safeQueryAlarmTotal);
        // The key is spelled boxID here, unlike boxId in every other request in this class; keep
        // each spelling exactly as written.
        params.putData("boxID",boxId);
        params.putData("sessionId",sessionId);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // The parsed object is handed over as is; if parsing yields null, the presenter
                // clears the badge.
                SafeTotalJson json = JsonApiManager.getJsonApi().parseObject(data,SafeTotalJson.class);
                // The object is passed on without a null check; the presenter treats a null object
                // the same as a total of zero.
                listener.getMessageDataSuccess(json);
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.getMessageDataFail();
            }
        });
    }

    @Override
    public void getSafeData(String boxId, String sessionId,final OnGetSafeDataFinishListener listener) {
        RequestParams params = new RequestParams(Urls.safeQuerySafeState);
        params.putData("boxId",boxId);
        params.putData("sessionId",sessionId);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // The whole JSON text is parsed into SafeDetailJson. The presenter reads only its
                // result part and skips the refresh when the object or its result is null.
                SafeDetailJson json = JsonApiManager.getJsonApi().parseObject(data,SafeDetailJson.class);
                listener.getSafeDataSuccess(json);
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.getSafeDataFail();
            }
        });
    }
}
