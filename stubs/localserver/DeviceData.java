// Part of the backends' stand-in (see LocalServer): what the shop and home devices of Scenes report
// and keep: a passenger counter's counts and its shop's counting window, a safe box's state,
// alarms and settings (keyed by the box's serial number), an alarm host's arm/disarm state (on its
// device, hostId being its serial number) and the shops' arm/disarm records, and each account's
// SOS people.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DeviceData {

    /** shopId -> counts, each {"time":"yyyy-MM-dd HH:mm:ss","inNum":n} */
    static final Map<Integer, List<JSONObject>> COUNTS = new LinkedHashMap<>();
    /** shopId -> counting window {"id","startHour","endHour"} */
    public static final Map<Integer, JSONObject> WINDOWS = new LinkedHashMap<>();
    /** boxId -> the box's state and settings */
    public static final Map<String, JSONObject> BOXES = new LinkedHashMap<>();
    /** boxId -> alarms {"description","alarmTime","isRead"} */
    static final Map<String, List<JSONObject>> ALARMS = new LinkedHashMap<>();
    /** every arm/disarm, oldest first: {"shopId","hostId","defenceType","alarmStyle","handerDescribe","createTime","time"} */
    static final List<JSONObject> DEFENCES = new ArrayList<>();
    /** accountId -> SOS people {"name","phone"} */
    static final Map<Integer, List<JSONObject>> SOS_PEOPLE = new LinkedHashMap<>();
    /** a new box's own password, which a temporary password must be set with */
    public static final String BOX_PASSWORD = "888888";
    private static int nextWindowId;

    private DeviceData() {
    }

    static void reset() {
        COUNTS.clear();
        WINDOWS.clear();
        BOXES.clear();
        ALARMS.clear();
        DEFENCES.clear();
        SOS_PEOPLE.clear();
        nextWindowId = 1;
    }

    /** The shop's counter saw inNum people come in at time ("yyyy-MM-dd HH:mm:ss"). */
    public static void count(int shopId, String time, int inNum) {
        JSONObject count = new JSONObject(true);
        count.put("time", time);
        count.put("inNum", inNum);
        COUNTS.computeIfAbsent(shopId, k -> new ArrayList<>()).add(count);
    }

    /** The box raised an alarm, unread until the app reads it. */
    public static void alarm(String boxId, String description) {
        JSONObject alarm = new JSONObject(true);
        alarm.put("description", description);
        alarm.put("alarmTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        alarm.put("isRead", 0);
        ALARMS.computeIfAbsent(boxId, k -> new ArrayList<>()).add(alarm);
    }

    public static void sosPerson(JSONObject account, String name, String phone) {
        JSONObject person = new JSONObject(true);
        person.put("name", name);
        person.put("phone", phone);
        SOS_PEOPLE.computeIfAbsent(account.getIntValue("accountId"), k -> new ArrayList<>()).add(person);
    }

    static void register() {
        LocalServer.route("/customerFlow/common/peopleCounting/queryPeopleCounting.do", DeviceData::counting);
        LocalServer.route("/customerFlow/common/peopleCountingConfig/queryOne.do", DeviceData::window);
        LocalServer.route("/customerFlow/common/peopleCountingConfig/create.do", DeviceData::setWindow);
        LocalServer.route("/home/common/box/queryRealTimeData.do", request -> withBox(request, "boxId", box -> Answers.ok("result", shown(box))));
        LocalServer.route("/home/common/box/querySetInfo.do", request -> withBox(request, "boxId", box -> Answers.ok("result", shown(box))));
        LocalServer.route("/home/common/alarm/queryAlarmsisRead.do", request -> withBox(request, "boxID", box -> {
            int unread = 0;
            for (JSONObject alarm : ALARMS.getOrDefault(box.getString("boxId"), new ArrayList<>())) {
                unread += alarm.getIntValue("isRead") == 0 ? 1 : 0;
            }
            return Answers.ok("total", unread);
        }));
        LocalServer.route("/home/common/setapi/setAlarmBells.do", request -> withBox(request, "boxId", box -> onOff(request, box, "alarm")));
        LocalServer.route("/home/common/setapi/setArmOrDisarm.do", request -> withBox(request, "boxId", box -> onOff(request, box, "defence")));
        LocalServer.route("/home/common/setapi/setSetSensitivity.do", request -> withBox(request, "boxId", box -> {
            if (!"1".equals(request.param("sensitivity")) && !"2".equals(request.param("sensitivity")) && !"3".equals(request.param("sensitivity"))) {
                return Answers.error(1, "灵敏度不正确");
            }
            box.put("sensitivity", request.param("sensitivity"));
            return Answers.ok();
        }));
        LocalServer.route("/home/common/setapi/setTempPassWord.do", request -> withBox(request, "boxId", box -> {
            if (!box.getString("password").equals(request.param("pwd"))) {
                return Answers.error(1, "保险箱密码错误");
            }
            String temporary = String.valueOf(request.param("pwddls"));
            if (!temporary.matches("\\d{6}")) {
                return Answers.error(1, "临时密码须为6位数字");
            }
            box.put("tempPassword", temporary);
            return Answers.ok();
        }));
        LocalServer.route("/home/common/box/updateBox.do", DeviceData::updateBox);
        LocalServer.route("/home/common/box/delBox.do", request -> withBox(request, "boxId", box -> {
            BOXES.remove(box.getString("boxId"));
            ALARMS.remove(box.getString("boxId"));
            Scenes.DEVICES.remove(device(Accounts.of(request), box.getString("boxId")));
            return Answers.ok();
        }));
        LocalServer.route("/customer/businessManage/deviceState.do", request -> withHost(request, (account, host) -> {
            JSONObject state = new JSONObject(true);
            state.putAll(host);
            state.put("hostId", host.get("serialNo"));
            state.put("shopId", host.get("sceneId"));
            return Answers.ok("deviceState", state);
        }));
        LocalServer.route("/customer/businessManage/defence.do", request -> withHost(request, (account, host) -> {
            String type = request.param("defenceType");
            if (!"0".equals(type) && !"1".equals(type)) {
                return Answers.error(1, "参数错误");
            }
            long now = System.currentTimeMillis();
            host.put("defenceState", Integer.parseInt(type));
            host.put("defenceDate", now);
            JSONObject record = new JSONObject(true);
            record.put("shopId", host.get("sceneId"));
            record.put("hostId", host.get("serialNo"));
            record.put("defenceType", type);
            record.put("alarmStyle", "1".equals(type) ? "布防" : "撤防");
            record.put("handerDescribe", account.getString("nickName"));
            record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            record.put("time", now);
            DEFENCES.add(record);
            return Answers.ok();
        }));
        // the shop's arm/disarm records, newest first
        LocalServer.route("/customer/customerManage/defenceList.do", request -> {
            if (Accounts.of(request) == null) {
                return Accounts.expired();
            }
            if (shop(request) == null) {
                return Answers.error(-1, "没有找到有效的店");
            }
            JSONArray list = new JSONArray();
            for (int i = DEFENCES.size() - 1; i >= 0; i--) {
                if (DEFENCES.get(i).getIntValue("shopId") == request.intParam("shopId", 0)) {
                    list.add(DEFENCES.get(i));
                }
            }
            return Answers.ok("list", list);
        });
        LocalServer.route("/customer/customerManage/queryEmergencyPeople.do", request -> {
            JSONObject account = Accounts.of(request);
            if (account == null) {
                return Accounts.expired();
            }
            return Answers.ok("result", new JSONArray(new ArrayList<>(SOS_PEOPLE.getOrDefault(account.getIntValue("accountId"), new ArrayList<>()))));
        });
    }

    // ---- passenger flow

    /** The account's shop of that id, or null. */
    private static JSONObject shop(Request request) {
        JSONObject account = Accounts.of(request);
        int shopId = request.intParam("shopId", 0);
        return account == null || shopId <= 0 ? null : Scenes.scene(account, Scenes.SHOP, shopId);
    }

    /** The day's counts by hour inside the shop's counting window, with the day before for comparison. */
    private static Object counting(Request request) throws ParseException {
        if (Accounts.of(request) == null) {
            return Accounts.expired();
        }
        if (shop(request) == null) {
            return Answers.error(-1, "没有找到有效的店");
        }
        int shopId = request.intParam("shopId", 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = format.parse(request.param("_startDate"));
        Date end = format.parse(request.param("_endDate"));
        long day = 24L * 3600 * 1000;
        JSONObject window = WINDOWS.get(shopId);
        JSONArray today = byHour(shopId, start, end, window);
        JSONArray lastDay = byHour(shopId, new Date(start.getTime() - day), new Date(end.getTime() - day), window);
        int sum = sum(today);
        int lastDaySum = sum(lastDay);
        JSONObject answer = Answers.ok();
        answer.put("configId", window == null ? 0 : window.getIntValue("id"));
        answer.put("sum", sum);
        answer.put("lastDaySum", lastDaySum);
        answer.put("difference", sum - lastDaySum);
        answer.put("differencePercent", lastDaySum == 0 ? "0" : new DecimalFormat("0.#").format((sum - lastDaySum) * 100.0 / lastDaySum));
        answer.put("list", today);
        answer.put("lastDay", lastDay);
        return answer;
    }

    /** {"showTime":"HH:00","inNum":n} for each hour of the window (the whole day without one) between start and end. */
    private static JSONArray byHour(int shopId, Date start, Date end, JSONObject window) {
        int from = window == null ? 0 : Integer.parseInt(window.getString("startHour").substring(0, 2));
        int to = window == null ? 24 : Integer.parseInt(window.getString("endHour").substring(0, 2));
        TreeMap<Integer, Integer> hours = new TreeMap<>();
        for (int hour = from; hour < to; hour++) {
            hours.put(hour, 0);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JSONObject count : COUNTS.getOrDefault(shopId, new ArrayList<>())) {
            try {
                Date time = format.parse(count.getString("time"));
                int hour = Integer.parseInt(count.getString("time").substring(11, 13));
                if (!time.before(start) && !time.after(end) && hours.containsKey(hour)) {
                    hours.put(hour, hours.get(hour) + count.getIntValue("inNum"));
                }
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> hour : hours.entrySet()) {
            JSONObject point = new JSONObject(true);
            point.put("showTime", String.format("%02d:00", hour.getKey()));
            point.put("inNum", hour.getValue());
            list.add(point);
        }
        return list;
    }

    private static int sum(JSONArray list) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += list.getJSONObject(i).getIntValue("inNum");
        }
        return sum;
    }

    private static Object window(Request request) {
        if (Accounts.of(request) == null) {
            return Accounts.expired();
        }
        if (shop(request) == null) {
            return Answers.error(-1, "没有找到有效的店");
        }
        JSONObject window = WINDOWS.get(request.intParam("shopId", 0));
        if (window == null) {
            return Answers.ok();
        }
        // the hours as the setting screens show them and send them back with ":00" ("09:00")
        JSONObject shown = new JSONObject(true);
        shown.putAll(window);
        shown.put("startHour", window.getString("startHour").substring(0, 5));
        shown.put("endHour", window.getString("endHour").substring(0, 5));
        return Answers.ok("result", shown);
    }

    /** Sets the shop's counting window: a new one, or the one of that id. */
    private static Object setWindow(Request request) {
        if (Accounts.of(request) == null) {
            return Accounts.expired();
        }
        if (shop(request) == null) {
            return Answers.error(-1, "没有找到有效的店");
        }
        String startHour = String.valueOf(request.param("startHour"));
        String endHour = String.valueOf(request.param("endHour"));
        if (!startHour.matches("\\d\\d:00:00") || !endHour.matches("\\d\\d:00:00") || startHour.compareTo(endHour) >= 0) {
            return Answers.error(-1, "统计时段不正确");
        }
        int shopId = request.intParam("shopId", 0);
        JSONObject window = WINDOWS.get(shopId);
        if (window == null || window.getIntValue("id") != request.intParam("id", 0)) {
            window = new JSONObject(true);
            window.put("id", nextWindowId++);
            WINDOWS.put(shopId, window);
        }
        window.put("startHour", startHour);
        window.put("endHour", endHour);
        return Answers.ok();
    }

    // ---- alarm hosts

    private interface HostAnswer {
        Object answer(JSONObject account, JSONObject host);
    }

    /** Answers about the logged-in account's alarm host named by hostId (its device's serial number). */
    private static Object withHost(Request request, HostAnswer answer) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject host = device(account, request.param("hostId"));
        return host == null ? Answers.error(1, "报警主机不存在") : answer.answer(account, host);
    }

    // ---- safe boxes

    private interface BoxAnswer {
        Object answer(JSONObject box);
    }

    /** The account's device with that serial number, or null. */
    private static JSONObject device(JSONObject account, String serialNo) {
        for (JSONObject device : Scenes.devicesOfAccount(account)) {
            if (String.valueOf(device.get("serialNo")).equals(serialNo)) {
                return device;
            }
        }
        return null;
    }

    /** Answers about the logged-in account's box named by the parameter; a box starts disarmed with its bell on. */
    private static Object withBox(Request request, String idParam, BoxAnswer answer) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        String boxId = request.param(idParam);
        JSONObject device = device(account, boxId);
        if (device == null) {
            return Answers.error(1, "保险箱不存在");
        }
        JSONObject box = BOXES.get(boxId);
        if (box == null) {
            box = new JSONObject(true);
            box.put("id", String.valueOf(device.get("deviceId")));
            box.put("boxId", boxId);
            box.put("defence", "off");
            box.put("alarm", "on");
            box.put("sensitivity", "2");
            box.put("password", BOX_PASSWORD);
            BOXES.put(boxId, box);
        }
        box.put("boxName", device.get("deviceName"));
        box.put("alarmTel", device.get("alarmTel"));
        return answer.answer(box);
    }

    /** The box as the app reads it: without its passwords. */
    private static JSONObject shown(JSONObject box) {
        JSONObject shown = new JSONObject(true);
        shown.putAll(box);
        shown.remove("password");
        shown.remove("tempPassword");
        return shown;
    }

    private static Object onOff(Request request, JSONObject box, String name) {
        String value = request.param(name);
        if (!"on".equals(value) && !"off".equals(value)) {
            return Answers.error(1, "参数错误");
        }
        box.put(name, value);
        return Answers.ok();
    }

    /** Changes the box's name or alarm phone; the box is named by its record id or by boxId. */
    private static Object updateBox(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        JSONObject device = null;
        for (JSONObject mine : Scenes.devicesOfAccount(account)) {
            if (String.valueOf(mine.get("deviceId")).equals(request.param("id")) || String.valueOf(mine.get("serialNo")).equals(request.param("boxId"))) {
                device = mine;
            }
        }
        if (device == null) {
            return Answers.error(1, "保险箱不存在");
        }
        String phone = request.param("alarmTel");
        if (phone != null && !phone.matches("1\\d{10}")) {
            return Answers.error(1, "请输入正确的手机号");
        }
        if (phone != null) {
            device.put("alarmTel", phone);
        }
        if (request.param("boxName") != null) {
            device.put("deviceName", request.param("boxName"));
        }
        return Answers.ok();
    }
}
