// Part of the backends' stand-in (see LocalServer): the gateway (YSK) locks of the home host and
// their gateway's instruction endpoint (YskUrl), and the lock authorisation of every home lock, DJ
// and YSK alike: the lock's owner, the accounts and the ID cards the owner let in (a user's ID card
// counts once it passed the identity check, see Eid), and the lists the lock managers show.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class YskLocks {

    static final int YSK_LOCK = 11;
    private static final int DJ_LOCK = 10;
    /** how the gateway's instructions name a gateway: this, then its 8 digits */
    private static final String GATEWAY_PREFIX = "名欧恩机";

    /** what the owners let in: {id, deviceId, name, accountType} with accountId and phone, or with icard */
    static final List<JSONObject> GRANTS = new ArrayList<>();
    private static int nextId;

    private YskLocks() {
    }

    static void register() {
        LocalServer.route("/home/common/personalManagement/getAuthority.do", YskLocks::authority);
        LocalServer.route("/home/common/personalManagement/queryAccountAuthorizedList.do", request -> authList(request, "phone"));
        LocalServer.route("/home/common/personalManagement/queryICardAuthorizedList.do", request -> authList(request, "icard"));
        LocalServer.route("/home/common/icard/query.do", request -> {
            JSONObject account = Accounts.of(request);
            return account == null ? Accounts.expired() : Answers.ok("result", identityCard(account) == null ? 0 : 1);
        });
        LocalServer.route("/home/device/lock/queryLock.do", YskLocks::queryLock);
        LocalServer.route("/home/home/device/add.do", YskLocks::add);
        LocalServer.route("/server/send", YskLocks::gatewaySend);
    }

    static void reset() {
        GRANTS.clear();
        nextId = 1;
    }

    // ---- what a test sets up where the app has no screen for it

    /** A gateway lock of the account in the scene sceneId (0: in none): its number's first 8 digits are its gateway's. */
    public static JSONObject addLock(JSONObject account, String serialNo, String gateway, int sceneId) {
        JSONObject lock = Scenes.addDevice(account, YSK_LOCK, "智能门锁", serialNo, sceneId);
        JSONObject gatewayDevice = new JSONObject(true);
        gatewayDevice.put("accessSign", UUID.randomUUID().toString().replace("-", ""));
        // the lock manager's pages: authorisations, ID cards, records, send and manage passwords
        gatewayDevice.put("deviceFunction", "1,2,3,4,5");
        gatewayDevice.put("doorNo", serialNo);
        gatewayDevice.put("gateway", gateway);
        lock.put("gateway", gateway);
        lock.put("hGatewayDevice", gatewayDevice);
        return lock;
    }

    /** The account (made when missing, with the first account's password) joins the lock's home as a user, with no right on the lock. */
    public static JSONObject member(JSONObject lock, String phone) {
        synchronized (Store.class) {
            JSONObject account = Accounts.byPhone(phone);
            if (account == null) {
                account = Accounts.create(phone, Accounts.FIRST_PASSWORD, phone);
            }
            JSONObject home = null;
            boolean member = false;
            for (JSONObject scene : Scenes.SCENES) {
                if (scene.getIntValue("sceneId") == lock.getIntValue("sceneId")) {
                    home = scene.getIntValue("accountType") == 1 ? scene : home;
                    member |= scene.getIntValue("accountId") == account.getIntValue("accountId");
                }
            }
            if (home != null && !member) {
                Scenes.share(home, account, 3);
            }
            return account;
        }
    }

    /** The lock's owner lets another account use it; the account joins the lock's home (see member). */
    public static void grant(JSONObject lock, String phone, int accountType) {
        synchronized (Store.class) {
            JSONObject account = member(lock, phone);
            JSONObject grant = newGrant(lock, account.getString("nickName"), accountType);
            grant.put("accountId", account.getIntValue("accountId"));
            grant.put("phone", phone);
        }
    }

    /** The lock's owner lets the holder of an ID card use it. */
    public static void grantCard(JSONObject lock, String name, String cardNum, int accountType) {
        synchronized (Store.class) {
            newGrant(lock, name, accountType).put("icard", cardNum);
        }
    }

    private static JSONObject newGrant(JSONObject lock, String name, int accountType) {
        JSONObject grant = new JSONObject(true);
        grant.put("id", nextId++);
        grant.put("deviceId", lock.getIntValue("deviceId"));
        grant.put("name", name);
        grant.put("accountType", accountType);
        GRANTS.add(grant);
        return grant;
    }

    // ---- the authorisation, also used by DjLocks

    static JSONObject device(int deviceId) {
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("deviceId") == deviceId) {
                return device;
            }
        }
        return null;
    }

    /** The number of the account's ID card that passed its latest passed identity check; null without one. */
    static String identityCard(JSONObject account) {
        String card = null;
        for (JSONObject item : Eid.ITEMS.values()) {
            if (item.getIntValue("accountId") == account.getIntValue("accountId") && "10".equals(item.getString("flowStatus"))) {
                card = item.getString("cardNum");
            }
        }
        return card;
    }

    /** 1 for the lock's owner (the account whose device it is), what the owner let the account or its checked ID card have, else 0. */
    static int accountType(JSONObject account, int deviceId) {
        JSONObject lock = device(deviceId);
        if (lock == null) {
            return 0;
        }
        if (lock.getIntValue("accountId") == account.getIntValue("accountId")) {
            return 1;
        }
        String card = identityCard(account);
        for (JSONObject grant : GRANTS) {
            if (grant.getIntValue("deviceId") == deviceId && (grant.getIntValue("accountId") == account.getIntValue("accountId")
                    || card != null && card.equals(grant.getString("icard")))) {
                return grant.getIntValue("accountType");
            }
        }
        return 0;
    }

    /** The account's role on the lock; without one, an account whose identity is unchecked is asked to check it first (-2). */
    private static Object authority(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        int type = accountType(account, request.intParam("deviceId", 0));
        if (type == 0 && identityCard(account) == null) {
            return Answers.error(-2, "请先完成身份认证，认证后可获取开锁权限");
        }
        JSONObject result = new JSONObject(true);
        result.put("accountType", type == 0 ? -1 : type);
        return Answers.ok("result", result);
    }

    /** One page of the accounts (with their phone) or the ID cards (with their number) let in, for the owner and managers. */
    private static Object authList(Request request, String kind) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        int deviceId = request.intParam("deviceId", 0);
        int type = accountType(account, deviceId);
        if (type != 1 && type != 2) {
            return Answers.error(-1, "没有此设备的权限");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject grant : GRANTS) {
            if (grant.getIntValue("deviceId") == deviceId && grant.containsKey(kind)) {
                list.add(grant);
            }
        }
        int size = Math.max(1, request.intParam("pageSize", 20));
        int from = Math.min(list.size(), (Math.max(1, request.intParam("pageIndex", 1)) - 1) * size);
        return Answers.ok("result", new JSONArray(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)))));
    }

    // ---- the gateway locks

    /** DJ locks (lockType 10) answer their DJ ids; for the others, the account's locks on the gateway of lockId (its first 8 digits). */
    private static Object queryLock(Request request) {
        if (request.intParam("lockType", 0) == DJ_LOCK) {
            return DjLocks.queryLock(request);
        }
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        String lockId = String.valueOf(request.param("lockId"));
        String gateway = lockId.length() > 8 ? lockId.substring(0, 8) : lockId;
        JSONArray locks = new JSONArray();
        for (JSONObject device : Scenes.devicesOfAccount(account)) {
            if (device.getIntValue("deviceType") == YSK_LOCK && gateway.equals(device.getString("gateway"))) {
                JSONObject lock = new JSONObject(true);
                lock.put("id", device.get("deviceId"));
                lock.put("lockName", device.get("deviceName"));
                lock.put("lockType", YSK_LOCK);
                lock.put("deviceType", YSK_LOCK);
                if (device.getIntValue("sceneId") != 0) {
                    lock.put("homeId", String.valueOf(device.get("sceneId")));
                }
                locks.add(lock);
            }
        }
        return Answers.ok("result", locks);
    }

    /** A lock added by its number: the account's, in no scene yet. */
    private static Object add(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        String serialNo = request.param("serialNo");
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("deviceType") == YSK_LOCK && device.getString("serialNo").equals(serialNo)) {
                return Answers.error(-1, "该门锁已被添加");
            }
        }
        JSONObject lock = addLock(account, serialNo, request.param("gateway"), 0);
        JSONObject answer = Answers.ok("result", lock.getIntValue("deviceId"));
        answer.put("homeCount", Scenes.of(account, Scenes.HOME).size());
        return answer;
    }

    /**
     * The gateway's instructions (a form, answered "y" done or "n" refused): KSQB clears the ID
     * cards let into the lock at the place instruct_paras names on the gateway hardware_number,
     * signed by the lock's access sign.
     */
    private static Object gatewaySend(Request request) {
        String number = request.param("hardware_number");
        String paras = request.param("instruct_paras");
        if (!"KSQB".equals(request.param("instruct_type")) || number == null || !number.startsWith(GATEWAY_PREFIX) || paras == null) {
            return "n";
        }
        String serialNo = number.substring(GATEWAY_PREFIX.length()) + paras.split("\\+")[0];
        for (JSONObject device : Scenes.DEVICES) {
            JSONObject gateway = device.getJSONObject("hGatewayDevice");
            if (device.getIntValue("deviceType") == YSK_LOCK && serialNo.equals(device.getString("serialNo"))
                    && gateway.getString("accessSign").equals(request.param("hardware_auth"))) {
                GRANTS.removeIf(grant -> grant.getIntValue("deviceId") == device.getIntValue("deviceId") && grant.containsKey("icard"));
                return "y";
            }
        }
        return "n";
    }
}
