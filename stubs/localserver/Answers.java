// Part of the backends' stand-in (see LocalServer): the envelope the app's parsers read:
// {"code":0,...} on success, {"code":n,"error":"..."} on failure.
package localserver;

import com.alibaba.fastjson.JSONObject;

public final class Answers {

    private Answers() {
    }

    public static JSONObject ok() {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 0);
        return answer;
    }

    public static JSONObject ok(String key, Object value) {
        JSONObject answer = ok();
        answer.put(key, value);
        return answer;
    }

    public static JSONObject error(int code, String error) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("error", error);
        return answer;
    }
}
