// Part of the backends' stand-in (see LocalServer): the accounts, their sessions and the account
// endpoints of the account host. It starts with one account (FIRST_PHONE, FIRST_PASSWORD).
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Accounts {

    public static final String FIRST_PHONE = "13800000000";
    public static final String FIRST_PASSWORD = "123456";

    /** accountId -> account, as the app's User.AccountBean reads it */
    static final Map<Integer, JSONObject> ACCOUNTS = new LinkedHashMap<>();
    /** sessionId -> accountId */
    static final Map<String, Integer> SESSIONS = new LinkedHashMap<>();
    private static int nextId;

    private Accounts() {
    }

    static void reset() {
        ACCOUNTS.clear();
        SESSIONS.clear();
        nextId = 1;
        create(FIRST_PHONE, FIRST_PASSWORD, "管家用户");
    }

    static JSONObject create(String phone, String password, String nickName) {
        JSONObject account = new JSONObject(true);
        account.put("accountId", nextId++);
        account.put("phone", phone);
        account.put("password", password);
        account.put("nickName", nickName);
        account.put("name", nickName);
        account.put("sex", -1);
        account.put("marriage", -1);
        account.put("culture", -1);
        ACCOUNTS.put(account.getInteger("accountId"), account);
        return account;
    }

    public static JSONObject byPhone(String phone) {
        for (JSONObject account : ACCOUNTS.values()) {
            if (account.getString("phone").equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /** The account of the request's session, or null when it has none or it has expired. */
    public static JSONObject of(Request request) {
        Integer id = SESSIONS.get(request.sessionId());
        return id == null ? null : ACCOUNTS.get(id);
    }

    /** The answer to a request whose session is missing or expired. */
    public static JSONObject expired() {
        return Answers.error(300, "请登录后再操作");
    }

    /** Ends every session of the account, as a log in elsewhere does. */
    public static void expireSessions() {
        SESSIONS.clear();
    }

    static void register() {
        LocalServer.route("/account/accountManager/loginNew.json", Accounts::login);
        LocalServer.route("/account/accountManager/keepLogin.json", request -> {
            JSONObject account = of(request);
            return account == null ? expired() : loggedIn(request.sessionId(), account);
        });
    }

    private static Object login(Request request) {
        JSONObject account = byPhone(String.valueOf(request.param("phone")));
        if (account == null) {
            return Answers.error(1, "账号不存在");
        }
        if (!account.getString("password").equals(request.param("password"))) {
            return Answers.error(1, "密码错误");
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(sessionId, account.getInteger("accountId"));
        request.answerSession(sessionId);
        return loggedIn(sessionId, account);
    }

    private static JSONObject loggedIn(String sessionId, JSONObject account) {
        JSONObject answer = Answers.ok();
        answer.put("sessionId", sessionId);
        JSONObject shown = new JSONObject(true);
        shown.putAll(account);
        shown.remove("password");
        answer.put("account", shown);
        return answer;
    }
}
