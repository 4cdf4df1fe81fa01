// Stand-in for the TTLock SDK (a Bluetooth lock device): the locks in range are kept here, and each
// command is answered through TTLockCallback from the lock's own state.
package com.ttlock.bl.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.TTLockCallback;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TTLockAPI {

    /** A lock in Bluetooth range and what it holds. */
    public static class Lock {
        public final ExtendedBluetoothDevice device;
        public String adminPs;
        public String unlockKey;
        public String aesKeyStr;
        public int lockFlagPos;
        public String lockVersion = "{\"protocolType\":5,\"protocolVersion\":3,\"scene\":2,\"groupId\":1,\"orgId\":1}";
        public String adminKeyboardPwd;
        public String deletePwd;
        public int battery = 90;
        public long clockOffset;
        public boolean locked = true;
        public final Set<String> keyboardPwds = new HashSet<>();
        public final List<JSONObject> records = new ArrayList<>();

        Lock(String mac, String name) {
            device = new ExtendedBluetoothDevice(mac, name);
        }
    }

    private static final Map<String, Lock> IN_RANGE = new LinkedHashMap<>();

    /** Puts a new lock, with no administrator yet, in range; a test or a launch does this. */
    public static Lock placeLock(String mac, String name) {
        Lock lock = new Lock(mac, name);
        IN_RANGE.put(mac, lock);
        return lock;
    }

    public static void removeAllLocks() {
        IN_RANGE.clear();
    }

    private final TTLockCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** the mac of the lock the phone is linked to: one at a time, a new link drops the last */
    private String current;

    public TTLockAPI(Context context, TTLockCallback callback) {
        this.callback = callback;
    }

    /**
     * Empty in this stub; the real SDK asks the user to switch Bluetooth on.
     */
    public void requestBleEnable(Context context) {
    }

    /**
     * Empty in this stub, where the real SDK starts its Bluetooth service; nothing here depends on
     * calling it.
     */
    public void startBleService(Context context) {
    }

    public void startBTDeviceScan() {
        // Reports each placed lock once, through the main thread, instead of scanning over
        // Bluetooth.
        for (final Lock lock : new ArrayList<>(IN_RANGE.values())) {
            handler.post(() -> callback.onFoundDevice(lock.device));
        }
    }

    public void connect(ExtendedBluetoothDevice device) {
        connect(device.getAddress());
    }

    public void connect(String mac) {
        final Lock lock = IN_RANGE.get(mac);
        if (lock == null) {
            return;
        }
        current = mac;
        handler.post(() -> callback.onDeviceConnected(lock.device));
    }

    public boolean isConnected(String mac) {
        return mac != null && mac.equals(current) && IN_RANGE.containsKey(mac);
    }

    /** The lock a command is for: the given device, or with none the linked lock. */
    private Lock lockOf(ExtendedBluetoothDevice device) {
        return IN_RANGE.get(device == null ? current : device.getAddress());
    }

    /** Checks an e-key against the lock: it must be the lock's key and not older than a reset. */
    private static Error checkKey(Lock lock, String unlockKey, int lockFlagPos) {
        if (lock.unlockKey == null || !lock.unlockKey.equals(unlockKey)) {
            return Error.KEY_INVALID;
        }
        if (lockFlagPos < lock.lockFlagPos) {
            return Error.KEY_RESET;
        }
        return Error.SUCCESS;
    }

    private static Error checkAdmin(Lock lock, String adminPs, String unlockKey, int lockFlagPos) {
        if (lock.adminPs == null || !lock.adminPs.equals(adminPs)) {
            return Error.KEY_INVALID;
        }
        return unlockKey == null ? Error.SUCCESS : checkKey(lock, unlockKey, lockFlagPos);
    }

    private static void record(Lock lock, int type) {
        try {
            lock.records.add(new JSONObject().put("recordType", type).put("success", 1).put("lockDate", System.currentTimeMillis() + lock.clockOffset));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addAdministrator(ExtendedBluetoothDevice device) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        if (lock.adminPs != null) {
            handler.post(() -> callback.onAddAdministrator(lock.device, null, null, null, null, null, null, 0, null, 0, null, null, null, Error.LOCK_ADMIN_EXISTS));
            return;
        }
        lock.adminPs = UUID.randomUUID().toString().substring(0, 8);
        lock.unlockKey = UUID.randomUUID().toString().substring(0, 8);
        lock.aesKeyStr = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        lock.adminKeyboardPwd = String.valueOf(1000000 + (int) (Math.random() * 8999999));
        lock.deletePwd = String.valueOf(1000000 + (int) (Math.random() * 8999999));
        final long timestamp = System.currentTimeMillis();
        // The model, hardware and firmware strings and the battery level are fixed values here,
        // not read from a lock.
        handler.post(() -> callback.onAddAdministrator(lock.device, lock.lockVersion, lock.adminPs, lock.unlockKey,
                lock.adminKeyboardPwd, lock.deletePwd, "", timestamp, lock.aesKeyStr, lock.battery, "SN118", "1.0", "4.0.6", Error.SUCCESS));
    }

    public void unlockByAdministrator(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, String unlockKey, int lockFlagPos, long unlockDate, String aesKeyStr, long timezoneOffset) {
        // uid, unlockDate, aesKeyStr and timezoneOffset are ignored in this stub, as in the other
        // commands; the real SDK encrypts each command with aesKeyStr.
        unlock(lockOf(device), checkAdmin(lockOf(device), adminPs, unlockKey, lockFlagPos), lockFlagPos);
    }

    public void unlockByUser(ExtendedBluetoothDevice device, int uid, String lockVersion, long startDate, long endDate, String unlockKey, int lockFlagPos, String aesKeyStr, long timezoneOffset) {
        Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        Error error = checkKey(lock, unlockKey, lockFlagPos);
        long now = System.currentTimeMillis();
        if (error == Error.SUCCESS && startDate > 0 && (now < startDate || now > endDate)) {
            error = Error.KEY_EXPIRED;
        }
        unlock(lock, error, lockFlagPos);
    }

    private void unlock(final Lock lock, final Error error, final int lockFlagPos) {
        if (lock == null) {
            return;
        }
        if (error == Error.SUCCESS) {
            lock.locked = false;
            record(lock, 1);
        }
        handler.post(() -> callback.onUnlock(lock.device, lockFlagPos, 0, lock.battery, error));
    }

    public void lockByAdministrator(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, String unlockKey, int lockFlagPos, String aesKeyStr) {
        lock(lockOf(device), checkAdmin(lockOf(device), adminPs, unlockKey, lockFlagPos), lockFlagPos);
    }

    public void lockByUser(ExtendedBluetoothDevice device, int uid, String lockVersion, long startDate, long endDate, String unlockKey, int lockFlagPos, String aesKeyStr, long timezoneOffset) {
        Lock lock = lockOf(device);
        if (lock != null) {
            lock(lock, checkKey(lock, unlockKey, lockFlagPos), lockFlagPos);
        }
    }

    private void lock(final Lock lock, final Error error, final int lockFlagPos) {
        if (lock == null) {
            return;
        }
        if (error == Error.SUCCESS) {
            lock.locked = true;
            record(lock, 2);
        }
        handler.post(() -> callback.onLock(lock.device, lockFlagPos, error));
    }

    public void setAdminKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, String unlockKey, int lockFlagPos, String aesKeyStr, final String password) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        final Error error = checkAdmin(lock, adminPs, unlockKey, lockFlagPos);
        if (error == Error.SUCCESS) {
            lock.adminKeyboardPwd = password;
        }
        handler.post(() -> callback.onSetAdminKeyboardPassword(lock.device, password, error));
    }

    public void setDeletePassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, String unlockKey, int lockFlagPos, String aesKeyStr, final String password) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        final Error error = checkAdmin(lock, adminPs, unlockKey, lockFlagPos);
        if (error == Error.SUCCESS) {
            lock.deletePwd = password;
        }
        handler.post(() -> callback.onSetDeletePassword(lock.device, password, error));
    }

    public void setLockTime(ExtendedBluetoothDevice device, int uid, String lockVersion, String unlockKey, long date, int lockFlagPos, String aesKeyStr, long timezoneOffset) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        final Error error = checkKey(lock, unlockKey, lockFlagPos);
        if (error == Error.SUCCESS) {
            lock.clockOffset = date - System.currentTimeMillis();
        }
        handler.post(() -> callback.onSetLockTime(lock.device, error));
    }

    public void getLockTime(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr, long timezoneOffset) {
        final Lock lock = lockOf(device);
        if (lock != null) {
            // Always succeeds, giving the phone clock plus the offset set by setLockTime rather
            // than a clock read from the lock.
            final long time = System.currentTimeMillis() + lock.clockOffset;
            handler.post(() -> callback.onGetLockTime(lock.device, time, Error.SUCCESS));
        }
    }

    public void resetKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, String unlockKey, int lockFlagPos, String aesKeyStr) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        final Error error = checkAdmin(lock, adminPs, unlockKey, lockFlagPos);
        final long timestamp = System.currentTimeMillis();
        final String pwdInfo = error == Error.SUCCESS ? UUID.randomUUID().toString().replace("-", "") : null;
        if (error == Error.SUCCESS) {
            lock.keyboardPwds.clear();
        }
        handler.post(() -> callback.onResetKeyboardPassword(lock.device, pwdInfo, timestamp, error));
    }

    public void resetEKey(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, final int lockFlagPos, String aesKeyStr) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        final Error error = checkAdmin(lock, adminPs, null, 0);
        if (error == Error.SUCCESS) {
            lock.lockFlagPos = lockFlagPos;
        }
        handler.post(() -> callback.onResetEKey(lock.device, lock.lockFlagPos, error));
    }

    public void resetLock(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, String unlockKey, int lockFlagPos, String aesKeyStr) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        final Error error = checkAdmin(lock, adminPs, null, 0);
        if (error == Error.SUCCESS) {
            lock.adminPs = null;
            lock.unlockKey = null;
            lock.aesKeyStr = null;
            lock.lockFlagPos = 0;
            lock.keyboardPwds.clear();
            lock.records.clear();
        }
        handler.post(() -> callback.onResetLock(lock.device, error));
    }

    public void getOperateLog(ExtendedBluetoothDevice device, String lockVersion, String aesKeyStr, long timezoneOffset) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        final String json = new JSONArray(lock.records).toString();
        lock.records.clear();
        handler.post(() -> callback.onGetOperateLog(lock.device, json, Error.SUCCESS));
    }

    public void deleteOneKeyboardPassword(ExtendedBluetoothDevice device, int uid, String lockVersion, String adminPs, String unlockKey, final int lockFlagPos, int keyboardPwdType, final String password, String aesKeyStr) {
        final Lock lock = lockOf(device);
        if (lock == null) {
            return;
        }
        Error error = checkAdmin(lock, adminPs, unlockKey, lockFlagPos);
        if (error == Error.SUCCESS && !lock.keyboardPwds.remove(password)) {
            error = Error.PASSWORD_NOT_EXIST;
        }
        final Error result = error;
        handler.post(() -> callback.onDeleteOneKeyboardPassword(lock.device, lockFlagPos, password, result));
    }
}
