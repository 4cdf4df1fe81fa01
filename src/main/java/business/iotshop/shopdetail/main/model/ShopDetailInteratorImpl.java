/*
 * Fetches a shop's details and, for each lock device found (device type 5), starts a background
 * sync of lock keys; it also posts a set-default request. getData sends queryShopDetail with type
 * 1, parses the reply into a ShopDetailBean and calls the listener without waiting for the syncs.
 * requestLock reads the last sync time from the database (0 if there is none) and calls
 * ResponseService.syncData. An errcode reply toasts its description and opens AuthActivity. Any
 * other reply is parsed from keyList into Key objects, which replace Config.list_keys and the keys
 * in DbService before the new sync time is saved. All syncs share the keys field.
 */
package business.iotshop.shopdetail.main.model;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import appdata.Urls;

import base1.Config;
import base1.Key;
import base1.ShopDetailBean;

import business.iotshop.shopdetail.lock.LockLastUpdateTime;
import business.usual.lockconfig.DbService;
import business.usual.lockconfig.MyPreference;
import business.usual.lockconfig.ResponseService;

import com.alipay.sdk.auth.AuthActivity;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailInteratorImpl implements ShopDetailInterator {
    /**
     * Used to start AuthActivity and to read the stored access token.
     */
    private Context context;

    public ShopDetailInteratorImpl(Context context) {
        this.context=context;
    }

    @Override
    public void getData(String shopId, final OnGetDataFinishListener listener) {
        getdate(shopId, listener);
    }
    /**
     * Shared by every sync and cleared at the start of each parse; AsyncTask.execute uses the
     * default serial executor, so syncs fill it one at a time.
     */
    private List<Key> keys=new ArrayList<>();//门锁的数据

    private void getdate(String shopId, final OnGetDataFinishListener listener) {
        RequestParams requestParams = new RequestParams(Urls.queryShopDetail);
        // Concatenating with "" sends a null shopId as the text "null".
        requestParams.putData("entityId", shopId + "");
        requestParams.putData("type", "1");
        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String response, RequestResult requestResult) {
                Log.i("------","店铺的信息----------"+response);
                ShopDetailBean shopDetailBean = JsonApiManager.getJsonApi().parseObject(response, ShopDetailBean.class);
                List<ShopDetailBean.DataListBean> dataList = shopDetailBean.getDataList();
                if(dataList!=null){
                    // Each type-5 device starts its own full sync; for example, device types [5,
                    // 3, 5] start two identical syncs.
                    for(int i=0;i<dataList.size();i++){
                       if( dataList.get(i).getDeviceType()==5){//门锁设备获取锁的key
                           requestLock();//获取本地维护的门锁key
                       }

                    }
                }

                // Called as soon as the syncs are started, so the keys may not yet be refreshed
                // when the listener runs.
                listener.getDataSuccess(shopDetailBean);
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                // No detail from requestResult is passed on to the listener.
                listener.getDataFail();
            }
        });
    }

    @Override
    public void setDefault(String tag, String shopJson, String platform, final OnSetDefaultFinishListener listener) {
        RequestParams params = new RequestParams(Urls.setDefaultScene);
        params.putData("type", tag);
        params.putData("entityId", platform);
        params.putData("shopJson", shopJson);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String response, RequestResult requestResult) {
                // The response body is ignored; any network success counts.
                listener.setDefaultSuccess();
            }
            @Override
            public void onNetDataError(RequestResult requestResult) {
                listener.setDefaultFail();
            }
        });
    }
    /**
     * All of the work runs in doInBackground, off the UI thread.
     */
    public void requestLock(){
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // With no saved record, 0 is sent as the last update time.
                LockLastUpdateTime lockLastUpdateTime = DBApiManager.getDBApi().get(LockLastUpdateTime.class);
                String syncData;
                if (lockLastUpdateTime == null) {
                    syncData = ResponseService.syncData(0L);
                } else {
                    syncData = ResponseService.syncData(lockLastUpdateTime.getLastUpdateDate());
                }
                // 只记录结果长度，结果中含有锁的密钥和密码
                Log.i("------","获取key的结果" + (syncData == null ? 0 : syncData.length()));
                JSONObject jsonObject = null;
                try {
                    // A reply that is not a JSON object throws JSONException, which is caught
                    // below, so the stored keys and time stay as they were.
                    jsonObject = new JSONObject(syncData);
                    // An errcode reply changes nothing that is stored.
                    if (jsonObject.has("errcode")) {
                        ToastAndLogUtil.toastMessage(jsonObject.getString("description"));
                        Intent intent = new Intent(context, AuthActivity.class);
                        context.startActivity(intent);
                    } else {
                        jsonObject = jsonObject.getJSONObject("result");
                        // The new time is saved after the keys, so a parse error leaves it
                        // where it was.
                        long lastUpdateDate = jsonObject.optLong("lastUpdateDate");

                        JSONArray jsonArray = jsonObject.getJSONArray("keyList");

                        // Cleared so the list holds only the keys from this reply.
                        keys.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getInt, getString and getLong throw when a field is missing, which
                            // aborts the whole sync before Config or the database is touched.
                            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                            int keyId = jsonObject1.getInt("keyId");
                            int lockId = jsonObject1.getInt("lockId");
                            String userType = jsonObject1.getString("userType");
                            String keyStatus = jsonObject1.getString("keyStatus");
                            String lockName = jsonObject1.getString("lockName");
                            String lockAlias = jsonObject1.getString("lockAlias");
                            String lockKey = jsonObject1.getString("lockKey");
                            String lockMac = jsonObject1.getString("lockMac");
                            int lockFlagPos = jsonObject1.getInt("lockFlagPos");
                            // The three optional passwords default to empty strings when absent.
                            String adminPs = "";
                            if (jsonObject1.has("adminPwd")) {
                                adminPs = jsonObject1.getString("adminPwd");

                            }
                            String admin_keybord="";
                            if (jsonObject1.has("noKeyPwd")) {
                                admin_keybord = jsonObject1.getString("noKeyPwd");
                            }
                            String delet_aword="";
                            if (jsonObject1.has("deletePwd")) {
                                delet_aword = jsonObject1.getString("deletePwd");
                            }


                            int electricQuantity = jsonObject1.getInt("electricQuantity");
                            String aesKeyStr = jsonObject1.getString("aesKeyStr");
                            String lockVersion = jsonObject1.getString("lockVersion");
                            long startDate = jsonObject1.getLong("startDate");
                            long endDate = jsonObject1.getLong("endDate");
                            // The value is discarded, but the field must be present, because
                            // getString throws if it is missing.
                            jsonObject1.getString("remarks");
                            int timezoneRawOffset = jsonObject1.getInt("timezoneRawOffset");

                            Key key = new Key();
                            key.setKeyId(keyId);
                            key.setLockId(lockId);
                            key.setAdminPs(adminPs);
                            key.setAdminKeyboardPwd(admin_keybord);
                            key.setDeletePwd(delet_aword);
                            key.setKeyStatus(keyStatus);
                            // Only a userType of exactly "110301" makes an admin key; any other
                            // value makes a user key, which openLock unlocks with its date range.
                            key.setAdmin("110301".equals(userType));
                            // Every key receives the same stored access token.
                            key.setAccessToken(MyPreference.getStr(context, MyPreference.ACCESS_TOKEN));
                            key.setLockFlagPos(lockFlagPos);
                            key.setLockId(lockId);
                            key.setKeyId(keyId);
                            key.setLockMac(lockMac);
                            key.setLockName(lockName);
                            key.setLockAlias(lockAlias);
                            key.setUnlockKey(lockKey);
                            key.setLockVersion(lockVersion);
                            key.setBattery(electricQuantity);
                            key.setStartDate(startDate);
                            key.setEndDate(endDate);
                            key.setAesKeystr(aesKeyStr);
                            key.setTimezoneRawOffset(timezoneRawOffset);
                            keys.add(key);

                        }
                        // An empty keyList empties both the in-memory list and the stored keys.
                        Config.list_keys.clear();
                        Config.list_keys.addAll(keys);
                        // Deleting before saving makes the stored keys a full replacement of this
                        // reply, not a merge.
                        DbService.deleteAllKey();
                        DbService.saveKeyList(keys);
                        LockLastUpdateTime lastUpdateTime = new LockLastUpdateTime();
                        lastUpdateTime.setLastUpdateDate(lastUpdateDate);
                        // The save result is only logged.
                        boolean iscehn = DBApiManager.getDBApi().save(lastUpdateTime);
                        Log.i("------","iscehn" + "------" + iscehn);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The raw reply is returned, but onPostExecute does nothing with it.
                return syncData;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }
        }.execute();
    }
}
