// Part of the backends' stand-in (see LocalServer): each account's scenes (sceneType 1 shop, 2 car,
// 3 home) and devices, and the endpoints of the IoT tab that show them. A device belongs to an
// account and is bound to at most one of its scenes (sceneId 0: unbound); the scene lists the
// devices bound to it, in the order of DEVICES. A scene shared with another account is listed for
// it too: one more entry with the same sceneId, that account and its rights there.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Scenes {

    public static final int SHOP = 1;
    public static final int CAR = 2;
    public static final int HOME = 3;

    /** every scene: {"sceneId","sceneName","sceneType","accountId","accountType","isDefault",...} */
    public static final List<JSONObject> SCENES = new ArrayList<>();
    /** every device: {"deviceId","deviceName","deviceType","serialNo","accountId","sceneId","createDate",...} */
    public static final List<JSONObject> DEVICES = new ArrayList<>();
    private static int nextSceneId;
    private static int nextDeviceId;

    private Scenes() {
    }

    static void reset() {
        SCENES.clear();
        DEVICES.clear();
        nextSceneId = 1;
        nextDeviceId = 1;
    }

    /** A new scene of the account, owned by it (accountType 1); the account's first of a type is its default. */
    public static JSONObject addScene(JSONObject account, int sceneType, String name) {
        JSONObject scene = new JSONObject(true);
        scene.put("sceneId", nextSceneId++);
        scene.put("sceneName", name);
        scene.put("sceneType", sceneType);
        scene.put("accountId", account.getIntValue("accountId"));
        scene.put("accountType", 1);
        scene.put("isDefault", of(account, sceneType).isEmpty() ? 1 : 0);
        SCENES.add(scene);
        return scene;
    }

    /** A new device of the account, bound to the scene sceneId (0: unbound). */
    public static JSONObject addDevice(JSONObject account, int deviceType, String name, String serialNo, int sceneId) {
        JSONObject device = new JSONObject(true);
        device.put("deviceId", nextDeviceId++);
        device.put("deviceName", name);
        device.put("deviceType", deviceType);
        device.put("serialNo", serialNo);
        device.put("accountId", account.getIntValue("accountId"));
        device.put("sceneId", sceneId);
        device.put("createDate", System.currentTimeMillis());
        DEVICES.add(device);
        return device;
    }

    /** The account joins another account's scene with its rights there (accountType 2 manager, 3 user). */
    public static JSONObject share(JSONObject scene, JSONObject account, int accountType) {
        JSONObject member = new JSONObject(true);
        member.putAll(scene);
        member.put("accountId", account.getIntValue("accountId"));
        member.put("accountType", accountType);
        member.put("isDefault", of(account, scene.getIntValue("sceneType")).isEmpty() ? 1 : 0);
        SCENES.add(member);
        return member;
    }

    /** The account's scenes of a type, in the order they were made. */
    public static List<JSONObject> of(JSONObject account, int sceneType) {
        List<JSONObject> scenes = new ArrayList<>();
        for (JSONObject scene : SCENES) {
            if (scene.getIntValue("accountId") == account.getIntValue("accountId") && scene.getIntValue("sceneType") == sceneType) {
                scenes.add(scene);
            }
        }
        return scenes;
    }

    /** The account's scene of that type and id; for an id of 0 or less, its default one, else its first. */
    public static JSONObject scene(JSONObject account, int sceneType, int sceneId) {
        List<JSONObject> scenes = of(account, sceneType);
        for (JSONObject scene : scenes) {
            if (sceneId > 0 ? scene.getIntValue("sceneId") == sceneId : scene.getIntValue("isDefault") == 1) {
                return scene;
            }
        }
        return sceneId > 0 || scenes.isEmpty() ? null : scenes.get(0);
    }

    /**
     * The devices bound to the scene, each with the scene's ids and rights as the app's device beans
     * read them; a car's OBD box with the car's last trip (CarRecords.live), which its row shows.
     */
    public static JSONArray devicesOf(JSONObject scene) {
        JSONArray devices = new JSONArray();
        for (JSONObject device : DEVICES) {
            if (device.getIntValue("sceneId") == scene.getIntValue("sceneId")) {
                JSONObject shown = new JSONObject(true);
                shown.putAll(device);
                shown.put("id", device.get("deviceId"));
                shown.put("homeId", scene.get("sceneId"));
                // the scene's owner (accountType 1) may operate and manage its devices
                shown.putIfAbsent("isCanOper", scene.getIntValue("accountType") == 1 ? 1 : 0);
                shown.putIfAbsent("isManager", scene.getIntValue("accountType") == 1);
                if (device.getIntValue("deviceType") == CarRecords.OBD && scene.getIntValue("sceneType") == CAR) {
                    shown.putAll(CarRecords.live(scene));
                }
                devices.add(shown);
            }
        }
        return devices;
    }

    /** The account's devices, bound or not. */
    public static List<JSONObject> devicesOfAccount(JSONObject account) {
        List<JSONObject> devices = new ArrayList<>();
        for (JSONObject device : DEVICES) {
            if (device.getIntValue("accountId") == account.getIntValue("accountId")) {
                devices.add(device);
            }
        }
        return devices;
    }

    static void register() {
        LocalServer.route("/eapp/sceneManage/v4.0/getIndexData.do", Scenes::customOverview);
        LocalServer.route("/home/home/scene/v4.0/getIndexData.do", request -> home(request, "homeId"));
        LocalServer.route("/home/home/scene/v4.0/view.do", request -> home(request, "id"));
        LocalServer.route("/cars/car/scene/v4.0/view.do", request -> page(request, CAR, "id", "carList"));
        LocalServer.route("/shop/scene/v4.0/getIndexData.do", request -> page(request, SHOP, "shopId", "shopList"));
    }

    /** A scene as the custom overview and the scene pages list it, with its devices. */
    private static JSONObject withDevices(JSONObject scene) {
        JSONObject shown = new JSONObject(true);
        shown.putAll(scene);
        shown.remove("accountId");
        shown.put("deviceDatas", devicesOf(scene));
        return shown;
    }

    /** The account's scenes of a type as the scene lists of the app read them (home, car and shop lists). */
    private static JSONArray listOf(JSONObject account, int sceneType) {
        JSONArray list = new JSONArray();
        for (JSONObject scene : of(account, sceneType)) {
            JSONObject item = new JSONObject(true);
            item.putAll(scene);
            item.remove("accountId");
            item.put("id", scene.get("sceneId"));
            item.put("name", scene.get("sceneName"));
            item.putIfAbsent("card", scene.get("sceneName"));
            item.put("deviceCount", devicesOf(scene).size());
            list.add(item);
        }
        return list;
    }

    /** The account's overview of all its scenes and devices, for the custom tab. */
    static Object customOverview(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject result = new JSONObject(true);
        int devices = devicesOfAccount(account).size();
        result.put("isBind", devices > 0 ? 1 : 0);
        result.put("deviceCount", devices);
        String[] lists = {"shopCount", "shopList", "carCount", "carList", "homeCount", "homeList"};
        for (int type = SHOP; type <= HOME; type++) {
            JSONArray scenes = new JSONArray();
            for (JSONObject scene : of(account, type)) {
                scenes.add(withDevices(scene));
            }
            result.put(lists[2 * type - 2], scenes.size());
            result.put(lists[2 * type - 1], scenes);
        }
        return Answers.ok("result", result);
    }

    /** One home (the asked one, else the default) with its devices, and the list of the account's homes. */
    private static Object home(Request request, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject answer = Answers.ok();
        JSONObject home = scene(account, HOME, request.intParam(idParam, 0));
        if (home != null) {
            JSONObject result = new JSONObject(true);
            result.put("id", home.get("sceneId"));
            result.put("name", home.get("sceneName"));
            result.put("accountType", home.get("accountType"));
            answer.put("result", result);
            answer.put("dataList", devicesOf(home));
        }
        answer.put("homeList", listOf(account, HOME));
        return answer;
    }

    /** One car or shop scene (the asked one, else the default) with its devices, and the account's scenes of that type. */
    private static Object page(Request request, int sceneType, String idParam, String listName) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject answer = Answers.ok();
        JSONObject scene = scene(account, sceneType, request.intParam(idParam, 0));
        if (scene != null) {
            answer.put("result", withDevices(scene));
        }
        answer.put(listName, listOf(account, sceneType));
        return answer;
    }
}
