/*
 * Loads the home screen's details from the server, either for a given home id or with no id, and
 * passes the header model and device list to IViewHomeView; it also sets the default home. Every
 * device list it delivers ends with one added item of type DEFAULT_SERVICE, so that row appears
 * even when there are no devices. When a device of type 5 is present, the presenter starts
 * Bluetooth through ZalvaRaApplication.mTTLockAPI and runs requestLock. requestLock syncs lock
 * keys on a background AsyncTask, starting from the last saved update time, and replaces the keys
 * held in Config.list_keys and in DbService with the server's list.
 */
package business.iothome.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import base1.Config;
import base1.Key;

import business.iothome.home.api.AppHomeAPI;
import business.iotshop.shopdetail.lock.LockLastUpdateTime;
import business.usual.lockconfig.DbService;
import business.usual.lockconfig.MyPreference;
import business.usual.lockconfig.ResponseService;

import com.alipay.sdk.auth.AuthActivity;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.app.model.index.HomeDetailResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.utils.Utils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import config.appconfig.ZalvaRaApplication;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewPresenter extends BasePresenter<IViewHomeView> {

    /**
     * Scratch list filled by requestLock's background task; it is cleared at the start of each
     * parse and then copied into Config.list_keys and the database.
     */
    private List<Key> keys = new ArrayList<>();

    public HomeViewPresenter(IViewHomeView iViewHomeView, Context context) {
        super(iViewHomeView, context);
    }

    /**
     * The two getHomeIndex overloads differ only in whether an id goes to getHomeDetail; both send
     * a success to homeViewSuccess and any error to onDetailFail.
     */
    public void getHomeIndex(int id, LifecycleTransformer<HomeDetailResp> transformer) {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(AppHomeAPI.class).getHomeDetail(id)
                .compose(HTTPExceptionConvert.<HomeDetailResp>composeAction(transformer))
                .subscribe(new Consumer<HomeDetailResp>() {
                    @Override
                    public void accept(HomeDetailResp homeDetailResp) throws Exception {
                        homeViewSuccess(homeDetailResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onDetailFail();
                    }
                });
    }

    /**
     * Same flow as the overload above, with no home id in the request.
     */
    public void getHomeIndex(LifecycleTransformer<HomeDetailResp> transformer) {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(AppHomeAPI.class).getHomeDetail()
                .compose(HTTPExceptionConvert.<HomeDetailResp>composeAction(transformer))
                .subscribe(new Consumer<HomeDetailResp>() {
                    @Override
                    public void accept(HomeDetailResp homeDetailResp) throws Exception {
                        homeViewSuccess(homeDetailResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onDetailFail();
                    }
                });
    }

    private void homeViewSuccess(HomeDetailResp homeDetailResp) {
        // refreshView is called only when the response carries a result model.
        if (homeDetailResp != null) {
            if (homeDetailResp.getResult() != null) {
                getView().refreshView(homeDetailResp.getResult());
            }
        }
        List<HomeEquipmentModel> list = homeDetailResp.getDataList();
        // A non-empty list gets the DEFAULT_SERVICE item appended in place, so the view receives
        // the server's list object with that item added. For example, 3 devices reach the view as
        // 4 items, the last of type 0. A null or empty list is replaced by a new list holding just
        // that item.
        if (list != null && !list.isEmpty()) {
            HomeEquipmentModel homeEquipmentModel = new HomeEquipmentModel();
            homeEquipmentModel.setDeviceType(HomeViewAdapter.DEFAULT_SERVICE);
            list.add(homeEquipmentModel);
            getView().refreshListView(list);
        } else {
            HomeEquipmentModel homeEquipmentModel = new HomeEquipmentModel();
            homeEquipmentModel.setDeviceType(HomeViewAdapter.DEFAULT_SERVICE);
            List<HomeEquipmentModel> data = new ArrayList<>();
            data.add(homeEquipmentModel);
            getView().refreshListView(data);
        }
        // The scan goes over the list with the appended item included; that item's type 0 never
        // matches 5. For each item of device type 5, Bluetooth is enabled, the service started, a
        // scan begun and requestLock run.
        if(list!=null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDeviceType() == 5) {
                    ZalvaRaApplication.mTTLockAPI.requestBleEnable(getContext());
                    ZalvaRaApplication.mTTLockAPI.startBleService(getContext());
                    ZalvaRaApplication.mTTLockAPI.startBTDeviceScan();
                    requestLock();
                }
            }
        }

    }

    /**
     * A response code of 0 reports onDefaultHomeSuccess(1) and shows a toast. Any other code
     * reports onDefaultHomeSuccess(0), so a refusal from the server still comes through the
     * success callback. Only a request error calls onDefaultHomeFail.
     */
    public void setDefault(final int id, LifecycleTransformer<BaseResponse> transformer) {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(AppHomeAPI.class).setDefaultHome(id)
                .compose(HTTPExceptionConvert.<BaseResponse>composeAction(transformer))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            getView().onDefaultHomeSuccess(1);
                            ToastAndLogUtil.toastMessage("设置成功");
                        } else {
                            getView().onDefaultHomeSuccess(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onDefaultHomeFail();
                    }
                });
    }


    /**
     * The sync runs in doInBackground; onPostExecute only calls super, so the returned text is not
     * used on the main thread.
     */
    public void requestLock() {
        AsyncTask<Void, String, String> asyncTask = new AsyncTask<Void, String, String>() {

            protected String doInBackground(Void... params) {
                String keyResult = "";

                // Incremental sync: with no saved LockLastUpdateTime, syncData gets 0L; otherwise
                // it gets the saved date.
                LockLastUpdateTime lastUpdateTime = DBApiManager.getDBApi().get(LockLastUpdateTime.class);
                if (lastUpdateTime == null) {
                    keyResult = ResponseService.syncData(0L);
                } else {
                    keyResult = ResponseService.syncData(lastUpdateTime.getLastUpdateDate());
                }
                Log.i("------", "获取key的结果");
                try {
                    JSONObject jsonObject = new JSONObject(keyResult);
                    // A reply containing errcode shows its description and opens AuthActivity, and
                    // leaves the stored keys as they were.
                    if (jsonObject.has("errcode")) {
                        ToastAndLogUtil.toastMessage(jsonObject.getString("description"));
                        Intent intent = new Intent(getContext(), AuthActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        jsonObject = jsonObject.getJSONObject("result");
                        // Reads the server's update time; it is saved after the keys so the next
                        // sync starts from it. A missing value becomes 0 through optLong.
                        long lastUpdateDate = jsonObject.optLong("lastUpdateDate");

                        // keyList is required, because getJSONArray throws when it is missing. Any
                        // JSONException before the copy below leaves Config.list_keys, the
                        // database keys and the saved update time unchanged, even if keys was
                        // partly filled.
                        JSONArray jsonArray = jsonObject.getJSONArray("keyList");

                        keys.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            // Every field read with getInt, getString or getLong is required, so
                            // one missing field in any entry aborts the whole sync through the
                            // catch below.
                            int key_keyId = object.getInt("keyId");
                            int key_lockId = object.getInt("lockId");
                            String key_userType = object.getString("userType");
                            String key_keyStatus = object.getString("keyStatus");
                            String key_lockName = object.getString("lockName");
                            String key_lockAlias = object.getString("lockAlias");
                            String key_lockKey = object.getString("lockKey");
                            String key_lockMac = object.getString("lockMac");
                            int lockflag = object.getInt("lockFlagPos");
                            // Only the three password fields are optional; each stays an empty
                            // string when absent.
                            String adminPs = "";
                            String noKeyPs = "";
                            String deletePs = "";
                            String key_remarks = "";
                            int key_electricQuantity = 0;
                            String key_keystr = "";

                            String lock_version = "";
                            long key_startDate = 0;
                            long key_endDate = 0;
                            int timezoneRawOffset = 0;
                            if (object.has("adminPwd")) {
                                adminPs = object.getString("adminPwd");
                            }
                            if (object.has("noKeyPwd")) {
                                noKeyPs = object.getString("noKeyPwd");
                            }
                            if (object.has("deletePwd")) {
                                deletePs = object.getString("deletePwd");
                            }
                            key_electricQuantity = object.getInt("electricQuantity");
                            key_keystr = object.getString("aesKeyStr");
                            lock_version = object.getString("lockVersion");
                            key_startDate = object.getLong("startDate");
                            key_endDate = object.getLong("endDate");
                            key_remarks = object.getString("remarks");
                            timezoneRawOffset = object.getInt("timezoneRawOffset");

                            Key key = new Key();
                            key.setKeyId(key_keyId);
                            key.setLockId(key_lockId);
                            key.setAdminPs(adminPs);
                            key.setAdminKeyboardPwd(noKeyPs);
                            key.setDeletePwd(deletePs);
                            key.setKeyStatus(key_keyStatus);
                            // The admin flag is true only when userType equals this exact string.
                            key.setAdmin("110301".equals(key_userType));
                            // Each key gets the access token stored in MyPreference at the moment
                            // it is parsed.
                            key.setAccessToken(MyPreference.getStr(Utils.getApp(), MyPreference.ACCESS_TOKEN));
                            key.setLockFlagPos(lockflag);
                            key.setLockId(key_lockId);
                            key.setKeyId(key_keyId);
                            key.setLockMac(key_lockMac);
                            key.setLockName(key_lockName);
                            key.setLockAlias(key_lockAlias);
                            key.setUnlockKey(key_lockKey);
                            key.setLockVersion(lock_version);
                            key.setBattery(key_electricQuantity);
                            key.setStartDate(key_startDate);
                            key.setEndDate(key_endDate);
                            key.setAesKeystr(key_keystr);
                            key.setTimezoneRawOffset(timezoneRawOffset);
                            keys.add(key);
                        }
                        // The memory list and the database are replaced only after every entry has
                        // parsed. deleteAllKey runs before saveKeyList, so the database ends up
                        // holding exactly this sync's keys.
                        Config.list_keys.clear();
                        Config.list_keys.addAll(keys);
                        DbService.deleteAllKey();
                        DbService.saveKeyList(keys);
                        LockLastUpdateTime lockLastUpdateTime = new LockLastUpdateTime();
                        lockLastUpdateTime.setLastUpdateDate(lastUpdateDate);
                        // The save result is only logged; a failed save is not acted on here.
                        boolean isec = DBApiManager.getDBApi().save(lockLastUpdateTime);
                        Log.i("------", "iscehn------" + isec);
                    }

                } catch (JSONException e) {
                    // A parse failure only prints the stack trace; the task still returns the raw
                    // reply text.
                    e.printStackTrace();
                }


                return keyResult;
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }
        };
        asyncTask.execute();
    }


}
