// Part of the backends' stand-in (see LocalServer): Qiniu cloud storage as the app meets it: the
// upload token from the account host, the form upload (token, key, file), the stored files at the
// storage root, and the account host's download address for a stored file's address.
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Qiniu {

    /** the upload host; its address under the server setting is where uploads go */
    public static final String UPLOAD_HOST = "upload.qiniup.com";
    /** the storage root the app joins keys to (Urls.qiniuURL) */
    static final String FILE_HOST = "cdn.service.example";

    static final Set<String> TOKENS = new HashSet<>();
    static final Map<String, byte[]> FILES = new HashMap<>();

    private Qiniu() {
    }

    static void reset() {
        TOKENS.clear();
        FILES.clear();
    }

    static void register() {
        LocalServer.route("/web/cloudManage/getToken.do", request -> {
            JSONObject policy = new JSONObject(true);
            policy.put("scope", "clientapp");
            policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            String token = "localak:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder()
                    .encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
            TOKENS.add(token);
            return Answers.ok("token", token);
        });
        LocalServer.route("/" + UPLOAD_HOST + "/", Qiniu::upload);
        LocalServer.route("/web/cloudManage/getQiniuUrl.do", request -> {
            String url = request.param("url");
            if (url == null || url.isEmpty() || !FILES.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
                return Answers.error(1, "七牛url为空");
            }
            JSONObject answer = Answers.ok();
            answer.put("downloadUrl", LocalServer.root() + "/" + FILE_HOST + "/" + url.substring(url.lastIndexOf('/') + 1));
            return answer;
        });
    }

    private static Object upload(Request request) {
        byte[] file = request.files.get("file");
        if (!TOKENS.contains(request.param("token")) || file == null) {
            return Answers.error(401, "bad token");
        }
        final String key = request.param("key") != null ? request.param("key") : UUID.randomUUID().toString();
        FILES.put(key, file);
        LocalServer.route("/" + FILE_HOST + "/" + key, r -> {
            byte[] stored = FILES.get(key);
            r.answerType("image/png");
            return stored != null ? stored : new byte[0];
        });
        JSONObject answer = new JSONObject(true);
        answer.put("key", key);
        answer.put("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        return answer;
    }
}
