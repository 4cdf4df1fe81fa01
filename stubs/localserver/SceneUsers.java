// Part of the backends' stand-in (see LocalServer): the users of a home or shop (the accounts its
// owner shared it with, see Scenes.share), as the user manager lists them, changes their rights
// and removes them, and a home's owner adds them by phone. Each sharing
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
        LocalServer.route("/home/home/customer/v4.0/edit.do", request -> edit(request, Scenes.HOME, "id", "homeId", "accountType"));
        LocalServer.route("/shop/customer/v4.0/edit.do", request -> edit(request, Scenes.SHOP, "accountShopId", "shopId", "type"));
        LocalServer.route("/home/home/customer/v4.0/save.do", SceneUsers::add);
    }

    /** The owner of the scene gives one of its users (by memberId) other rights. */
    private static Object edit(Request request, int sceneType, String idParam, String sceneParam, String rightsParam) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject scene = Scenes.scene(account, sceneType, request.intParam(sceneParam, 0));
        if (scene != null && scene.getIntValue("accountType") == 1) {
            for (JSONObject member : DeviceManager.users(scene)) {
                if (member.getIntValue("memberId") == request.intParam(idParam, 0)) {
                    member.put("accountType", request.intParam(rightsParam, 0));
                    return Answers.ok();
                }
            }
        }
        return Answers.error(-1, "用户不存在");
    }

    /** The home's owner shares it with the account of that phone (made when missing, with the first account's password), as a manager (accountType 2) or else a user. */
    private static Object add(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject home = Scenes.scene(account, Scenes.HOME, request.intParam("homeId", 0));
        String phone = request.param("phone");
        if (home == null || home.getIntValue("accountType") != 1) {
            return Answers.error(-1, "没有权限");
        }
        if (phone == null || phone.trim().isEmpty()) {
            return Answers.error(-1, "请输入手机号");
        }
        JSONObject user = Accounts.byPhone(phone.trim());
        if (user == null) {
            user = Accounts.create(phone.trim(), Accounts.FIRST_PASSWORD, phone.trim());
        } else if (Scenes.scene(user, Scenes.HOME, home.getIntValue("sceneId")) != null) {
            return Answers.error(-1, "该用户已添加");
        }
        JSONObject member = Scenes.share(home, user, request.intParam("accountType", 0) == 2 ? 2 : 3);
        member.put("memberId", nextMemberId++);
        return Answers.ok("result", new JSONObject(true).fluentPut("hHomeAccountId", member.get("memberId")));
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
