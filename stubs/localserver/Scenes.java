// Part of the backends' stand-in (see LocalServer): each account's scenes (sceneType 1 shop, 2 car,
// 3 home) with their devices, and the endpoints that read and change them.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Scenes {

    /** every scene: {"sceneId","sceneName","sceneType","accountId","deviceDatas":[...]} */
    static final List<JSONObject> SCENES = new ArrayList<>();

    private Scenes() {
    }

    static void reset() {
        SCENES.clear();
    }

    static List<JSONObject> of(JSONObject account, int sceneType) {
        List<JSONObject> scenes = new ArrayList<>();
        for (JSONObject scene : SCENES) {
            if (scene.getIntValue("accountId") == account.getIntValue("accountId") && scene.getIntValue("sceneType") == sceneType) {
                scenes.add(scene);
            }
        }
        return scenes;
    }

    static void register() {
        LocalServer.route("/eapp/sceneManage/v4.0/getIndexData.do", Scenes::customOverview);
    }

    /** The account's overview of all its scenes, for the custom tab. */
    private static Object customOverview(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        List<JSONObject> shops = of(account, 1);
        List<JSONObject> cars = of(account, 2);
        List<JSONObject> homes = of(account, 3);
        int devices = 0;
        for (JSONObject scene : SCENES) {
            if (scene.getIntValue("accountId") == account.getIntValue("accountId")) {
                devices += scene.getJSONArray("deviceDatas").size();
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("isBind", devices > 0 ? 1 : 0);
        result.put("shopCount", shops.size());
        result.put("homeCount", homes.size());
        result.put("carCount", cars.size());
        result.put("deviceCount", devices);
        result.put("shopList", new JSONArray(new ArrayList<Object>(shops)));
        result.put("carList", new JSONArray(new ArrayList<Object>(cars)));
        result.put("homeList", new JSONArray(new ArrayList<Object>(homes)));
        return Answers.ok("result", result);
    }
}
