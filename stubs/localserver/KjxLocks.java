// Part of the backends' stand-in (see LocalServer): the Bluetooth (TTLock) lock module of the home
// host (LockUrl) and the device delete of the o2o host. A lock is added with the data its
// administrator got from it; the module keeps each account's keys to it, its alias, the keyboard
// passwords sent for it and the unlock records uploaded from it.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class KjxLocks {

    public static final int DEVICE_TYPE = 5;
    static final String ADMIN = "110301";
    static final String USER = "110302";
    private static final String MODULE = "/home/lockModule/lock/";

    /** lockId -> the lock as its administrator added it (the app's lockJson) plus lockId */
    static final Map<Integer, JSONObject> LOCKS = new LinkedHashMap<>();
    /** every key: {keyId, lockId, accountId, userType, keyStatus, startDate, endDate, remarks} */
    static final List<JSONObject> KEYS = new ArrayList<>();
    /** every keyboard password sent: {keyboardPwdId, lockId, keyboardPwd, keyboardPwdType, startDate, endDate, accountId, sendDate} */
    public static final List<JSONObject> PASSWORDS = new ArrayList<>();
    /** lockId -> the records uploaded from the lock, each with the serverDate it arrived */
    static final Map<Integer, JSONArray> RECORDS = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();
    private static int nextId;

    private KjxLocks() {
    }

    static void register() {
        LocalServer.route(MODULE + "syncKeyData.do", KjxLocks::syncKeyData);
        LocalServer.route(MODULE + "sendKeyboardPwd.do", KjxLocks::sendKeyboardPwd);
        LocalServer.route(MODULE + "uploadLockRecord.do", KjxLocks::uploadRecords);
        LocalServer.route(MODULE + "resetKey.do", KjxLocks::resetKey);
        LocalServer.route(MODULE + "resetKeyboardPwd.do", KjxLocks::resetKeyboardPwd);
        LocalServer.route(MODULE + "getUnlockingRecord.do", KjxLocks::unlockingRecords);
        LocalServer.route(MODULE + "querykeyboardPwd.do", KjxLocks::keyboardPwds);
        LocalServer.route(MODULE + "delkeyboardPwd.do", KjxLocks::deleteKeyboardPwd);
        LocalServer.route(MODULE + "setLockAlias.do", KjxLocks::setLockAlias);
        LocalServer.route("/scene/sceneDeviceManage/delDevice.do", KjxLocks::deleteDevice);
    }

    static void reset() {
        LOCKS.clear();
        KEYS.clear();
        PASSWORDS.clear();
        RECORDS.clear();
        nextId = 1;
    }

    // ---- the server side's way in: a lock its administrator added, an e-key it sent

    /**
     * The account adds a lock (lockJson as the app builds it when it becomes the lock's
     * administrator) to its home scene: the lock, the account's administrator key and the home's
     * device row. Returns the lock, with its lockId.
     */
    public static JSONObject addLock(JSONObject account, int sceneId, String deviceName, JSONObject lockJson) {
        synchronized (Store.class) {
            return keep(account, lockJson, Scenes.addDevice(account, DEVICE_TYPE, deviceName, lockJson.getString("lockMac"), sceneId));
        }
    }

    /**
     * The lock the account became the administrator of, added as its device: the lock, the
     * account's administrator key and the device's lock fields. Returns the lock, with its lockId.
     */
    static JSONObject keep(JSONObject account, JSONObject lockJson, JSONObject device) {
        JSONObject lock = new JSONObject(true);
        lock.putAll(lockJson);
        lock.put("lockId", nextId++);
        LOCKS.put(lock.getIntValue("lockId"), lock);
        addKey(account, lock.getIntValue("lockId"), ADMIN, 0, 0);
        device.put("lockId", lock.get("lockId"));
        device.put("lockMac", lock.get("lockMac"));
        device.put("lockName", lock.get("lockName"));
        device.put("lockAlias", device.getString("deviceName"));
        return lock;
    }

    /** The lock's administrator sends the account an e-key, valid from startDate to endDate (0, 0: always). */
    public static JSONObject sendKey(JSONObject account, int lockId, long startDate, long endDate) {
        synchronized (Store.class) {
            return addKey(account, lockId, USER, startDate, endDate);
        }
    }

    /** The records uploaded from the lock, oldest first. */
    public static JSONArray records(int lockId) {
        synchronized (Store.class) {
            return RECORDS.containsKey(lockId) ? (JSONArray) RECORDS.get(lockId).clone() : new JSONArray();
        }
    }

    private static JSONObject addKey(JSONObject account, int lockId, String userType, long startDate, long endDate) {
        JSONObject key = new JSONObject(true);
        key.put("keyId", nextId++);
        key.put("lockId", lockId);
        key.put("accountId", account.getIntValue("accountId"));
        key.put("userType", userType);
        key.put("keyStatus", "110401");
        key.put("startDate", startDate);
        key.put("endDate", endDate);
        key.put("remarks", "");
        KEYS.add(key);
        return key;
    }

    /** The account's key to the lock, or null. */
    private static JSONObject keyOf(JSONObject account, int lockId) {
        for (JSONObject key : KEYS) {
            if (key.getIntValue("accountId") == account.getIntValue("accountId") && key.getIntValue("lockId") == lockId) {
                return key;
            }
        }
        return null;
    }

    private static boolean administers(JSONObject account, int lockId) {
        JSONObject key = keyOf(account, lockId);
        return key != null && ADMIN.equals(key.getString("userType"));
    }

    /** The lock module's failure, as ResponseService's callers read it. */
    private static JSONObject failure(int errcode, String description) {
        JSONObject answer = new JSONObject(true);
        answer.put("errcode", errcode);
        answer.put("description", description);
        answer.put("errmsg", description);
        return answer;
    }

    private static JSONObject success() {
        return failure(0, "成功");
    }

    /**
     * Every key of the account with its lock's data. The app replaces its stored keys with each
     * answer, so the whole list is sent whatever lastUpdateDate it gives.
     */
    private static Object syncKeyData(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return failure(10003, "请登录后再操作");
        }
        JSONArray keyList = new JSONArray();
        for (JSONObject key : KEYS) {
            if (key.getIntValue("accountId") != account.getIntValue("accountId")) {
                continue;
            }
            JSONObject lock = LOCKS.get(key.getIntValue("lockId"));
            JSONObject item = new JSONObject(true);
            item.putAll(key);
            item.remove("accountId");
            item.put("lockName", lock.getString("lockName"));
            item.put("lockAlias", lock.getString("lockAlias") == null ? lock.getString("lockName") : lock.getString("lockAlias"));
            item.put("lockMac", lock.get("lockMac"));
            item.put("lockKey", lock.get("lockKey"));
            item.put("lockFlagPos", lock.getIntValue("lockFlagPos"));
            item.put("aesKeyStr", lock.get("aesKeyStr"));
            item.put("lockVersion", lock.get("lockVersion"));
            item.put("electricQuantity", lock.getIntValue("specialValue"));
            item.put("timezoneRawOffset", lock.getIntValue("timezoneRawOffset"));
            if (ADMIN.equals(key.getString("userType"))) {
                item.put("adminPwd", lock.get("adminPwd"));
                item.put("noKeyPwd", lock.get("noKeyPwd"));
                item.put("deletePwd", lock.get("deletePwd"));
            }
            keyList.add(item);
        }
        JSONObject result = new JSONObject(true);
        result.put("lastUpdateDate", System.currentTimeMillis());
        result.put("keyList", keyList);
        return Answers.ok("result", result);
    }

    /**
     * A keyboard password for the lock, sent by its administrator: type 1 single and 2 permanent
     * need a start, 3 timed and 5 to 14 recurring a start before the end.
     */
    private static Object sendKeyboardPwd(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        int lockId = request.intParam("lockId", 0);
        if (!administers(account, lockId)) {
            return Answers.error(1, "只有管理员可以发送密码");
        }
        int type = request.intParam("keyboardPwdType", 0);
        long start = Long.parseLong(request.params.getOrDefault("startDate", "0"));
        long end = Long.parseLong(request.params.getOrDefault("endDate", "0"));
        if (type < 1 || type == 4 || type > 14 || start <= 0 || (type >= 3 && end <= start)) {
            return Answers.error(1, "密码的类型或有效期不对");
        }
        JSONObject password = new JSONObject(true);
        password.put("keyboardPwdId", nextId++);
        password.put("lockId", lockId);
        password.put("keyboardPwd", String.valueOf(100000 + RANDOM.nextInt(900000)));
        password.put("keyboardPwdType", type);
        password.put("startDate", start);
        password.put("endDate", type >= 3 ? end : 0);
        password.put("accountId", account.getIntValue("accountId"));
        password.put("sendDate", System.currentTimeMillis());
        PASSWORDS.add(password);
        JSONObject result = new JSONObject(true);
        result.put("keyboardPwdId", password.get("keyboardPwdId"));
        result.put("keyboardPwd", password.get("keyboardPwd"));
        return Answers.ok("result", result);
    }

    /**
     * The answer refusing a request on the lock it names: without a session, or without the
     * account's key to it (an administrator's key where admin); null when the request may go on.
     */
    private static Object refusal(Request request, boolean admin) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject key = keyOf(account, request.intParam("lockId", 0));
        if (key == null || (admin && !ADMIN.equals(key.getString("userType")))) {
            return Answers.error(1, admin ? "只有管理员可以管理这把锁" : "没有这把锁的钥匙");
        }
        return null;
    }

    /** The records read from the lock (a JSON array) by someone holding a key to it. */
    private static Object uploadRecords(Request request) {
        Object refusal = refusal(request, false);
        if (refusal != null) {
            return refusal;
        }
        JSONArray records = JSON.parseArray(request.param("records"));
        for (int i = 0; i < records.size(); i++) {
            records.getJSONObject(i).put("serverDate", System.currentTimeMillis());
        }
        RECORDS.computeIfAbsent(request.intParam("lockId", 0), id -> new JSONArray()).addAll(records);
        return Answers.ok();
    }

    /** The records uploaded from the lock, for someone holding a key to it. */
    private static Object unlockingRecords(Request request) {
        Object refusal = refusal(request, false);
        if (refusal != null) {
            return refusal;
        }
        JSONObject result = new JSONObject(true);
        result.put("list", records(request.intParam("lockId", 0)));
        return Answers.ok("result", result);
    }

    /** The keyboard passwords sent for the lock, each with its status: 0 not yet valid, 1 valid, 2 expired. */
    private static Object keyboardPwds(Request request) {
        Object refusal = refusal(request, true);
        if (refusal != null) {
            return refusal;
        }
        long now = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (JSONObject password : PASSWORDS) {
            if (password.getIntValue("lockId") == request.intParam("lockId", 0)) {
                JSONObject item = (JSONObject) password.clone();
                long end = password.getLongValue("endDate");
                item.put("status", password.getLongValue("startDate") > now ? 0 : end > 0 && end < now ? 2 : 1);
                list.add(item);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("list", list);
        return Answers.ok("result", result);
    }

    private static Object deleteKeyboardPwd(Request request) {
        Object refusal = refusal(request, true);
        if (refusal != null) {
            return refusal;
        }
        int lockId = request.intParam("lockId", 0);
        int keyboardPwdId = request.intParam("keyboardPwdId", 0);
        if (!PASSWORDS.removeIf(p -> p.getIntValue("lockId") == lockId && p.getIntValue("keyboardPwdId") == keyboardPwdId)) {
            return Answers.error(1, "密码不存在");
        }
        return Answers.ok();
    }

    /** The administrator names the lock: its alias, and the name of its devices. */
    private static Object setLockAlias(Request request) {
        Object refusal = refusal(request, true);
        if (refusal != null) {
            return refusal;
        }
        String alias = request.param("lockAlias");
        if (alias == null || alias.trim().isEmpty()) {
            return Answers.error(1, "请输入锁名称");
        }
        int lockId = request.intParam("lockId", 0);
        LOCKS.get(lockId).put("lockAlias", alias);
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("lockId") == lockId) {
                device.put("deviceName", alias);
                device.put("lockAlias", alias);
            }
        }
        return Answers.ok();
    }

    /** The administrator reset the lock's e-keys: the lock's new flag position, the other keys dropped. */
    private static Object resetKey(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return failure(10003, "请登录后再操作");
        }
        int lockId = request.intParam("lockId", 0);
        if (!administers(account, lockId)) {
            return failure(1, "只有管理员可以重置钥匙");
        }
        LOCKS.get(lockId).put("lockFlagPos", request.intParam("lockFlagPos", 0));
        KEYS.removeIf(k -> k.getIntValue("lockId") == lockId && !ADMIN.equals(k.getString("userType")));
        return success();
    }

    /** The administrator reset the lock's keyboard passwords: its new password data, the passwords sent dropped. */
    private static Object resetKeyboardPwd(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return failure(10003, "请登录后再操作");
        }
        int lockId = request.intParam("lockId", 0);
        if (!administers(account, lockId)) {
            return failure(1, "只有管理员可以重置密码");
        }
        LOCKS.get(lockId).put("pwdInfo", request.param("pwdInfo"));
        LOCKS.get(lockId).put("timestamp", request.param("timestamp"));
        PASSWORDS.removeIf(p -> p.getIntValue("lockId") == lockId);
        return success();
    }

    /**
     * Deletes the account's lock device (deviceId: the lock's mac) and its key keyId; the
     * administrator's delete removes the lock with every key and password.
     */
    private static Object deleteDevice(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        String mac = request.param("deviceId");
        int keyId = request.intParam("keyId", 0);
        JSONObject key = null;
        for (JSONObject k : KEYS) {
            if (k.getIntValue("keyId") == keyId && k.getIntValue("accountId") == account.getIntValue("accountId")
                    && mac != null && mac.equals(LOCKS.get(k.getIntValue("lockId")).getString("lockMac"))) {
                key = k;
            }
        }
        if (key == null) {
            return Answers.error(1, "设备不存在");
        }
        int lockId = key.getIntValue("lockId");
        if (ADMIN.equals(key.getString("userType"))) {
            LOCKS.remove(lockId);
            KEYS.removeIf(k -> k.getIntValue("lockId") == lockId);
            PASSWORDS.removeIf(p -> p.getIntValue("lockId") == lockId);
        } else {
            KEYS.remove(key);
        }
        for (Iterator<JSONObject> devices = Scenes.DEVICES.iterator(); devices.hasNext(); ) {
            JSONObject device = devices.next();
            if (device.getIntValue("accountId") == account.getIntValue("accountId") && mac.equals(device.getString("lockMac"))) {
                devices.remove();
            }
        }
        return Answers.ok();
    }
}
