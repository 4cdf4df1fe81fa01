/*
 * Implements the profile requests by building RequestParams for an endpoint from Urls and handing
 * them to the shared data center with an anonymous callback. Each callback maps the network result
 * onto the caller's listener, parsing JSON with the shared JSON API where a payload is needed.
 * Values the callbacks need after the request (level, type, value, address, key, filePath) are
 * captured as final parameters rather than read back from the response.
 */
package basicmodule.userinfo.model;

import appdata.Urls;

import base1.AddressJson;
import base1.QiNiuImageJson;
import base1.QiNiuTokenJson;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

public class UserInfoInteratorImpl implements UserInfoInterator {
    @Override
    public void getAddress(final int level, int parentId, final OngetAddressFinishedListener listener) {
        RequestParams params = new RequestParams();
        params.setUrl(Urls.queryRegion);
        // Level 0 sends no parentId, and any other level sends it as a string; for example, level
        // 1 with parentId 12 adds parentId="12".
        if (level!=0)
        {
            params.putData("parentId",parentId+"");
        }
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {

            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                AddressJson json = JsonApiManager.getJsonApi().parseObject(data,AddressJson.class);
                // The requested level is passed back unchanged so the listener can tell which
                // level the returned list belongs to.
                listener.getAddressSuccess(level,json.getList());
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.getAddressError();
            }
        });

    }

    @Override
    public void saveInfo(int accountId, final String value, final String address, int parentId, final int type, final OnSaveFinishListener listener) {
        RequestParams params = new RequestParams();
        params.setUrl(Urls.modifyAccount);
        params.putData("accountId",accountId+"");
        // type picks the single account field sent with accountId: 0 nickName, 1 sex, 2 _birthday,
        // 3 marriage, 4 culture, and 5 address plus regionId taken from parentId. Any other type
        // sends only accountId.
        switch (type)
        {
            case 0:
                params.putData("nickName",value);
                break;
            case 1:
                params.putData("sex",value);
                break;
            case 2:
                params.putData("_birthday",value);
                break;
            case 3:
                params.putData("marriage",value);
                break;
            case 4:
                params.putData("culture",value);
                break;
            case 5:
                params.putData("address",address);
                params.putData("regionId",""+parentId);
                break;
        }
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {

            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // The response body is not read; success passes back the submitted type, value and
                // address so the caller can update its own copy.
                listener.onSaveSuccess(type,value,address);
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.onSaveFail();
            }
        });
    }

    @Override
    public void uploadKey(int accountId, final String key, final OnUpKeyFinishListener listener) {
        RequestParams params = new RequestParams();
        // The avatar key is saved through the same account-modification endpoint as saveInfo, sent
        // as the headImage field.
        params.setUrl(Urls.modifyAccount);
        params.putData("accountId",accountId+"");
        params.putData("headImage",key);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {

            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                listener.onUpKeySuccess(key);
            }

            @Override
            public void onNetDataError(RequestResult result) {
            listener.onUpKeyError();
            }
        });
    }


    @Override
    public void uploadPic(final String filePath, final OnUpImageFinishListener listener) {

        RequestParams params = new RequestParams();
        // Only a token is requested here; the file itself is not sent, and filePath is handed on
        // to the listener together with the token.
        params.setUrl(Urls.qiNiuGetToken);

        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {

            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                QiNiuTokenJson token = JsonApiManager.getJsonApi().parseObject(data,QiNiuTokenJson.class);
                listener.onUpSuccess(filePath,token.getToken());
            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.onUpError();
            }
        });
    }

    @Override
    public void getUserPic(String url, final OngetImageFinishListener listener) {
        RequestParams params = new RequestParams();
        params.setUrl(Urls.getqiniuurl);
        params.putData("url",url);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {

            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                QiNiuImageJson downloadUrl = JsonApiManager.getJsonApi().parseObject(data,QiNiuImageJson.class);
                // A response parsed without a downloadUrl is reported as an error, so onGetSuccess
                // only receives a non-null URL.
                if(downloadUrl.getDownloadUrl()!=null){
                listener.onGetSuccess(downloadUrl.getDownloadUrl());
                }else{
                listener.onGetError();}
            }
            @Override
            public void onNetDataError(RequestResult result) {
                listener.onGetError();
            }
        });
    }


}
