// Part of the backends' stand-in (see LocalServer): managing the devices of Scenes. Lists of bound
// and unbound devices, bind, unbind, delete, rename, the custom tab's scene order and recommended
// devices, a shop's video channel order, and the right of each user of a scene (the accounts it is
// shared with) to each of its devices. An unbound device keeps in "ownerScene" the scene type it can
// be bound to again (0: any).
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceManager {

    /** "deviceId/accountId" -> devicePower (1 may use the device, 0 may not; 1 when not set) */
    static final Map<String, Integer> POWERS = new LinkedHashMap<>();

    private DeviceManager() {
    }

    static void reset() {
        POWERS.clear();
    }

    /** The scene's owner shares it with an account (made when missing, with the first account's password) as a user. */
    public static JSONObject share(JSONObject scene, String phone, String nickName) {
        synchronized (Store.class) {
            JSONObject account = Accounts.byPhone(phone);
            if (account == null) {
                account = Accounts.create(phone, Accounts.FIRST_PASSWORD, nickName);
            }
            return Scenes.share(scene, account, 3);
        }
    }

    /** 1 when the user may use the device, else 0. */
    private static int power(JSONObject device, JSONObject member) {
        return POWERS.getOrDefault(device.getIntValue("deviceId") + "/" + member.getIntValue("accountId"), 1);
    }

    static void register() {
        LocalServer.route("/eapp/deviceManage/v4.0/listDevice.do", request -> list(request, 0, null));
        LocalServer.route("/home/home/device/v4.0/listDevice.do", request -> list(request, Scenes.HOME, "homeId"));
        LocalServer.route("/cars/car/device/v4.0/devices.do", request -> list(request, Scenes.CAR, "carId"));
        LocalServer.route("/shop/device/v4.0/listDevice.do", request -> list(request, Scenes.SHOP, "shopId"));
        LocalServer.route("/home/home/device/v4.0/bind.do", request -> bind(request, Scenes.HOME, "homeId"));
        LocalServer.route("/cars/car/sceneDevice/v4.0/bind.do", request -> bind(request, Scenes.CAR, "carId"));
        LocalServer.route("/shop/device/v4.0/bind.do", request -> bind(request, Scenes.SHOP, "shopId"));
        LocalServer.route("/home/home/device/v4.0/unbind.do", request -> unbind(request, Scenes.HOME, "homeId"));
        LocalServer.route("/cars/car/sceneDevice/v4.0/unBind.do", request -> unbind(request, Scenes.CAR, null));
        LocalServer.route("/shop/device/v4.0/unbind.do", request -> unbind(request, Scenes.SHOP, "shopId"));
        LocalServer.route("/home/home/device/v4.0/del.do", request -> delete(request, Scenes.HOME));
        LocalServer.route("/cars/car/device/v4.0/delete.do", request -> delete(request, Scenes.CAR));
        LocalServer.route("/shop/device/v4.0/del.do", request -> delete(request, Scenes.SHOP));
        LocalServer.route("/home/home/device/v4.0/updateDevice.do", request -> rename(request, "deviceName", "deviceId"));
        LocalServer.route("/cars/car/device/v4.0/update.do", request -> rename(request, "name", "id"));
        LocalServer.route("/shop/device/v4.0/updateDevice.do", request -> rename(request, "deviceName", "deviceId"));
        LocalServer.route("/eapp/sceneManage/v4.0/listSceneAndDevice.do", DeviceManager::sortList);
        LocalServer.route("/eapp/sceneManage/v4.0/configRecommendDevice.do", DeviceManager::sortSave);
        LocalServer.route("/shop/device/v4.0/listVideoChannals.do", DeviceManager::channels);
        LocalServer.route("/shop/device/v4.0/sortVideoChannals.do", DeviceManager::sortChannels);
        LocalServer.route("/home/home/device/v4.0/listDevicePower.do", request -> powers(request, Scenes.HOME, "homeId"));
        LocalServer.route("/shop/device/v4.0/listDevicePower.do", request -> powers(request, Scenes.SHOP, "shopId"));
        LocalServer.route("/home/home/device/v4.0/editDevicePower.do", DeviceManager::editPower);
        LocalServer.route("/shop/device/v4.0/editDevicePower.do", DeviceManager::editPower);
    }

    private static JSONObject sceneById(int sceneId) {
        for (JSONObject scene : Scenes.SCENES) {
            if (scene.getIntValue("sceneId") == sceneId) {
                return scene;
            }
        }
        return null;
    }

    /** The scene type of the device's scene, or for an unbound device the one it can be bound to. */
    private static int sceneTypeOf(JSONObject device) {
        JSONObject scene = sceneById(device.getIntValue("sceneId"));
        return scene != null ? scene.getIntValue("sceneType") : device.getIntValue("ownerScene");
    }

    private static JSONObject own(JSONObject account, int deviceId) {
        for (JSONObject device : Scenes.devicesOfAccount(account)) {
            if (device.getIntValue("deviceId") == deviceId) {
                return device;
            }
        }
        return null;
    }

    /** A device as the app's EquipmentModel reads it. */
    private static JSONObject listed(JSONObject device) {
        JSONObject shown = new JSONObject(true);
        shown.putAll(device);
        shown.remove("accountId");
        shown.remove("channels");
        shown.put("id", device.get("deviceId"));
        shown.put("sceneType", sceneTypeOf(device));
        shown.put("ownerScene", sceneTypeOf(device));
        shown.put("deviceTypeName", DeviceAdd.typeName(device.getIntValue("deviceType")));
        // a gateway lock's hardware sign, which its delete sends to the gateway
        if (device.getJSONObject("hGatewayDevice") != null) {
            shown.put("accessSign", device.getJSONObject("hGatewayDevice").getString("accessSign"));
        }
        return shown;
    }

    private static JSONObject done(String message) {
        JSONObject answer = Answers.ok();
        answer.put("error", message);
        return answer;
    }

    /** All the account's devices (sceneType 0) or one scene's, bound (isBind 1) or the unbound ones that fit it. */
    private static Object list(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        boolean bound = request.intParam("isBind", 0) == 1;
        JSONObject scene = null;
        if (sceneType != 0) {
            scene = Scenes.scene(account, sceneType, request.intParam(idParam, 0));
            if (scene == null) {
                return Answers.error(-1, "场景不存在");
            }
        }
        JSONArray result = new JSONArray();
        for (JSONObject device : Scenes.devicesOfAccount(account)) {
            int sceneId = device.getIntValue("sceneId");
            if ((sceneId > 0) != bound) {
                continue;
            }
            if (scene != null && (bound ? sceneId != scene.getIntValue("sceneId")
                    : sceneTypeOf(device) != 0 && sceneTypeOf(device) != sceneType)) {
                continue;
            }
            result.add(listed(device));
        }
        return Answers.ok("result", result);
    }

    private static Object bind(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject scene = Scenes.scene(account, sceneType, request.intParam(idParam, 0));
        JSONObject device = own(account, request.intParam("deviceId", 0));
        if (scene == null || device == null) {
            return Answers.error(-1, scene == null ? "场景不存在" : "设备不存在");
        }
        if (device.getIntValue("sceneId") > 0) {
            return Answers.error(-1, "设备已绑定场景");
        }
        if (sceneTypeOf(device) != 0 && sceneTypeOf(device) != sceneType) {
            return Answers.error(-1, "该设备不能绑定到此场景");
        }
        device.put("sceneId", scene.getIntValue("sceneId"));
        return done("绑定成功");
    }

    private static Object unbind(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject device = own(account, request.intParam("deviceId", 0));
        JSONObject scene = device == null ? null : sceneById(device.getIntValue("sceneId"));
        if (scene == null || scene.getIntValue("sceneType") != sceneType
                || idParam != null && request.intParam(idParam, 0) != scene.getIntValue("sceneId")) {
            return Answers.error(-1, "设备未绑定此场景");
        }
        device.put("ownerScene", sceneType);
        device.put("sceneId", 0);
        return done("解绑成功");
    }

    private static Object delete(Request request, int sceneType) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject device = own(account, request.intParam("deviceId", 0));
        if (device == null || sceneTypeOf(device) != 0 && sceneTypeOf(device) != sceneType) {
            return Answers.error(-1, "设备不存在");
        }
        Scenes.DEVICES.remove(device);
        POWERS.keySet().removeIf(key -> key.startsWith(device.getIntValue("deviceId") + "/"));
        return done("删除成功");
    }

    private static Object rename(Request request, String nameParam, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        String name = request.param(nameParam) == null ? "" : request.param(nameParam).trim();
        JSONObject device = own(account, request.intParam(idParam, 0));
        if (device == null || name.isEmpty()) {
            return Answers.error(-1, device == null ? "设备不存在" : "设备名称不能为空");
        }
        device.put("deviceName", name);
        return done("修改成功");
    }

    // ---- the custom tab's order: scenes per type in the order of SCENES, devices marked recommended

    private static final String[] SORT_LISTS = {"shopList", "carList", "homeList"};

    private static List<JSONObject> boundTo(JSONObject scene) {
        List<JSONObject> devices = new ArrayList<>();
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("sceneId") == scene.getIntValue("sceneId")) {
                devices.add(device);
            }
        }
        return devices;
    }

    private static Object sortList(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject result = new JSONObject(true);
        for (int type = Scenes.SHOP; type <= Scenes.HOME; type++) {
            JSONArray scenes = new JSONArray();
            for (JSONObject scene : Scenes.of(account, type)) {
                JSONObject item = new JSONObject(true);
                item.put("sceneId", scene.getString("sceneId"));
                item.put("sceneName", scene.getString("sceneName"));
                item.put("sceneType", String.valueOf(type));
                item.put("shopNo", scene.getString("shopNo"));
                JSONArray devices = new JSONArray();
                for (JSONObject device : boundTo(scene)) {
                    JSONObject shown = new JSONObject(true);
                    shown.put("deviceName", device.getString("deviceName"));
                    shown.put("isRecommend", device.containsKey("isRecommend") ? device.getIntValue("isRecommend") : 1);
                    devices.add(shown);
                }
                item.put("deviceList", devices);
                scenes.add(item);
            }
            result.put(SORT_LISTS[type - 1], scenes);
        }
        return Answers.ok("result", result);
    }

    /** indexVO: the lists as listSceneAndDevice gives them, in the new order, with the devices' marks. */
    private static Object sortSave(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject index = JSON.parseObject(request.param("indexVO"));
        for (int type = Scenes.SHOP; type <= Scenes.HOME; type++) {
            JSONArray items = index == null ? null : index.getJSONArray(SORT_LISTS[type - 1]);
            if (items == null) {
                continue;
            }
            List<JSONObject> scenes = Scenes.of(account, type);
            List<JSONObject> ordered = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                for (JSONObject scene : scenes) {
                    if (scene.getIntValue("sceneId") == item.getIntValue("sceneId") && !ordered.contains(scene)) {
                        ordered.add(scene);
                        // the devices come in the order listSceneAndDevice gave them
                        List<JSONObject> devices = boundTo(scene);
                        JSONArray marks = item.getJSONArray("deviceList");
                        for (int d = 0; marks != null && d < marks.size() && d < devices.size(); d++) {
                            devices.get(d).put("isRecommend", marks.getJSONObject(d).getIntValue("isRecommend"));
                        }
                    }
                }
            }
            for (JSONObject scene : scenes) {
                if (!ordered.contains(scene)) {
                    ordered.add(scene);
                }
            }
            // the account's scenes of the type take their places in SCENES in the new order
            int next = 0;
            for (int i = 0; i < Scenes.SCENES.size(); i++) {
                if (scenes.contains(Scenes.SCENES.get(i))) {
                    Scenes.SCENES.set(i, ordered.get(next++));
                }
            }
        }
        return done("保存成功");
    }

    // ---- a shop's video channels: the "channels" of its devices ({"deviceChannelId","installationSite",...})

    private static List<JSONObject> channelsOf(List<JSONObject> devices) {
        List<JSONObject> channels = new ArrayList<>();
        for (JSONObject device : devices) {
            JSONArray own = device.getJSONArray("channels");
            for (int i = 0; own != null && i < own.size(); i++) {
                channels.add(own.getJSONObject(i));
            }
        }
        channels.sort(Comparator.comparingInt(channel -> channel.getIntValue("channelOrder")));
        return channels;
    }

    private static Object channels(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject shop = Scenes.scene(account, Scenes.SHOP, request.intParam("shopId", 0));
        if (shop == null) {
            return Answers.error(-1, "场景不存在");
        }
        JSONArray result = new JSONArray();
        for (JSONObject channel : channelsOf(boundTo(shop))) {
            JSONObject shown = new JSONObject(true);
            shown.put("id", channel.getString("deviceChannelId"));
            shown.put("deviceChannelId", channel.getString("deviceChannelId"));
            shown.put("installationSite", channel.getString("installationSite"));
            shown.put("channelOrder", channel.getString("channelOrder"));
            shown.put("accountId", account.getString("accountId"));
            result.add(shown);
        }
        return Answers.ok("result", result);
    }

    /** deviceChannelIds: the channel ids in their new order, e.g. "5,2,9". */
    private static Object sortChannels(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        List<JSONObject> devices = Scenes.devicesOfAccount(account);
        List<JSONObject> channels = channelsOf(devices);
        String[] ids = String.valueOf(request.param("deviceChannelIds")).split(",");
        for (int i = 0; i < ids.length; i++) {
            boolean found = false;
            for (JSONObject channel : channels) {
                if (ids[i].trim().equals(channel.getString("deviceChannelId"))) {
                    channel.put("channelOrder", i + 1);
                    found = true;
                }
            }
            if (!found) {
                return Answers.error(-1, "通道不存在");
            }
        }
        // each device plays its channels in that order
        for (JSONObject device : devices) {
            JSONArray own = device.getJSONArray("channels");
            if (own != null) {
                own.sort(Comparator.comparingInt(channel -> ((JSONObject) channel).getIntValue("channelOrder")));
            }
        }
        return done("保存成功");
    }

    // ---- the users of a scene and their right to one of its devices

    /** The accounts the scene is shared with: its entries of other accounts in SCENES. */
    static List<JSONObject> users(JSONObject scene) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject entry : Scenes.SCENES) {
            if (entry.getIntValue("sceneId") == scene.getIntValue("sceneId") && entry.getIntValue("accountId") != scene.getIntValue("accountId")) {
                users.add(entry);
            }
        }
        return users;
    }

    private static Object powers(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject scene = Scenes.scene(account, sceneType, request.intParam(idParam, 0));
        JSONObject device = own(account, request.intParam("deviceId", 0));
        if (scene == null || scene.getIntValue("accountType") != 1 || device == null
                || device.getIntValue("sceneId") != scene.getIntValue("sceneId")) {
            return Answers.error(-1, "没有此设备的权限");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject member : users(scene)) {
            JSONObject user = Accounts.ACCOUNTS.get(member.getInteger("accountId"));
            JSONObject row = new JSONObject(true);
            // one entry per user: its id is the user's account id
            row.put("id", member.get("accountId"));
            row.put("accountId", member.get("accountId"));
            row.put("deviceId", device.get("deviceId"));
            row.put("deviceType", device.get("deviceType"));
            row.put("devicePower", power(device, member));
            row.put("nickName", user.getString("nickName"));
            row.put("phone", user.getString("phone"));
            row.put("headImage", user.getString("headImage"));
            row.put("type", member.get("accountType"));
            rows.add(row);
        }
        return page(request, rows);
    }

    /** The asked page (pageIndex from 1, pageSize) of the rows under "list", with their "total". */
    static JSONObject page(Request request, JSONArray rows) {
        int size = Math.max(1, request.intParam("pageSize", 20));
        int from = Math.min(rows.size(), (Math.max(1, request.intParam("pageIndex", 1)) - 1) * size);
        JSONObject answer = Answers.ok("list", new JSONArray(rows.subList(from, Math.min(rows.size(), from + size))));
        answer.put("total", rows.size());
        return answer;
    }

    private static Object editPower(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject device = own(account, request.intParam("deviceId", 0));
        JSONObject scene = device == null ? null : sceneById(device.getIntValue("sceneId"));
        // the entry's id is the user's account id
        int user = request.intParam("accountId", 0);
        if (scene != null && scene.getIntValue("accountType") == 1 && request.intParam("id", 0) == user) {
            for (JSONObject member : users(scene)) {
                if (member.getIntValue("accountId") == user) {
                    POWERS.put(device.getIntValue("deviceId") + "/" + user, request.intParam("devicePower", 0) == 1 ? 1 : 0);
                    return done("设置成功");
                }
            }
        }
        return Answers.error(-1, "没有此设备的权限");
    }
}
