// Part of the backends' stand-in (see LocalServer): creating, showing, editing, making default
// and deleting the scenes kept in Scenes (a home with its region, a car with its plate, model and
// fuel, a shop with its address and leader), the scene kinds offered for creation, the district
// cascade of the home form, and linking a device to a home.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SceneAdmin {

    /** the scene kinds the app offers for creation, by scene type (1 shop, 2 car, 3 home) */
    private static final String[] KINDS = {"店铺", "车辆", "家庭"};
    /** the car fields of the app's CarJson */
    private static final String[] CAR_FIELDS = {"card", "logo", "brand", "type", "fuel"};

    private SceneAdmin() {
    }

    static void register() {
        LocalServer.route("/shield/sceneManage/listMySence.do", SceneAdmin::kinds);
        LocalServer.route("/shield/sceneManage/addScene.do", SceneAdmin::addScene);
        LocalServer.route("/home/home/scene/v4.0/save.do", SceneAdmin::saveHome);
        LocalServer.route("/shop/scene/v4.0/save.do", SceneAdmin::saveShop);
        LocalServer.route("/shield/sceneManage/getEntityDetail.do", SceneAdmin::carDetail);
        LocalServer.route("/shield/sceneManage/editScene.do", SceneAdmin::editCar);
        LocalServer.route("/eapp/sceneManage/v4.0/listManageScene.do", Scenes::customOverview);
        LocalServer.route("/home/home/scene/v4.0/del.do", request -> delete(request, Scenes.HOME, "id"));
        LocalServer.route("/cars/car/scene/v4.0/delete.do", request -> delete(request, Scenes.CAR, "id"));
        LocalServer.route("/cars/common/car/del.do", request -> delete(request, Scenes.CAR, "id"));
        LocalServer.route("/shop/scene/v4.0/del.do", request -> delete(request, Scenes.SHOP, "shopId"));
        LocalServer.route("/home/home/scene/v4.0/updateDefault.do", request -> setDefault(request, Scenes.HOME, "id"));
        LocalServer.route("/cars/car/scene/v4.0/setDefault.do", request -> setDefault(request, Scenes.CAR, "carId"));
        LocalServer.route("/shop/scene/v4.0/setDefault.do", request -> setDefault(request, Scenes.SHOP, "shopId"));
        LocalServer.route("/shop/scene/v4.0/view.do", SceneAdmin::viewShop);
        LocalServer.route("/shop/scene/v4.0/edit.do", SceneAdmin::editShop);
        LocalServer.route("/shield/district/listByParentId.json", SceneAdmin::districts);
        LocalServer.route("/home/common/home/listMyHome.do", SceneAdmin::myHomes);
        LocalServer.route("/home/home/device/bandHome.do", SceneAdmin::bindHome);
        LocalServer.route("/home/common/personalManagement/dj/sharePower.do", SceneAdmin::sharePower);
    }

    private static Object kinds(Request request) {
        if (Accounts.of(request) == null) {
            return Accounts.expired();
        }
        JSONArray kinds = new JSONArray();
        for (int type = Scenes.SHOP; type <= Scenes.HOME; type++) {
            JSONObject kind = new JSONObject(true);
            kind.put("sceneType", type);
            kind.put("sceneName", KINDS[type - 1]);
            kinds.add(kind);
        }
        JSONObject result = new JSONObject(true);
        result.put("usualList", kinds);
        return Answers.ok("result", result);
    }

    /** A car scene (type 2) from carJson, bound to the device it names when there is one. */
    private static Object addScene(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        if (request.intParam("type", 0) != Scenes.CAR || request.param("carJson") == null) {
            return Answers.error(1, "场景类型错误");
        }
        JSONObject car = JSON.parseObject(request.param("carJson"));
        if (car.getIntValue("isOnCard") == 1 && !String.valueOf(car.getString("card")).matches("\\S{2,8}")) {
            return Answers.error(1, "车牌号格式错误");
        }
        JSONObject scene = Scenes.addScene(account, Scenes.CAR, car.getString("type"));
        scene.put("isOnCard", car.getIntValue("isOnCard"));
        for (String field : CAR_FIELDS) {
            scene.put(field, car.getString(field));
        }
        carName(scene);
        String deviceId = request.param("deviceId");
        for (JSONObject device : Scenes.devicesOfAccount(account)) {
            if (deviceId != null && deviceId.equals(device.getString("deviceId"))) {
                device.put("sceneId", scene.get("sceneId"));
            }
        }
        return Answers.ok("sceneId", scene.get("sceneId"));
    }

    /** A car is named by its plate, or by its model while it has none. */
    private static void carName(JSONObject scene) {
        String card = scene.getString("card");
        scene.put("sceneName", scene.getIntValue("isOnCard") == 1 && card != null && !card.isEmpty() ? card : scene.getString("type"));
    }

    private static Object saveHome(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        String name = request.param("name");
        if (name == null || name.trim().isEmpty()) {
            return Answers.error(-1, "家庭名称不能为空");
        }
        JSONObject home = Scenes.addScene(account, Scenes.HOME, name.trim());
        for (String field : new String[]{"province", "town", "county"}) {
            home.put(field, request.intParam(field, 0));
        }
        home.put("address", request.param("address"));
        return Answers.ok("homeId", home.get("sceneId"));
    }

    private static Object saveShop(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        String name = request.param("shopName");
        if (name == null || name.trim().isEmpty()) {
            return Answers.error(-1, "店铺名称不能为空");
        }
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, name.trim());
        shop.put("shopStyle", request.intParam("shopStyle", 0));
        for (String field : new String[]{"shopAddress", "leader", "leaderPhone", "shopRemark"}) {
            shop.put(field, request.param(field));
        }
        return Answers.ok("shopId", shop.get("sceneId"));
    }

    /** The account's shop named by shopId, as the shop form reads it. */
    private static Object viewShop(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject shop = Scenes.scene(account, Scenes.SHOP, request.intParam("shopId", -1));
        if (shop == null) {
            return Answers.error(-1, "店铺不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("shopId", shop.get("sceneId"));
        result.put("shopName", shop.get("sceneName"));
        for (String field : new String[]{"shopStyle", "shopAddress", "leader", "leaderPhone", "shopRemark", "isDefault"}) {
            result.put(field, shop.get(field));
        }
        return Answers.ok("result", result);
    }

    /** The owner renames and describes the shop (for everyone it is shared with); with isDefault 1 it becomes the owner's default. */
    private static Object editShop(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject shop = Scenes.scene(account, Scenes.SHOP, request.intParam("shopId", -1));
        String name = request.param("shopName");
        if (shop == null || shop.getIntValue("accountType") != 1) {
            return Answers.error(-1, "没有该场景的权限");
        }
        if (name == null || name.trim().isEmpty()) {
            return Answers.error(-1, "店铺名称不能为空");
        }
        for (JSONObject entry : Scenes.SCENES) {
            if (entry.getIntValue("sceneId") == shop.getIntValue("sceneId")) {
                entry.put("sceneName", name.trim());
                entry.put("shopStyle", request.intParam("shopStyle", 0));
                entry.put("shopAddress", request.param("shopAddress"));
                entry.put("shopRemark", request.param("shopRemark"));
            }
        }
        if (request.intParam("isDefault", 0) == 1) {
            makeDefault(account, shop);
        }
        return Answers.ok();
    }

    /** The account's car scene named by the request, or null. */
    private static JSONObject car(JSONObject account, Request request, String idParam) {
        int id = request.intParam(idParam, 0);
        return id > 0 ? Scenes.scene(account, Scenes.CAR, id) : null;
    }

    private static Object carDetail(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject car = car(account, request, "entityId");
        if (car == null) {
            return Answers.error(1, "未查询到车辆");
        }
        JSONObject result = new JSONObject(true);
        result.put("id", car.getString("sceneId"));
        for (String field : CAR_FIELDS) {
            result.put(field, car.getString(field));
        }
        result.put("isDefaultCar", car.getIntValue("isDefault"));
        result.put("obdId", car.getString("obdId"));
        return Answers.ok("result", result);
    }

    /** Changes the fields carJson sends (null ones stay) and, with isDefault 1, makes it the default car. */
    private static Object editCar(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject car = car(account, request, "entityId");
        if (car == null) {
            return Answers.error(1, "未查询到车辆");
        }
        JSONObject edit = JSON.parseObject(String.valueOf(request.param("carJson")));
        if (edit == null) {
            return Answers.error(1, "参数错误");
        }
        for (String field : CAR_FIELDS) {
            if (edit.getString(field) != null) {
                car.put(field, edit.getString(field));
            }
        }
        car.put("isOnCard", edit.getIntValue("isOnCard"));
        carName(car);
        if (request.intParam("isDefault", 0) == 1) {
            makeDefault(account, car);
        }
        return Answers.ok();
    }

    private static void makeDefault(JSONObject account, JSONObject scene) {
        for (JSONObject other : Scenes.of(account, scene.getIntValue("sceneType"))) {
            other.put("isDefault", other == scene ? 1 : 0);
        }
    }

    private static Object setDefault(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        // the default is the account's own choice: a scene shared with it may be its default too
        JSONObject scene = Scenes.scene(account, sceneType, request.intParam(idParam, -1));
        if (scene == null) {
            return Answers.error(-1, "场景不存在");
        }
        if (request.intParam("isDefault", 1) == 1) {
            makeDefault(account, scene);
        } else {
            scene.put("isDefault", 0);
        }
        return Answers.ok();
    }

    /** Deletes the account's own scene; its devices become unbound and the first one left becomes the default. */
    private static Object delete(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject scene = Scenes.scene(account, sceneType, request.intParam(idParam, -1));
        if (scene == null || scene.getIntValue("accountType") != 1) {
            return Answers.error(-1, "没有该场景的权限");
        }
        Scenes.SCENES.remove(scene);
        for (JSONObject device : Scenes.DEVICES) {
            if (device.getIntValue("sceneId") == scene.getIntValue("sceneId")) {
                device.put("sceneId", 0);
            }
        }
        if (scene.getIntValue("isDefault") == 1 && !Scenes.of(account, sceneType).isEmpty()) {
            Scenes.of(account, sceneType).get(0).put("isDefault", 1);
        }
        return Answers.ok();
    }

    /** The regions under parentId (1: the provinces), from the region tree of the address pickers. */
    private static Object districts(Request request) {
        int parent = request.intParam("parentId", 1);
        JSONArray list = new JSONArray();
        for (Object[] region : Mine.REGIONS) {
            if ((Integer) region[1] == parent) {
                JSONObject item = new JSONObject(true);
                item.put("id", region[0]);
                item.put("name", region[2]);
                list.add(item);
            }
        }
        return Answers.ok("result", list);
    }

    private static Object myHomes(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONArray homes = new JSONArray();
        for (JSONObject home : Scenes.of(account, Scenes.HOME)) {
            JSONObject item = new JSONObject(true);
            item.put("id", home.get("sceneId"));
            item.put("name", home.get("sceneName"));
            for (String field : new String[]{"province", "town", "county", "address", "isDefault"}) {
                item.put(field, home.get(field));
            }
            homes.add(item);
        }
        return Answers.ok("result", homes);
    }

    /** Binds the account's device (by id or serial number) to one of its homes. */
    private static Object bindHome(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject home = Scenes.scene(account, Scenes.HOME, request.intParam("homeId", -1));
        if (home == null) {
            return Answers.error(-1, "家庭不存在");
        }
        String deviceId = String.valueOf(request.param("deviceId"));
        for (JSONObject device : Scenes.devicesOfAccount(account)) {
            if (deviceId.equals(device.getString("deviceId")) || deviceId.equals(device.getString("serialNo"))) {
                device.put("sceneId", home.get("sceneId"));
                return Answers.ok();
            }
        }
        return Answers.error(-1, "设备不存在");
    }

    /** Shares the account's DJ lock rights (deviceType 10) with the home it owns. */
    private static Object sharePower(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject home = Scenes.scene(account, Scenes.HOME, request.intParam("homeId", -1));
        if (home == null) {
            return Answers.error(-1, "家庭不存在");
        }
        home.put("sharedDeviceType", request.intParam("deviceType", 0));
        return Answers.ok();
    }
}
