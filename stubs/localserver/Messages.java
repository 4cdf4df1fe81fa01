// Part of the backends' stand-in (see LocalServer): each account's message centre (msgType 1 alarm,
// 2 platform, 3 system, 4 operation) and the endpoints that page through it. Messages reach an
// account through post(), the server side's way in (alarms, notices and articles come from there).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Messages {

    /** every message, oldest first: the fields of NewMessageJson.ResultBean plus "accountId" */
    static final List<JSONObject> MESSAGES = new ArrayList<>();

    private Messages() {
    }

    static void reset() {
        MESSAGES.clear();
    }

    /** Sends a message to the account with this phone; it is dated now unless it has a createDate. */
    public static void post(String phone, JSONObject message) {
        synchronized (Store.class) {
            JSONObject stored = new JSONObject(true);
            stored.putAll(message);
            stored.put("accountId", Accounts.byPhone(phone).getIntValue("accountId"));
            if (!stored.containsKey("createDate")) {
                stored.put("createDate", System.currentTimeMillis());
            }
            MESSAGES.add(stored);
        }
    }

    static void register() {
        // all types, alarms only when isShowAlarmMsg is 1
        LocalServer.route("/shield/message/list.do", request -> page(request, 0, request.intParam("isShowAlarmMsg", 1) == 1));
        LocalServer.route("/shield/message/listByType.do", request -> page(request, request.intParam("msgType", 0), true));
    }

    /** One page (pageIndex from 1, pageSize) of the account's messages, newest first. */
    private static Object page(Request request, int msgType, boolean withAlarms) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        List<JSONObject> found = new ArrayList<>();
        for (int i = MESSAGES.size() - 1; i >= 0; i--) {
            JSONObject message = MESSAGES.get(i);
            int type = message.getIntValue("msgType");
            if (message.getIntValue("accountId") == account.getIntValue("accountId")
                    && (msgType == 0 || type == msgType) && (withAlarms || type != 1)) {
                found.add(message);
            }
        }
        int pageSize = Math.max(1, request.intParam("pageSize", 10));
        int from = Math.max(0, (request.intParam("pageIndex", 1) - 1) * pageSize);
        JSONArray result = new JSONArray();
        for (JSONObject message : found.subList(Math.min(from, found.size()), Math.min(from + pageSize, found.size()))) {
            JSONObject shown = new JSONObject(true);
            shown.putAll(message);
            shown.remove("accountId");
            result.add(shown);
        }
        return Answers.ok("result", result);
    }
}
