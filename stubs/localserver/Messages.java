// Part of the backends' stand-in (see LocalServer): each account's message centre (msgType 1 alarm,
// 2 platform, 3 system, 4 operation) and the endpoints that page through it; the alarms (msgType 1)
// are also the account's alarm list, each read once the app marks it. Messages reach an account
// through post(), the server side's way in (alarms, notices and articles come from there).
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
        LocalServer.route("/customer/alarmManage/alarmList.do", Messages::alarms);
        // an alarm is named by its alarmTime
        LocalServer.route("/customer/informationManage/modifyAlarmInfoToRead.do", request -> {
            JSONObject account = Accounts.of(request);
            if (account == null) {
                return Accounts.expired();
            }
            for (JSONObject alarm : found(account, 1, true)) {
                if (String.valueOf(alarm.get("alarmTime")).equals(request.param("alarmTime"))) {
                    alarm.put("isRead", 1);
                }
            }
            return Answers.ok();
        });
    }

    /** The account's messages of a type (0: all), alarms only when withAlarms, newest first. */
    private static List<JSONObject> found(JSONObject account, int msgType, boolean withAlarms) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = MESSAGES.size() - 1; i >= 0; i--) {
            JSONObject message = MESSAGES.get(i);
            int type = message.getIntValue("msgType");
            if (message.getIntValue("accountId") == account.getIntValue("accountId")
                    && (msgType == 0 || type == msgType) && (withAlarms || type != 1)) {
                found.add(message);
            }
        }
        return found;
    }

    /** The account's alarms as AlarmBean reads them, newest first (isRead 0 until marked). */
    private static Object alarms(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONArray list = new JSONArray();
        for (JSONObject message : found(account, 1, true)) {
            JSONObject alarm = new JSONObject(true);
            for (String key : new String[]{"alarmMsg", "alarmTime", "alarmLevel", "shopNo", "shopName"}) {
                alarm.put(key, message.get(key));
            }
            alarm.put("isRead", message.getIntValue("isRead"));
            list.add(alarm);
        }
        return Answers.ok("list", list);
    }

    /** One page (pageIndex from 1, pageSize) of the account's messages, newest first. */
    private static Object page(Request request, int msgType, boolean withAlarms) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        List<JSONObject> found = found(account, msgType, withAlarms);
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
