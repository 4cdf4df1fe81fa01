/*
 * Syncs lock keys from the server and stores them locally when the home equipment list contains an
 * entry of device type 5. For each such entry, the constructor asks for Bluetooth, starts the BLE
 * service and a device scan, then calls requestLock, so two such entries start two syncs.
 * requestLock runs on an AsyncTask worker: it sends the stored last-update time, or 0 if there is
 * none, and parses the key list into Key objects. It then replaces the in-memory and database key
 * sets and saves the new update time. An error response instead shows its description and starts
 * AuthActivity.
 */
package com.zalvara.edun.app.home;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import base1.Config;
import base1.Key;

import business.iotshop.shopdetail.lock.LockLastUpdateTime;
import business.usual.lockconfig.DbService;
import business.usual.lockconfig.MyPreference;
import business.usual.lockconfig.ResponseService;

import com.alipay.sdk.auth.AuthActivity;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.utils.Utils;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import config.appconfig.ZalvaRaApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestLockController {
    private Context mContext;
    /**
     * Reused by each sync: cleared and refilled on the worker thread, then copied into
     * Config.list_keys.
     */
    private List<Key> keys=new ArrayList<>();
    public RequestLockController(List<HomeEquipmentModel> response, Context context){
        mContext=context;
        if (response!=null){
            for (int i=0;i<response.size();i++){
                // Runs once per matching entry, not once per list.
                if (response.get(i).getDeviceType()==5){
                    ZalvaRaApplication.mTTLockAPI.requestBleEnable(context);
                    //The scanner starts the service
                    ZalvaRaApplication.mTTLockAPI.startBleService(context);
                    ZalvaRaApplication.mTTLockAPI.startBTDeviceScan();
                    requestLock();
                }
            }
        }
    }
    public  void requestLock() {
        new AsyncTask<Void, String, String>() {

            @Override
            protected String doInBackground(Void... params) {
                // With no stored time, the sync starts from 0; otherwise the stored time is sent.
                LockLastUpdateTime t =  DBApiManager.getDBApi().get(LockLastUpdateTime.class);
                long lastUpdateDate;
                String result ;
                if (t==null){
                    result= ResponseService.syncData(0);//初始化数据的请求
                }else {
                    lastUpdateDate=t.getLastUpdateDate();
                    result= ResponseService.syncData(lastUpdateDate);
                }

                // 只记录结果长度，结果中含有锁的密钥和密码
                Log.i("------","获取key的结果"+(result == null ? 0 : result.length()));
                try {
                    // A result that is not a JSON object throws JSONException, which is caught
                    // below, leaving the stored keys and time unchanged.
                    JSONObject mainObject= new JSONObject(result);
                    // An errcode field marks failure: its description is shown, AuthActivity is
                    // started, and nothing is stored.
                    if (mainObject.has("errcode")){
                        ToastAndLogUtil.toastMessage(mainObject.getString("description"));
                        Intent Intent=new Intent(mContext, AuthActivity.class);
                        mContext.startActivity(Intent);
                        return result;
                    }
                    JSONObject object=mainObject.getJSONObject("result");
                    // The new timestamp is saved after the keys, so a parse failure leaves the
                    // sync point where it was.
                    long newLastUpdateDate = object.optLong("lastUpdateDate");
                    JSONArray keyList = object.getJSONArray("keyList");
                    // Cleared first so the list holds only this response's keys.
                    keys.clear();
                    for (int i=0;i<keyList.length();i++){
                        // Every getInt, getString and getLong here throws on a missing field,
                        // aborting the whole batch before anything after the loop is stored.
                        JSONObject jsonObject= (JSONObject) keyList.get(i);
                        int keyId = jsonObject.getInt("keyId");//keyID
                        int lockId = jsonObject.getInt("lockId");//锁的id
                        String userType = jsonObject.getString("userType");//用户类型
                        String keyStatus = jsonObject.getString("keyStatus");
                        String lockName = jsonObject.getString("lockName");//锁的名称
                        String lockAlias = jsonObject.getString("lockAlias");//锁的别名

                        String lockKey = jsonObject.getString("lockKey");
                        String lockMac = jsonObject.getString("lockMac");
                        int lockFlagPos=jsonObject.getInt("lockFlagPos");
                        String ps="";
                        String iskeyboarPwd="";
                        String delectPs="";
                        // Only these three passwords are optional; each defaults to empty text
                        // when absent.
                        if (jsonObject.has("adminPwd")){
                            ps=jsonObject.getString("adminPwd");
                        }
                        if (jsonObject.has("noKeyPwd")){
                            iskeyboarPwd=jsonObject.getString("noKeyPwd");
                        }
                        if (jsonObject.has("deletePwd")){
                            delectPs=jsonObject.getString("deletePwd");
                        }
                        int  batteryCapacity = jsonObject. getInt("electricQuantity");
                        String aesKeyStr = jsonObject. getString("aesKeyStr");
                        String lockVersion = jsonObject. getString("lockVersion");
                        long startDate = jsonObject.getLong("startDate");//该键对应的锁起始时间
                        long endDate = jsonObject.getLong("endDate");//结束时间
                        jsonObject.getString("remarks");//keyid备注
                        int timezoneRawOffset = jsonObject.getInt("timezoneRawOffset");//时区偏移

                        Key key=new Key();
                        key.setKeyId(keyId);
                        key.setLockId(lockId);
                        key.setAdminPs(ps);
                        key.setAdminKeyboardPwd(iskeyboarPwd);
                        key.setDeletePwd(delectPs);
                        key.setKeyStatus(keyStatus);
                        // Only an exact match of userType with this string marks the key as admin.
                        key.setAdmin("110301".equals(userType));
                        // Each key carries the access token currently saved in MyPreference.
                        key.setAccessToken(MyPreference.getStr(Utils.getApp(), MyPreference.ACCESS_TOKEN));
                        key.setLockFlagPos(lockFlagPos);
                        key.setLockId(lockId);
                        key.setKeyId(keyId);

                        key.setLockMac(lockMac);
                        key.setLockName(lockName);
                        key.setLockAlias(lockAlias);
                        key.setUnlockKey(lockKey);
                        key.setLockVersion(lockVersion);
                        key.setBattery(batteryCapacity);
                        key.setStartDate(startDate);
                        key.setEndDate(endDate);
                        key.setAesKeystr(aesKeyStr);
                        key.setTimezoneRawOffset(timezoneRawOffset);
                        keys.add(key);
                    }
                    // The memory list and the database are both replaced wholesale, so after any
                    // successful sync they hold just the keys from this response.
                    Config.list_keys.clear();
                    Config.list_keys.addAll(keys);
                    DbService.deleteAllKey();
                    DbService.saveKeyList(keys);
                    LockLastUpdateTime time=new LockLastUpdateTime();
                    time.setLastUpdateDate(newLastUpdateDate);
                    // The boolean result of save is only logged.
                    boolean isechn=DBApiManager.getDBApi().save(time);
                    Log.i("------","iscehn------"+isechn);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The raw result goes to onPostExecute on the main thread, which does nothing more
                // with it.
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);



            }
        }.execute();

    }
}
