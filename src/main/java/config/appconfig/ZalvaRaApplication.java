/*
 * Starts the app's SDKs and database, then owns the one Bluetooth lock driver and turns its
 * callbacks into lock commands, key updates, server requests, toasts and bus events. A screen sets
 * bleSession's operation and lock mac. onFoundDevice connects only when a stored key matches the
 * scanned device, and onDeviceConnected sends the command for that operation using the key's
 * credentials. The result callback then updates curKey, syncs with the server where needed and
 * dismisses the current activity's progress dialog. The static fields (mTTLockAPI, bleSession,
 * mKey, operateCallback, mContext) and the instance fields curKey and curActivity are this shared
 * state; curActivity is tracked by lifecycle callbacks. The class also keeps a stack of activities
 * and passes onJniNotify calls on to whichever notify target was last set.
 */
package config.appconfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import appdata.BaseActivity;
import appdata.Urls;

import base1.Config;
import base1.Key;

import business.usual.addequipment.model.DeletKeyBean;
import business.usual.lockconfig.BleSession;
import business.usual.lockconfig.DaoMaster;
import business.usual.lockconfig.DaoSession;
import business.usual.lockconfig.DbService;
import business.usual.lockconfig.KeyDao;
import business.usual.lockconfig.MyPreference;
import business.usual.lockconfig.OperateCallback;
import business.usual.lockconfig.Operation;
import business.usual.lockconfig.ResponseService;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.app.utils.SettingSpUtils;
import com.zalvara.edun.common.app.ApplicationInit;
import com.ixlerix.eid.base.MyApplication;
import com.zalvara.edun.db.config.GreenDaoDebugConfig;
import com.zalvara.edun.db.config.MigrationHelperConfig;
import com.zalvara.edun.db.manager.DBManager;
import com.zalvara.edun.equipment.core.bind.utils.EquipmentSpUtils;
import com.zalvara.edun.home.config.HomeEidUrlConfig;
import com.zalvara.edun.lock.kjx.rxbus.BindLockRxBus;
import com.mob.MobSDK;
import com.ttlock.bl.sdk.api.TTLockAPI;
import com.ttlock.bl.sdk.callback.TTLockCallback;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.network.util.NetWorkUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import config.cat.IHandlerLikeNotify;
import config.task.JXService;

import java.util.ArrayList;
import java.util.Stack;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static fields let activities and services reach the lock driver, session and key DAO without
 * a reference to this instance.
 */
public class ZalvaRaApplication extends MyApplication {

    /**
     * Passed as the flag argument to every LogUtil.d call in this class.
     */
    private static boolean DBG = true;
    /**
     * Set once in initGreenDao during onCreate, so getDaoSession returns null before then.
     */
    private static DaoSession daoSession;
    public static final boolean ENCRYPTED = true;

    /**
     * Assigned in init(); toast, the key lookups and the TTLockAPI constructor all read it, so it
     * must be set before initTTLock runs.
     */
    public static Context mContext;

    /**
     * TTLockAPI蓝牙锁接口
     */
    public static TTLockAPI mTTLockAPI;
    /**
     * Comes from the same session that daoSession holds.
     */
    public static KeyDao keyDao;

    /**
     * Key of the lock the current operation targets. onDeviceConnected sets it from the database
     * lookup, even when that lookup finds none, and onAddAdministrator replaces it with the new
     * key; later result callbacks read and update it.
     */
    private Key curKey;

    /**
     * Built while the application object is built, so it posts to the main thread's looper; toast
     * relies on this to show messages from AsyncTask background code.
     */
    private Handler handler = new Handler();

    /**
     * Set to the new key after an administrator is added; onUnlock falls back to Config.key when
     * it is still null.
     */
    public static Key mKey = null;

    /**
     * 当前蓝牙操作会话：操作类型与目标锁mac
     */
    public static BleSession bleSession = BleSession.getInstance(Operation.UNLOCK, null);

    /**
     * Only onDeleteOneKeyboardPassword calls it, and only on success; a null value is skipped.
     */
    public static OperateCallback operateCallback;
    private Activity curActivity;
    /**
     * Created in onCreate, so push, remove and pop before then would throw NullPointerException.
     * It holds config.cat.BaseActivity, a different type from the appdata.BaseActivity whose
     * progress dialog cancelProgressDialog closes.
     */
    private Stack<config.cat.BaseActivity> activityStack;
    private String TAG = "ZalvaRaApplication";
    /**
     * Target for onJniNotify; while null, those calls are only logged as errors.
     */
    IHandlerLikeNotify currentNotify;

    public IHandlerLikeNotify getCurrentNotify() {
        return currentNotify;
    }

    /**
     * Stack.push does not check for duplicates, so pushing the same activity twice stores it
     * twice.
     */
    public void push(config.cat.BaseActivity baseActivity) {
        activityStack.push(baseActivity);
    }

    /**
     * Removes only the first matching entry; after two pushes of one activity, one copy stays on
     * the stack.
     */
    public void remove(config.cat.BaseActivity baseActivity) {
        activityStack.remove(baseActivity);
    }

    /**
     * Returns null on an empty stack instead of letting Stack.pop throw EmptyStackException.
     */
    public config.cat.BaseActivity pop() {
        if (!activityStack.isEmpty()) {
            return activityStack.pop();
        } else {
            return null;
        }
    }

    public void setCurrentNotify(IHandlerLikeNotify currentNotify) {
        this.currentNotify = currentNotify;
    }

    @Override
    public void onCreate() {
        // The base application's setup runs before anything in this method.
        super.onCreate();
        ApplicationInit.getApp().strictMode(false);
        ApplicationInit.getApp().initLeakCanary(false);
        ApplicationInit.getApp().initBlockCanary(false);
        // The stack is created before the rest of startup, so activities can push onto it as soon
        // as they are created.
        activityStack = new Stack<>();
        GreenDaoDebugConfig.checkLog(false);
        ApplicationInit.getApp().ARouterInit(false);
        MigrationHelperConfig.isDebug(false);
        DBManager.initDB();
        ApplicationInit.getApp().urlDebugMode(false);
        HomeEidUrlConfig.eidUrlConfig(false);
        ApplicationInit.getApp().logger(false);
        Urls.init(0);
        // Runs before initJpush, so JPushInterface.init has already been called when initJpush
        // reads the connection state.
        initModule();
        initJpush();
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        // Starts JXService with an explicit intent for that class.
        initforeverService();
        // init() assigns mContext and then builds the lock driver, so the driver and toast have a
        // context from here on.
        init();
        initBaiChuan();
    }

    private void initBaiChuan() {
        // Both outcomes of the async start are ignored, so a failed start shows nothing.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 启动主永久服务。
     */
    private void initforeverService() {
        Intent intent = new Intent(this, JXService.class);
        startService(intent);
    }

    private void initJpush() {
        // A false connection state means push is not running, and resumePush restarts it; when it
        // is already connected nothing is called.
        boolean isSending = JPushInterface.getConnectionState(getApplicationContext());
        if (!isSending) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    private void initModule() {
        DataCenterManager.getDataCenter().init(this);
        ToastAndLogUtil.setContext(this);
        // Turns on JPush logging before the SDK starts.
        JPushInterface.setDebugMode(true);     // 设置开启日志
        JPushInterface.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in the secondary
        // dex files can load once onCreate runs.
        MultiDex.install(this);
    }

    /**
     * The single callback handed to TTLockAPI in initTTLock; every lock event of the app arrives
     * here, and the empty overrides ignore that event.
     */
    private TTLockCallback mTTLockCallback = new TTLockCallback() {

        @Override
        public void onDeviceDisconnected(ExtendedBluetoothDevice device) {
        }

        @Override
        public void onFoundDevice(ExtendedBluetoothDevice device) {
            // 搜索时蓝牙设备回调，确定后调用连接设备方法
            broadcastUpdate("com.ixlerix.clientapp.ACTION_BLE_DEVICE", "DEVICE", device);
            // The broadcast above goes out for every scanned device. Only then is a stored key
            // looked up by the account's access token and the device mac; a lookup that throws
            // counts as no key.
            final String accessToken = MyPreference.getStr(mContext, MyPreference.ACCESS_TOKEN);
            Key key = null;
            try {
                key = DbService.getKeyByAccessTokenAndLockmac(accessToken, device.getAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Devices with no stored key for this account are never connected.
            if (key == null) {
                return;
            }

            // Operations missing from this switch, such as CLICK_UNLOCK, ADD_ADMIN and the two car
            // lock cases, never connect from a scan result here.
            switch (bleSession.getOperation()) {
                case UNLOCK: // 开锁
                    if (device.isTouch())
                        return;

                // UNLOCK falls through to this mac check unless the device is touched. With the
                // default session (UNLOCK, null mac), equals(null) is false, so nothing connects
                // until a mac is set.
                case SET_ADMIN_KEYBOARD_PASSWORD: // 设置管理员密码
                case SET_DELETE_PASSWORD: // 设置删除密码
                case SET_LOCK_TIME: // 设置锁时间
                case RESET_KEYBOARD_PASSWORD: // 重置密码
                case RESET_EKEY: // 重置电子钥匙
                case RESET_LOCK: // 初始化锁
                case GET_LOCK_TIME: // 获取锁时间
                case GET_OPERATE_LOG: // 获取操作记录
                    if (!device.getAddress().equals(bleSession.getLockmac())) { // bleSession中的Lockmac是指定连接设备的mac地址，若不是就退出方法
                        return;
                    }
                    // A successful connection arrives in onDeviceConnected, which sends the
                    // command.
                    mTTLockAPI.connect(device); // 连接device设备
                    break;
            }
        }

        @Override
        public void onDeviceConnected(ExtendedBluetoothDevice device) {
            // Logs the operation now in the session before it is dispatched.
            LogUtil.d("bleSession.getOperation():" + bleSession.getOperation(), DBG);

            Log.i("------", "----------------onDeviceConnected----------------" + bleSession.getOperation());

            final String accessToken = MyPreference.getStr(mContext, MyPreference.ACCESS_TOKEN);
            // Unlike the scan path, this lookup is not wrapped in try. curKey takes the result
            // even when it is null.
            Key key = DbService.getKeyByAccessTokenAndLockmac(accessToken, device.getAddress());
            curKey = key;
            // Only the two unlock cases return early on a missing key. ADD_ADMIN uses no stored
            // key, because the lock returns the new credentials in onAddAdministrator.
            switch (bleSession.getOperation()) {
                case CLICK_UNLOCK:
                case UNLOCK: // 开锁
                    if (key == null)
                        return;

                    // Admin keys unlock with the admin secret and the phone's current time; user
                    // keys send their start and end dates instead.
                    if (key.isAdmin()) {
                        mTTLockAPI.unlockByAdministrator(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos(), System.currentTimeMillis(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    } else {
                        mTTLockAPI.unlockByUser(device, 0, key.getLockVersion(), key.getStartDate(), key.getEndDate(), key.getUnlockKey(), key.getLockFlagPos(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    }
                    break;
                // Raising the car lock uses the lock commands, while LOCKCAR_DOWN reuses the same
                // admin and user unlock calls as UNLOCK.
                case LOCKCAR_UP: //升降车锁锁车
                    if (key.isAdmin()) {
                        mTTLockAPI.lockByAdministrator(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos(), key.getAesKeystr());
                    } else {
                        mTTLockAPI.lockByUser(device, 0, key.getLockVersion(), key.getStartDate(), key.getEndDate(), key.getUnlockKey(), key.getLockFlagPos(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    }
                    break;
                case LOCKCAR_DOWN: //解锁
                    if (key.isAdmin()) {
                        mTTLockAPI.unlockByAdministrator(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos(), System.currentTimeMillis(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    } else {
                        mTTLockAPI.unlockByUser(device, 0, key.getLockVersion(), key.getStartDate(), key.getEndDate(), key.getUnlockKey(), key.getLockFlagPos(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    }
                    break;
                case SET_ADMIN_KEYBOARD_PASSWORD: // 设置管理员密码
                    // The new password comes from bleSession, and onSetAdminKeyboardPassword
                    // stores it into curKey on success.
                    mTTLockAPI.setAdminKeyboardPassword(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos(), key.getAesKeystr(), bleSession.getPassword());
                    break;
                case ADD_ADMIN: // 添加管理员
                    mTTLockAPI.addAdministrator(device);
                    break;
                case SET_DELETE_PASSWORD: // 设置清空密码
                    // As with the admin password, the value comes from bleSession and is saved in
                    // onSetDeletePassword.
                    mTTLockAPI.setDeletePassword(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos(), key.getAesKeystr(), bleSession.getPassword());
                    break;
                case SET_LOCK_TIME: // 校准时间
                    // Sends the phone's current time with the key's stored offset; the outcome is
                    // reported in onSetLockTime.
                    mTTLockAPI.setLockTime(device, 0, key.getLockVersion(), key.getUnlockKey(), System.currentTimeMillis(), key.getLockFlagPos(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    break;
                case RESET_KEYBOARD_PASSWORD: // 重置键盘密码
                    mTTLockAPI.resetKeyboardPassword(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos(), key.getAesKeystr());
                    break;
                case RESET_EKEY: // 重置电子钥匙
                    // Sends one past the stored flag position; for example, a stored 3 sends 4.
                    // onResetEKey then saves the position the lock reports.
                    mTTLockAPI.resetEKey(device, 0, key.getLockVersion(), key.getAdminPs(), key.getLockFlagPos() + 1, key.getAesKeystr());
                    break;
                case RESET_LOCK: // 恢复出厂设置
                    // Uses the same one-past flag position as the e-key reset; onResetLock handles
                    // the result.
                    mTTLockAPI.resetLock(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos() + 1, key.getAesKeystr());
                    break;
                case GET_LOCK_TIME: // 获取时间
                    // The lock's timestamp comes back in onGetLockTime and is converted to the
                    // key's time zone there.
                    mTTLockAPI.getLockTime(device, key.getLockVersion(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    break;
                case GET_OPERATE_LOG: // 获取操作记录
                    // The records come back in onGetOperateLog, which uploads them.
                    mTTLockAPI.getOperateLog(device, key.getLockVersion(), key.getAesKeystr(), key.getTimezoneRawOffset());
                    break;
                case DELETE_ONE_KEYBOARDPASSWORD: // 删除密码
                    // The password to delete comes from bleSession; success is reported through
                    // operateCallback.
                    mTTLockAPI.deleteOneKeyboardPassword(device, 0, key.getLockVersion(), key.getAdminPs(), key.getUnlockKey(), key.getLockFlagPos(), 0, bleSession.getPassword(), key.getAesKeystr());
                    break;
            }
        }

        @Override
        public void onAddAdministrator(ExtendedBluetoothDevice device, String lockVersionString, String adminPs, String unlockKey, String adminKeyboardPwd, String deletePwd, String pwdInfo, long timestamp, String aesKeyStr, int electricQuantity, String modelNumber, String hardwareRevision, String firmwareRevision, com.ttlock.bl.sdk.entity.Error error) {
            // 添加管理员成功回调方法
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // Builds a local admin key from the values the lock returned, tied to the
                // signed-in account's access token.
                final Key newkey = new Key();
                newkey.setAccessToken(MyPreference.getStr(mContext, MyPreference.ACCESS_TOKEN));
                newkey.setAdmin(true);
                newkey.setLockVersion(lockVersionString);
                Log.i("------", "lockVersionString" + lockVersionString);
                newkey.setLockName(device.getName());
                newkey.setLockMac(device.getAddress());
                newkey.setAdminPs(adminPs);
                newkey.setUnlockKey(unlockKey);
                newkey.setAdminKeyboardPwd(adminKeyboardPwd);
                newkey.setDeletePwd(deletePwd);
                newkey.setPwdInfo(pwdInfo);
                newkey.setTimestamp(timestamp);
                newkey.setAesKeystr(aesKeyStr);
                newkey.setSpecialValue(electricQuantity);

                // Records the phone's current offset, including any daylight saving in effect at
                // that moment; at UTC+8 this is 28,800,000 ms.
                newkey.setTimezoneRawOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                newkey.setModelNumber(modelNumber);
                newkey.setHardwareRevision(hardwareRevision);
                newkey.setFirmwareRevision(firmwareRevision);

                // Numeric fields are written as strings with String.valueOf. lockAlias and
                // lockFlagPos are never set above, so they carry newkey's initial values. An
                // exception ends the puts silently and keeps the fields already written.
                JSONObject lockjson = null;
                try {
                    lockjson = new JSONObject();
                    lockjson.put("lockName", newkey.getLockName());
                    lockjson.put("lockAlias", newkey.getLockAlias());
                    lockjson.put("lockMac", newkey.getLockMac());
                    lockjson.put("lockKey", newkey.getUnlockKey());
                    lockjson.put("lockFlagPos", String.valueOf(newkey.getLockFlagPos()));
                    lockjson.put("aesKeyStr", newkey.getAesKeystr());
                    lockjson.put("lockVersion", newkey.getLockVersion());
                    lockjson.put("adminPwd", newkey.getAdminPs());
                    lockjson.put("noKeyPwd", newkey.getAdminKeyboardPwd());
                    lockjson.put("deletePwd", newkey.getDeletePwd());
                    lockjson.put("pwdInfo", newkey.getPwdInfo());
                    lockjson.put("timestamp", String.valueOf(newkey.getTimestamp()));
                    lockjson.put("specialValue", String.valueOf(newkey.getSpecialValue()));
                    lockjson.put("timezoneRawOffset", String.valueOf(newkey.getTimezoneRawOffset()));
                    lockjson.put("modelNum", newkey.getModelNumber());
                    lockjson.put("hardwareRevision", newkey.getHardwareRevision());
                    lockjson.put("firmwareRevision", newkey.getFirmwareRevision());
                    lockjson.put("date", String.valueOf(System.currentTimeMillis()));

                } catch (Exception e) {
                }

                RequestParams params = new RequestParams(Urls.createEquipment);
                params.putData("deviceType", "5");
                params.putData("deviceId", newkey.getLockMac());
                params.putData("lockJson", lockjson.toString());
                // The lock stays linked with this key, which the result callbacks read as curKey.
                mKey = curKey = newkey;
                // keyId is not set on newkey above, so whatever Key holds by default is stored.
                EquipmentSpUtils.setEquipmentKJXKeyId(newkey.getKeyId());
                // Subscribers to the addKjxLock tag receive the lock mac, the JSON text and the
                // key object.
                RxBus.get().post("addKjxLock", new BindLockRxBus(newkey.getLockMac(), lockjson.toString(), newkey));
            } else {
                // On failure no key is created, and curKey keeps the value set at connection.
                toast(error.getErrorMsg());
            }
        }

        @Override
        public void onResetEKey(ExtendedBluetoothDevice device, int lockFlagPos, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // The new flag position is saved locally before the server call, so the local copy
                // keeps it even when the upload fails.
                curKey.setLockFlagPos(lockFlagPos);
                DbService.updateKey(curKey);

                toast("重置电子钥匙成功，锁标志位:" + lockFlagPos);

                // 同步网络
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        // Runs off the main thread. An errcode other than 0 shows the server
                        // description, and a reply that is not valid JSON shows the parse error;
                        // toast posts each message to the main thread.
                        String responseString = ResponseService.resetKey(curKey.getLockId(), lockFlagPos);
                        try {
                            JSONObject responseJson = new JSONObject(responseString);
                            int errcode = responseJson.getInt("errcode");
                            if (errcode != 0) {
                                String desc = responseJson.getString("description");
                                toast(desc);
                            } else
                                toast("锁标志位上传服务器成功");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            toast("锁标志位上传服务器失败:" + e.getMessage());
                        }
                        return responseString;
                    }
                }.execute();
            } else {
                toast(error.getErrorMsg());
            }
            // Called straight away, so the dialog closes before the background upload finishes.
            cancelProgressDialog();
        }

        @Override
        public void onFingerPrintCollection(ExtendedBluetoothDevice device, int processValue, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onAddFingerPrint(ExtendedBluetoothDevice device, int lockFlagPos, long fingerprintNumber, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onDeleteFingerPrint(ExtendedBluetoothDevice device, int lockFlagPos, long fingerprintNumber, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onClearFingerPrint(ExtendedBluetoothDevice device, int lockFlagPos, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onModifyFingerPrintPeriod(ExtendedBluetoothDevice device, int lockFlagPos, long fingerprintNumber, long startDate, long endDate, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onAddKeyboardPassword(ExtendedBluetoothDevice device, int lockFlagPos, String password, long startDate, long endDate, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onSetAdminKeyboardPassword(ExtendedBluetoothDevice device, String password, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // The password the lock confirmed is stored in curKey and the database.
                curKey.setAdminKeyboardPwd(password);
                DbService.updateKey(curKey);
                toast("设置管理码成功:" + password);
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        @Override
        public void onSetDeletePassword(ExtendedBluetoothDevice device, String password, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                curKey.setDeletePwd(password);
                DbService.updateKey(curKey);
                toast("设置清空码成功:" + password);
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        @Override
        public void onModifyKeyboardPassword(ExtendedBluetoothDevice device, int lockFlagPos, String oldPassword, String newPassword, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onDeleteOneKeyboardPassword(ExtendedBluetoothDevice device, int lockFlagPos, String password, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // Callers learn of a successful deletion only through this callback; failure just
                // shows the toast.
                if (operateCallback != null) {
                    operateCallback.onSuccess();
                }
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        @Override
        public void onDeleteAllKeyboardPassword(ExtendedBluetoothDevice device, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onResetKeyboardPassword(ExtendedBluetoothDevice device, String pwdInfo, long timestamp, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // On success the dialog stays open until onPostExecute, after the local save and
                // the server call.
                new AsyncTask<Void, String, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        // Saves the new password data and timestamp from the lock before
                        // contacting the server.
                        curKey.setPwdInfo(pwdInfo);
                        curKey.setTimestamp(timestamp);
                        DbService.updateKey(curKey);

                        String result = error.getErrorMsg();
                        if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                            String responseString = ResponseService.resetKeyboardPwd(curKey);

                            try {
                                JSONObject responseJson = new JSONObject(responseString);
                                // The toast text is the lock's message, then " : ", then the
                                // server's errmsg; if the reply cannot be parsed, only the lock's
                                // message is shown.
                                result += " : " + responseJson.getString("errmsg");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        super.onPostExecute(s);
                        cancelProgressDialog();
                        toast(s);
                    }
                }.execute();
            } else {
                // This failure path shows the error without calling cancelProgressDialog.
                toast(error.getErrorMsg());
            }
        }

        @Override
        public void onResetKeyboardPasswordProgress(ExtendedBluetoothDevice device, int totalNumber, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onAddICCard(ExtendedBluetoothDevice device, int lockFlagPos, long cardNumber, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onDeleteICCard(ExtendedBluetoothDevice device, int lockFlagPos, long cardNumber, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onClearICCard(ExtendedBluetoothDevice device, int lockFlagPos, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onModifyICCardPeriod(ExtendedBluetoothDevice device, int lockFlagPos, long cardNumber, long startDate, long endDate, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onUnlock(ExtendedBluetoothDevice device, int lockFlagPos, int lockTime, long battery, com.ttlock.bl.sdk.entity.Error error) {
            // 开锁成功回调方法
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                toast("开锁成功");
                // mKey takes Config.key only when nothing set it earlier in this process.
                if (mKey == null) {
                    mKey = Config.key;
                }

                // Reads the operation log only for a key with a lock id above 0 and while the
                // network is up; the log then goes to onGetOperateLog and uploadData.
                if (curKey.getLockId() > 0 && NetWorkUtil.IsNetWorkEnable(getApplicationContext())) {
                    mTTLockAPI.getOperateLog(device, curKey.getLockVersion(), curKey.getAesKeystr(), curKey.getTimezoneRawOffset());
                }

                // Subscribers to lockKjxOpenSubscribe get a plain Object as the signal.
                RxBus.get().post("lockKjxOpenSubscribe", new Object());

            } else {
                toast(error.getErrorMsg());
                // A failure whose message contains the text 重置 also removes the Config.key lock
                // from the server and local storage through deleteLock.
                if (error.getErrorMsg() != null && error.getErrorMsg().contains("重置"))
                    deleteLock();
            }
        }

        @Override
        public void onLock(ExtendedBluetoothDevice device, int lockFlagPos, com.ttlock.bl.sdk.entity.Error error) {
            // 关锁操作回调方法
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                toast("关锁成功");

                // Subscribers receive the boxed Integer 101; deleteLock posts the same value after
                // a successful delete.
                EventBus.getDefault().post((Integer)101);
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        @Override
        public void onSetLockTime(ExtendedBluetoothDevice device, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                toast("设置锁时间成功");
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        @Override
        public void onGetLockTime(ExtendedBluetoothDevice device, long lockTimestamp, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // Moves the lock time from the phone's current offset to the key's stored one.
                // With the phone at UTC+8 and the key stored at offset 0, 28,800,000 ms is
                // subtracted.
                lockTimestamp = lockTimestamp - TimeZone.getDefault().getOffset(System.currentTimeMillis()) + curKey.getTimezoneRawOffset();
                String time = JXDateUtil.getTime(lockTimestamp, "yyyy:MM:dd HH:mm");
                toast("当前锁时区时间:" + time);
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        @Override
        public void onGetOperateLog(ExtendedBluetoothDevice device, String jsonLog, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // The log JSON goes to the server unchanged.
                uploadData(jsonLog);
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        @Override
        public void onSetMaxNumberOfKeyboardPassword(ExtendedBluetoothDevice device, int type, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onModifyAutoLockTime(ExtendedBluetoothDevice device, int lockFlagPos, int autoLockTime, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onSearchAutoLockTime(ExtendedBluetoothDevice device, int autoLockTime, int minTime, int maxTime, int lockFlagPos, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onSetLockName(ExtendedBluetoothDevice device, String name, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onSearchBicycleStatus(ExtendedBluetoothDevice device, int type, int status, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onSearchDeviceFeature(ExtendedBluetoothDevice device, int function, int value, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onReadDeviceInfo(ExtendedBluetoothDevice device, String modelNum, String hardwareRevision, String firmwareRevision, String nbNodeId, String nbOperator) {

        }

        // Success posts a DeletKeyBean event and deletes the server record of Config.key. Failure
        // only shows the error toast.
        @Override
        public void onResetLock(ExtendedBluetoothDevice device, com.ttlock.bl.sdk.entity.Error error) {
            if (error == com.ttlock.bl.sdk.entity.Error.SUCCESS) {
                // Subscribers get the event even if the server delete below fails.
                EventBus.getDefault().post(new DeletKeyBean());

                // 更新服务器状态
                deleteLock();
            } else {
                toast(error.getErrorMsg());
            }
            cancelProgressDialog();
        }

        private void deleteLock() {
            // Does nothing without a selected key in Config.key.
            if (Config.key == null)
                return;
            RequestParams params = new RequestParams();
            params.setUrl(Urls.deleteEquipment);
            params.putData("keyId", "" + Config.key.getKeyId());
            params.putData("deviceId", "" + Config.key.getLockMac());
            params.putData("deviceType", "5"); // 门锁
            // On success, Integer events 189, 100 and 101 are posted in that order, and then local
            // copies are removed.
            DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
                @Override
                public void onNetDataSuccess(String data, RequestResult requestResult) {
                    // 删除成功
                    EventBus.getDefault().post((Integer)189);
                    ToastAndLogUtil.toastMessage("删除成功");
                    EventBus.getDefault().post((Integer)100);
                    EventBus.getDefault().post((Integer)101);

                    if (Config.list_keys != null && Config.list_keys.size() > 0) {
                        // Loops over a copy, so removing from Config.list_keys does not break the
                        // loop with ConcurrentModificationException.
                        for (Key key : new ArrayList<>(Config.list_keys)) {
                            // Each key on the same lock mac as Config.key is removed from the list
                            // and the database, not only Config.key itself.
                            if (key.getLockMac().equals("" + Config.key.getLockMac())) {
                                Config.list_keys.remove(key);
                                DbService.deleteKey(key);
                            }
                        }
                    }
                }

                @Override
                public void onNetDataError(RequestResult requestResult) {
                    ToastAndLogUtil.toastMessage("删除失败");
                }
            });
        }

        @Override
        public void onEnterDFUMode(ExtendedBluetoothDevice device, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onSetWristbandKeyRssi(com.ttlock.bl.sdk.entity.Error error) {

        }

        @Override
        public void onSetWristbandKeyToLock(ExtendedBluetoothDevice device, int lockFlagPos, com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onSetWristbandKeyToDev(com.ttlock.bl.sdk.entity.Error error) {
        }

        @Override
        public void onGetLockVersion(ExtendedBluetoothDevice device, int protocolType, int protocolVersion, int scene, int groupId, int orgId, com.ttlock.bl.sdk.entity.Error error) {

        }
    };

    // 设置保存记录发送报文到服务器
    private void uploadData(String jsonLog) {
        // Uses Config.key's lock id, not curKey's, along with the session id, the raw records and
        // the current time; both outcomes are ignored.
        RequestParams params = new RequestParams(Urls.uploadLockData);
        params.putData("sessionId", UserData.getSessinId());
        params.putData("lockId", "" + Config.key.getLockId());
        params.putData("records", jsonLog);
        params.putData("date", "" + System.currentTimeMillis());

        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult requestResult) {
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }

    private void init() {
        // mContext must be set first, because initTTLock passes it to the driver.
        mContext = this;
        // Only activities resumed after this registration become curActivity.
        registerActivityLifecycleCallbacks(callbacks);
        initGreenDao();
        initTTLock();
    }

    private void initGreenDao() {
        // Opens the ttlock.db file that DbService's key lookups work against through keyDao.
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(this, "ttlock.db", null);
        Database db = helper.getWritableDb();
        DaoMaster master = new DaoMaster(db);
        daoSession = master.newSession();
        keyDao = daoSession.getKeyDao();
    }

    private void initTTLock() {
        LogUtil.d("create TTLockAPI", DBG);
        // Builds the driver with the shared callback; from here on, mTTLockAPI is non-null for the
        // lock commands.
        mTTLockAPI = new TTLockAPI(mContext, mTTLockCallback); // 实例化，为使用驱动作准备
    }

    // 以上2个方法为驱动所需初始化内容

    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // curActivity is the last resumed activity and is cleared when that activity is
            // destroyed. The result callbacks dismiss its progress dialog only when it is an
            // appdata.BaseActivity.
            curActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtil.d("activity:" + activity.getClass(), DBG);
            // Clears the field only when the activity being destroyed is the current one, so
            // destroying an older activity in the background leaves a newer one tracked.
            if (curActivity == activity) {
                curActivity = null;
            }
        }
    };

    /**
     * When key is non-null it must be a String, since it is cast before use as the extra's name. A
     * null key sends the action with no extras.
     */
    private <K, V extends Parcelable> void broadcastUpdate(final String action, K key, V value) {
        final Intent intent = new Intent(action);
        if (key != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable((String) key, value);
            intent.putExtras(bundle);
        }
        sendBroadcast(intent);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.d("", DBG);
        // Resets the home, car and shop add-device guide flags when the application ends.
        SettingSpUtils.setHomeAddDeviceGuide(false);
        SettingSpUtils.setCarAddDeviceGuide(false);
        SettingSpUtils.setShopAddDeviceGuide(false);
    }

    /**
     * Null until initGreenDao has run inside onCreate.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Dismisses the progress dialog of the current activity; the lock callbacks call it after each
     * result. There is none to dismiss when no activity is current or it is not an
     * appdata.BaseActivity.
     */
    private void cancelProgressDialog() {
        if (curActivity instanceof BaseActivity) {
            ((BaseActivity) curActivity).cancelProgressDialog();
        }
    }

    /**
     * Posts to the main thread through handler, so it may be called from any thread; uses
     * mContext, which must already be set.
     */
    private void toast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Synchronized, so calls run one at a time. The four values go to currentNotify unchanged, and
     * while no target is set each call is only logged.
     */
    public synchronized void onJniNotify(int i, int i1, int i2, Object o) {
        ToastAndLogUtil.tagMessage("回调", "底层回调");
        if (currentNotify != null) {
            currentNotify.onNotify(i, i1, i2, o);
        } else {
            Log.e(TAG, "currentNotify is null!");
        }
    }
}
