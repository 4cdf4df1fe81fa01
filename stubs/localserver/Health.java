// Part of the backends' stand-in (see LocalServer): the palm health reports of each account and the
// common/health/* endpoints of the home host. A sent report waits for its analysis, which the
// analysing side delivers through analysed(...); a finished report counts as new until it is read.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Health {

    private static final String ROOT = "/home/common/health/";

    /** every report: {"id","accountId","name","sex","age","shotType","shotPalmPrint","status","createTime","read", "base"/"expand" once analysed} */
    static final List<JSONObject> REPORTS = new ArrayList<>();
    private static int nextId;

    private Health() {
    }

    static void reset() {
        REPORTS.clear();
        nextId = 1;
    }

    static void register() {
        LocalServer.route(ROOT + "addHealthReport.do", loggedIn(Health::add));
        LocalServer.route(ROOT + "editHealthReport.do", loggedIn(Health::edit));
        LocalServer.route(ROOT + "queryHealthReportList.do", loggedIn(Health::list));
        LocalServer.route(ROOT + "queryHealthReportDetails.do", loggedIn(Health::details));
        LocalServer.route(ROOT + "queryCommitReport.do", loggedIn((request, account) -> Answers.ok("result", of(account).size())));
        LocalServer.route(ROOT + "queryNewHealthReportCount.do", loggedIn((request, account) -> {
            int count = 0;
            for (JSONObject report : of(account)) {
                if (report.getIntValue("status") == 1 && !report.getBooleanValue("read")) {
                    count++;
                }
            }
            return Answers.ok("result", count);
        }));
    }

    /**
     * The analysis of report id is done: base carries score, healthStadus, healthStatusDescription;
     * expand the sections (scoreDetailJsonObj, systemInformationJsonObj, ...).
     */
    public static void analysed(int id, JSONObject base, JSONObject expand) {
        synchronized (Store.class) {
            JSONObject report = byId(id);
            report.put("status", 1);
            report.put("read", false);
            report.put("base", base);
            report.put("expand", expand);
        }
    }

    private interface AccountEndpoint {
        Object handle(Request request, JSONObject account) throws Exception;
    }

    private static LocalServer.Endpoint loggedIn(AccountEndpoint endpoint) {
        return request -> {
            JSONObject account = Accounts.of(request);
            return account == null ? Accounts.expired() : endpoint.handle(request, account);
        };
    }

    private static List<JSONObject> of(JSONObject account) {
        List<JSONObject> reports = new ArrayList<>();
        for (JSONObject report : REPORTS) {
            if (report.getIntValue("accountId") == account.getIntValue("accountId")) {
                reports.add(report);
            }
        }
        return reports;
    }

    private static JSONObject byId(int id) {
        for (JSONObject report : REPORTS) {
            if (report.getIntValue("id") == id) {
                return report;
            }
        }
        return null;
    }

    /** The form's fields, or an error answer when one is missing. */
    private static Object fill(Request request, JSONObject report) {
        String name = request.param("name");
        String palmPrint = request.param("shotPalmPrint");
        int sex = request.intParam("sex", -1);
        int age = request.intParam("age", 0);
        int shotType = request.intParam("shotType", -1);
        if (name == null || name.trim().isEmpty() || sex < 0 || sex > 1 || age <= 0 || shotType < 0 || shotType > 1) {
            return Answers.error(-1, "检测信息不完整");
        }
        if (palmPrint == null || palmPrint.split(",").length != 2) {
            return Answers.error(-1, "请上传左右手掌照片");
        }
        report.put("name", name.trim());
        report.put("sex", sex);
        report.put("age", age);
        report.put("shotType", shotType);
        report.put("shotPalmPrint", palmPrint);
        return null;
    }

    private static Object add(Request request, JSONObject account) {
        JSONObject report = new JSONObject(true);
        report.put("id", nextId);
        report.put("accountId", account.getIntValue("accountId"));
        Object refused = fill(request, report);
        if (refused != null) {
            return refused;
        }
        nextId++;
        report.put("status", 0);
        report.put("read", false);
        report.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        REPORTS.add(report);
        return Answers.ok("result", report.getIntValue("id"));
    }

    private static Object edit(Request request, JSONObject account) {
        JSONObject report = byId(request.intParam("id", 0));
        if (report == null || report.getIntValue("accountId") != account.getIntValue("accountId")) {
            return Answers.error(-1, "报告不存在");
        }
        if (report.getIntValue("status") != 0) {
            return Answers.error(-1, "报告已生成，不能修改");
        }
        JSONObject changed = new JSONObject(true);
        changed.putAll(report);
        Object refused = fill(request, changed);
        if (refused != null) {
            return refused;
        }
        report.putAll(changed);
        return Answers.ok("result", report.getIntValue("id"));
    }

    /** Newest first, pageIndex counting from 1. */
    private static Object list(Request request, JSONObject account) {
        List<JSONObject> reports = of(account);
        int pageSize = Math.max(1, request.intParam("pageSize", 20));
        int from = (Math.max(1, request.intParam("pageIndex", 1)) - 1) * pageSize;
        JSONArray page = new JSONArray();
        for (int i = reports.size() - 1 - from; i >= 0 && page.size() < pageSize; i--) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "name", "sex", "age", "shotType", "shotPalmPrint", "status", "createTime"}) {
                row.put(key, reports.get(i).get(key));
            }
            page.add(row);
        }
        return Answers.ok("result", page);
    }

    /** A finished report; reading it takes it off the new count. */
    private static Object details(Request request, JSONObject account) {
        JSONObject report = byId(request.intParam("id", 0));
        if (report == null || report.getIntValue("accountId") != account.getIntValue("accountId")) {
            return Answers.error(-1, "报告不存在");
        }
        if (report.getIntValue("status") != 1) {
            return Answers.error(-1, "报告分析中");
        }
        report.put("read", true);
        JSONObject base = new JSONObject(true);
        base.put("id", report.getIntValue("id"));
        for (String key : new String[]{"name", "sex", "age", "shotType"}) {
            base.put(key, String.valueOf(report.get(key)));
        }
        base.putAll(report.getJSONObject("base"));
        JSONObject result = new JSONObject(true);
        result.put("base", base);
        result.put("expand", report.getJSONObject("expand"));
        return Answers.ok("result", result);
    }
}
