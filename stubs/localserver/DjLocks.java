// Part of the backends' stand-in (see LocalServer): the DJ lock cloud. The home host's DJ lock
// endpoints, the DJ open platform (LockDJUrl's api_lock_dj host) and the websocket DjSocket share
// the DJ accounts, gateways, locks, system secrets and lock users kept here. Who may use a home's
// lock is YskLocks' authorisation, which serves every home lock.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.common.http.config.ServerSetting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class DjLocks {

    private static final String OPEN_PLATFORM = "/open-platform/api/v1.1.0/";

    /** app accountId -> DJ account {userId, apiToken, refreshToken, account, openId, accountId} */
    static final Map<Integer, JSONObject> DJ_ACCOUNTS = new LinkedHashMap<>();
    /** gateway_user_id -> {gateway_user_id, gateway_code, account} */
    static final Map<Integer, JSONObject> GATEWAYS = new LinkedHashMap<>();
    /** device_status_id -> {device_status_id, gateway_user_id, device_code, device_name, remoteSecret, users} */
    static final Map<Integer, JSONObject> LOCKS = new LinkedHashMap<>();
    /** home device id -> {systemSecretId, systemSecretName, systemSecret} */
    static final Map<Integer, JSONObject> SECRETS = new LinkedHashMap<>();
    private static int nextId;

    private DjLocks() {
    }

    static void register() {
        System.setProperty(ServerSetting.WS_PROPERTY, DjSocket.start());
        LocalServer.route("/home/device/lock/dj/getDJAccount.do", request -> {
            JSONObject account = Accounts.of(request);
            return account == null ? Accounts.expired() : Answers.ok("result", djAccount(account));
        });
        LocalServer.route("/home/device/lock/dj/setLockSecretKey.do", DjLocks::setLockSecret);
        LocalServer.route(OPEN_PLATFORM + "*", DjLocks::openPlatform);
    }

    static void reset() {
        DjSocket.dropAll();
        DJ_ACCOUNTS.clear();
        GATEWAYS.clear();
        LOCKS.clear();
        SECRETS.clear();
        nextId = 1;
    }

    // ---- what a test sets up where the app has no screen for it

    /** The account's home (made when missing) gets a DJ lock (deviceType 10): the row the home tab lists. */
    public static JSONObject homeLock(String phone, String serialNo, String gateway) {
        synchronized (Store.class) {
            JSONObject account = Accounts.byPhone(phone);
            JSONObject home = Scenes.scene(account, Scenes.HOME, 0);
            if (home == null) {
                home = Scenes.addScene(account, Scenes.HOME, "我的家");
            }
            JSONObject lock = Scenes.addDevice(account, 10, "智能门锁", serialNo, home.getIntValue("sceneId"));
            lock.put("gateway", gateway);
            return lock;
        }
    }

    /** A user enrolled at the lock's keypad (fingerprint, card, password...). */
    public static void enrol(String deviceCode, String userName, String unlockWayName) {
        synchronized (Store.class) {
            JSONObject user = new JSONObject(true);
            user.put("id", nextId++);
            user.put("userName", userName);
            user.put("unlockWayName", unlockWayName);
            lockByCode(deviceCode).getJSONArray("users").add(user);
        }
    }

    // ---- the DJ cloud's records, also used by DjSocket

    static JSONObject djAccount(JSONObject account) {
        int accountId = account.getIntValue("accountId");
        JSONObject dj = DJ_ACCOUNTS.get(accountId);
        if (dj == null) {
            dj = new JSONObject(true);
            dj.put("userId", 10000 + accountId);
            dj.put("apiToken", UUID.randomUUID().toString().replace("-", ""));
            dj.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
            dj.put("account", account.getString("phone"));
            dj.put("openId", "dj" + accountId);
            dj.put("accountId", accountId);
            DJ_ACCOUNTS.put(accountId, dj);
        }
        return dj;
    }

    /** Every account of the app has its DJ account, named by its phone. */
    static JSONObject byAccount(String account) {
        JSONObject app = account == null ? null : Accounts.byPhone(account);
        return app == null ? null : djAccount(app);
    }

    static JSONObject addGateway(String account, String code) {
        for (JSONObject gateway : GATEWAYS.values()) {
            if (gateway.getString("gateway_code").equals(code)) {
                if (!gateway.getString("account").equals(account)) {
                    return DjSocket.result(409, "网关已被绑定");
                }
                JSONObject result = DjSocket.result(1, "添加成功");
                result.put("gateway_user_id", gateway.getIntValue("gateway_user_id"));
                return result;
            }
        }
        JSONObject gateway = new JSONObject(true);
        gateway.put("gateway_user_id", nextId++);
        gateway.put("gateway_code", code);
        gateway.put("account", account);
        GATEWAYS.put(gateway.getIntValue("gateway_user_id"), gateway);
        JSONObject result = DjSocket.result(1, "添加成功");
        result.put("gateway_user_id", gateway.getIntValue("gateway_user_id"));
        return result;
    }

    static JSONObject addLock(JSONObject gateway, String code, String name) {
        JSONObject lock = lockByCode(code);
        if (lock == null) {
            lock = new JSONObject(true);
            lock.put("device_status_id", nextId++);
            lock.put("gateway_user_id", gateway.getIntValue("gateway_user_id"));
            lock.put("device_code", code);
            lock.put("device_name", name);
            lock.put("users", new JSONArray());
            LOCKS.put(lock.getIntValue("device_status_id"), lock);
        } else if (lock.getIntValue("gateway_user_id") != gateway.getIntValue("gateway_user_id")) {
            return DjSocket.result(409, "门锁已被绑定");
        }
        JSONObject result = DjSocket.result(1, "添加成功");
        result.put("gateway_user_id", gateway.getIntValue("gateway_user_id"));
        result.put("device_status_id", lock.getIntValue("device_status_id"));
        return result;
    }

    private static JSONObject lockByCode(String code) {
        for (JSONObject lock : LOCKS.values()) {
            if (lock.getString("device_code").equals(code)) {
                return lock;
            }
        }
        return null;
    }

    /** The home's DJ lock with that device id, or, for a String, that serial number. */
    private static JSONObject homeDevice(Object idOrSerial) {
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("deviceType") == 10 && (idOrSerial instanceof String
                    ? idOrSerial.equals(device.getString("serialNo")) : idOrSerial.equals(device.getInteger("deviceId")))) {
                return device;
            }
        }
        return null;
    }

    // ---- the home host

    static Object queryLock(Request request) {
        if (Accounts.of(request) == null) {
            return Accounts.expired();
        }
        JSONObject lock = lockByCode(String.valueOf(request.param("lockId")));
        if (lock == null) {
            return Answers.error(-1, "门锁未添加");
        }
        JSONObject device = homeDevice(lock.getString("device_code"));
        JSONObject secret = device == null ? null : SECRETS.get(device.getIntValue("deviceId"));
        JSONObject result = new JSONObject(true);
        result.put("deviceStatusId", lock.getIntValue("device_status_id"));
        result.put("gatewayUserId", lock.getIntValue("gateway_user_id"));
        result.put("systemSecretId", secret == null ? 0 : secret.getIntValue("systemSecretId"));
        return Answers.ok("result", result);
    }

    private static Object setLockSecret(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject device = homeDevice(request.intParam("deviceId", 0));
        if (device == null || YskLocks.accountType(account, device.getIntValue("deviceId")) != 1) {
            return Answers.error(-1, "没有此设备的权限");
        }
        // the secret goes to the lock through the owner's logged-in DJ account
        if (!DjSocket.isOnline(djAccount(account).getString("account"))) {
            return Answers.error(1, "账号不在线");
        }
        JSONObject secret = new JSONObject(true);
        secret.put("systemSecretId", nextId++);
        secret.put("systemSecretName", request.param("systemSecretName"));
        secret.put("systemSecret", request.param("systemSecret"));
        SECRETS.put(device.getIntValue("deviceId"), secret);
        JSONObject answer = Answers.ok();
        answer.put("error", "设置成功");
        return answer;
    }

    // ---- the DJ open platform: {status, msg, data}, signed in by the header Token-JWT: jwt<apiToken>

    private static Object openPlatform(Request request) {
        JSONObject dj = null;
        for (JSONObject candidate : DJ_ACCOUNTS.values()) {
            if (("jwt" + candidate.getString("apiToken")).equals(request.headers.get("token-jwt"))) {
                dj = candidate;
            }
        }
        if (dj == null) {
            return platform(401, "登录已失效", null);
        }
        String[] parts = request.path.substring(OPEN_PLATFORM.length()).split("/");
        if (parts.length == 2 && "systemSecret".equals(parts[0]) && "DELETE".equals(request.method)) {
            boolean deleted = SECRETS.values().removeIf(secret -> parts[1].equals(secret.getString("systemSecretId")));
            return deleted ? platform(200, "删除成功", null) : platform(404, "密钥不存在", null);
        }
        // gatewayUser/{gatewayUserId}/deviceStatus/{deviceStatusId}[/lockUser]
        if (parts.length < 4 || !"gatewayUser".equals(parts[0]) || !"deviceStatus".equals(parts[2])) {
            return platform(404, "no endpoint " + request.path, null);
        }
        JSONObject lock = LOCKS.get(Integer.valueOf(parts[3]));
        if (lock == null || lock.getIntValue("gateway_user_id") != Integer.parseInt(parts[1])) {
            return platform(404, "设备不存在", null);
        }
        if (parts.length == 5 && "lockUser".equals(parts[4])) {
            JSONObject data = new JSONObject(true);
            data.put("list", lock.getJSONArray("users"));
            return platform(200, "成功", data);
        }
        if ("PUT".equals(request.method)) {
            if (!dj.getString("account").equals(GATEWAYS.get(lock.getIntValue("gateway_user_id")).getString("account"))) {
                return platform(403, "没有此设备的权限", null);
            }
            String old = lock.getString("remoteSecret");
            if (old != null && !old.equals(request.param("oldRemoteSecret"))) {
                return platform(400, "原密码错误", null);
            }
            lock.put("remoteSecret", request.param("remoteSecret"));
            return platform(200, "设置成功", null);
        }
        JSONObject data = new JSONObject(true);
        data.put("remoteSecretSetted", lock.getString("remoteSecret") != null);
        return platform(200, "成功", data);
    }

    private static JSONObject platform(int status, String msg, JSONObject data) {
        JSONObject answer = new JSONObject(true);
        answer.put("locale", "zh_CN");
        answer.put("status", status);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
