// Part of the backends' stand-in (see LocalServer): adding a device. The device types each scene
// type takes, the save of a new device (home, car and shop hosts) into Scenes' devices, and the
// applications for the devices that are installed on request (types 1 to 3, addType 0).
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class DeviceAdd {

    /** the type catalogue: {deviceType, name, ownerScene, addType (0: applied for, 1: added by its number)} */
    private static final Object[][] TYPES = {
            {1, "告警主机", Scenes.SHOP, 0}, {2, "视频监控", Scenes.SHOP, 0}, {3, "客流统计", Scenes.SHOP, 0},
            {4, "保险箱", Scenes.SHOP, 1}, {6, "OBD", Scenes.CAR, 1}, {5, "智能门锁", Scenes.HOME, 1},
            {12, "猫眼", Scenes.HOME, 1}, {13, "保险箱", Scenes.HOME, 1},
    };

    /** every application: {"accountId","nickName","deviceType","phone","address"} */
    public static final List<JSONObject> APPLICATIONS = new ArrayList<>();

    private DeviceAdd() {
    }

    static void reset() {
        APPLICATIONS.clear();
    }

    static void register() {
        LocalServer.route("/home/home/device/v4.0/listDeviceType.do", request -> Answers.ok("result", types(Scenes.HOME)));
        LocalServer.route("/shop/device/v4.0/listDeviceType.do", request -> Answers.ok("result", types(Scenes.SHOP)));
        LocalServer.route("/eapp/deviceManage/v4.0/listDeviceTypeOfScene.do",
                request -> Answers.ok("result", types(request.intParam("sceneType", 0))));
        LocalServer.route("/eapp/deviceManage/v4.0/listDeviceType.do", request -> {
            JSONObject result = new JSONObject(true);
            result.put("usualTypes", types(0));
            return Answers.ok("result", result);
        });
        LocalServer.route("/home/home/device/v4.0/save.do",
                request -> save(request, Scenes.HOME, "homeId", request.param("serialNo"), request.intParam("deviceType", 0)));
        LocalServer.route("/cars/car/device/v4.0/save.do",
                request -> save(request, Scenes.CAR, "carId", request.param("code"), request.intParam("type", 0)));
        LocalServer.route("/shop/device/v4.0/save.do",
                request -> save(request, Scenes.SHOP, "shopId", request.param("hostSerial"), request.intParam("deviceType", 0)));
        LocalServer.route("/shop/device/v4.0/apply.do", DeviceAdd::apply);
    }

    /** The types a scene type takes (all of them for 0), as the type lists read them. */
    private static JSONArray types(int sceneType) {
        JSONArray types = new JSONArray();
        for (Object[] type : TYPES) {
            if (sceneType == 0 || (int) type[2] == sceneType) {
                JSONObject shown = new JSONObject(true);
                shown.put("id", type[0]);
                shown.put("deviceType", type[0]);
                shown.put("name", type[1]);
                shown.put("ownerScene", type[2]);
                shown.put("addType", type[3]);
                types.add(shown);
            }
        }
        return types;
    }

    /** The catalogue's name of a device type, or null. */
    static String typeName(int deviceType) {
        for (Object[] type : TYPES) {
            if ((int) type[0] == deviceType) {
                return (String) type[1];
            }
        }
        return null;
    }

    private static Object[] type(int deviceType, int sceneType) {
        for (Object[] type : TYPES) {
            if ((int) type[0] == deviceType && (int) type[2] == sceneType) {
                return type;
            }
        }
        return null;
    }

    /**
     * A new device of the account under its number, bound to the scene the request names (one of
     * the account's scenes of that type) or unbound when it names none. A number is registered once
     * per device type; a Bluetooth lock is kept as its administrator sent it (KjxLocks).
     */
    private static Object save(Request request, int sceneType, String sceneParam, String serialNo, int deviceType) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        Object[] type = type(deviceType, sceneType);
        if (type == null || (int) type[3] == 0) {
            return Answers.error(1, "该设备不能直接添加");
        }
        if (serialNo == null || serialNo.trim().isEmpty()) {
            return Answers.error(1, "请输入设备编号");
        }
        int sceneId = request.intParam(sceneParam, 0);
        if (sceneId > 0 && Scenes.scene(account, sceneType, sceneId) == null) {
            return Answers.error(1, "场景不存在");
        }
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("deviceType") == deviceType && serialNo.equals(device.getString("serialNo"))) {
                return Answers.error(1, "该设备已被添加");
            }
        }
        JSONObject device = Scenes.addDevice(account, deviceType, (String) type[1], serialNo, sceneId);
        // without a scene, the device can be bound to a scene of this type later (DeviceManager)
        device.put("ownerScene", sceneType);
        if (request.param("lockJson") != null) {
            KjxLocks.keep(account, JSON.parseObject(request.param("lockJson")), device);
        }
        return Answers.ok("error", "添加成功");
    }

    private static Object apply(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject application = new JSONObject(true);
        for (String field : new String[]{"nickName", "phone", "address"}) {
            String value = request.param(field);
            if (value == null || value.trim().isEmpty()) {
                return Answers.error(1, "请填写完整的申请信息");
            }
            application.put(field, value);
        }
        Object[] type = type(request.intParam("deviceType", 0), Scenes.SHOP);
        if (type == null || (int) type[3] != 0) {
            return Answers.error(1, "该设备无需申请");
        }
        application.put("accountId", account.getIntValue("accountId"));
        application.put("deviceType", type[0]);
        APPLICATIONS.add(application);
        return Answers.ok("error", "申请已提交");
    }
}
