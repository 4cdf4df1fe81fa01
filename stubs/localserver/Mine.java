// Part of the backends' stand-in (see LocalServer): the mine tab's endpoints: the account's profile
// (modifyAccount), the region tree of the address picker, invite records (an account registered
// from a friend's invite page carries the friend's phone, invitePhone, and is listed in the
// friend's records) and the help centre's questions.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class Mine {

    /** {regionId, parentId, regionName}; the top level hangs under 1 */
    static final Object[][] REGIONS = {
            {11, 1, "北京市"}, {1101, 11, "市辖区"}, {110101, 1101, "东城区"}, {110108, 1101, "海淀区"},
            {44, 1, "广东省"}, {4401, 44, "广州市"}, {440106, 4401, "天河区"}, {4403, 44, "深圳市"},
            {440304, 4403, "福田区"}, {440305, 4403, "南山区"},
    };

    /** the help centre's questions and answers */
    private static final String[][] QUESTIONS = {
            {"如何添加设备？", "在物联页点右上角的加号，按设备类型选择后照提示操作。"},
            {"忘记密码怎么办？", "在登录页点“忘记密码”，用注册手机号收验证码后重设。"},
    };

    private Mine() {
    }

    static void register() {
        LocalServer.route("/account/accountManager/modifyAccount.do", Mine::modify);
        LocalServer.route("/common/regionManager/queryRegion.json", Mine::regions);
        LocalServer.route("/account/accountManager/queryInvited.do", Mine::invited);
        LocalServer.route("/account/accountManager/createAccount.json", Mine::register);
        LocalServer.route("/group/app/answer/question/v4.0/list.do", request -> {
            JSONArray result = new JSONArray();
            for (String[] qa : QUESTIONS) {
                JSONObject item = new JSONObject(true);
                item.put("question", qa[0]);
                item.put("answer", qa[1]);
                result.add(item);
            }
            return Answers.ok("result", result);
        });
    }

    /** Changes the fields it is sent of the account it names. */
    private static Object modify(Request request) throws ParseException {
        JSONObject account = Accounts.ACCOUNTS.get(request.intParam("accountId", -1));
        if (account == null) {
            return Answers.error(1, "账号不存在");
        }
        for (String field : new String[]{"nickName", "headImage", "address"}) {
            if (request.param(field) != null) {
                account.put(field, request.param(field));
            }
        }
        for (String field : new String[]{"sex", "marriage", "culture", "regionId"}) {
            if (request.param(field) != null) {
                account.put(field, request.intParam(field, -1));
            }
        }
        if (request.param("_birthday") != null) {
            account.put("birthday", new SimpleDateFormat("yyyy-MM-dd").parse(request.param("_birthday")).getTime());
        }
        return Answers.ok();
    }

    private static Object regions(Request request) {
        int parent = request.intParam("parentId", 1);
        JSONArray list = new JSONArray();
        for (Object[] region : REGIONS) {
            if ((Integer) region[1] == parent) {
                JSONObject item = new JSONObject(true);
                item.put("regionId", region[0]);
                item.put("regionName", region[2]);
                list.add(item);
            }
        }
        return Answers.ok("list", list);
    }

    /** The accounts that registered with the caller's phone as inviter. */
    private static Object invited(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONArray list = new JSONArray();
        for (JSONObject other : Accounts.ACCOUNTS.values()) {
            if (account.getString("phone").equals(other.getString("invitePhone"))) {
                JSONObject shown = new JSONObject(true);
                shown.putAll(other);
                shown.remove("password");
                list.add(shown);
            }
        }
        return Answers.ok("list", list);
    }

    /** Registration, as the invite page sends it: phone, password and the inviter's phone. */
    private static Object register(Request request) {
        String phone = request.param("phone");
        if (phone == null || phone.isEmpty() || request.param("password") == null) {
            return Answers.error(1, "手机号和密码不能为空");
        }
        if (Accounts.byPhone(phone) != null) {
            return Answers.error(1, "该手机号已注册");
        }
        JSONObject account = Accounts.create(phone, request.param("password"), phone);
        account.put("invitePhone", request.param("invitePhone"));
        account.put("createDate", System.currentTimeMillis());
        return Answers.ok("accountId", account.getInteger("accountId"));
    }
}
