// Part of the backends' stand-in (see LocalServer): the users of a home or shop (the accounts its
// owner shared it with, see Scenes.share), as the user manager lists and removes them. Each sharing
// entry gets a "memberId" when first listed: the home list's "id", the shop list's "accountShopId".
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SceneUsers {

    private static int nextMemberId;

    private SceneUsers() {
    }

    static void reset() {
        nextMemberId = 1;
    }

    static void register() {
        LocalServer.route("/home/home/customer/v4.0/list.do", request -> list(request, Scenes.HOME, "id"));
        LocalServer.route("/shop/customer/v4.0/list.do", request -> list(request, Scenes.SHOP, "shopId"));
        LocalServer.route("/home/home/customer/v4.0/del.do", request -> delete(request, Scenes.HOME, "id"));
        LocalServer.route("/shop/customer/v4.0/del.do", request -> delete(request, Scenes.SHOP, "accountShopId"));
    }

    private static Object list(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject scene = Scenes.scene(account, sceneType, request.intParam(idParam, 0));
        if (scene == null || scene.getIntValue("accountType") != 1) {
            return Answers.error(-1, "没有权限");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject member : DeviceManager.users(scene)) {
            if (!member.containsKey("memberId")) {
                member.put("memberId", nextMemberId++);
            }
            JSONObject user = Accounts.ACCOUNTS.get(member.getInteger("accountId"));
            JSONObject row = new JSONObject(true);
            row.put(sceneType == Scenes.HOME ? "id" : "accountShopId", member.get("memberId"));
            row.put("accountId", member.get("accountId"));
            row.put(sceneType == Scenes.HOME ? "accountType" : "type", member.get("accountType"));
            row.put(sceneType == Scenes.HOME ? "name" : "nickName", user.getString("nickName"));
            row.put("phone", user.getString("phone"));
            row.put("headImage", user.getString("headImage"));
            row.put(sceneType == Scenes.HOME ? "homeId" : "shopId", scene.get("sceneId"));
            rows.add(row);
        }
        return DeviceManager.page(request, rows);
    }

    /** The owner of the member's scene takes the scene from it, with its rights to the scene's devices. */
    private static Object delete(Request request, int sceneType, String idParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        int memberId = request.intParam(idParam, 0);
        for (JSONObject member : Scenes.SCENES) {
            JSONObject scene = Scenes.scene(account, sceneType, member.getIntValue("sceneId"));
            if (memberId > 0 && member.getIntValue("memberId") == memberId && scene != null && scene.getIntValue("accountType") == 1
                    && (sceneType == Scenes.SHOP || member.getIntValue("accountId") == request.intParam("accountId", 0))) {
                Scenes.SCENES.remove(member);
                for (JSONObject device : Scenes.DEVICES) {
                    if (device.getIntValue("sceneId") == scene.getIntValue("sceneId")) {
                        DeviceManager.POWERS.remove(device.getIntValue("deviceId") + "/" + member.getIntValue("accountId"));
                    }
                }
                JSONObject answer = Answers.ok();
                answer.put("error", "删除成功");
                return answer;
            }
        }
        return Answers.error(-1, "用户不存在");
    }
}
