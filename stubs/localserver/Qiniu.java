// Part of the backends' stand-in (see LocalServer): the Qiniu cloud the app uploads pictures to. The
// app's server hands out upload tokens (ak:sign:policy, signed with this stand-in's key), the
// zone query names the upload host, an upload with a valid token is kept under its key, and the
// image host serves it back.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.common.http.config.ServerSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Qiniu {

    static final String ACCESS_KEY = "local-access-key";
    private static final byte[] SECRET_KEY = "local-secret-key".getBytes(StandardCharsets.UTF_8);
    static final String BUCKET = "app-images";
    /** the upload host the zone query names, moved onto the stand-in like every other host */
    static final String UPLOAD_HOST = "up.qiniu.example";
    static final String IMAGE_HOST = "images.example";
    /** the storage root the profile screen joins keys to (Urls.qiniuURL) */
    static final String FILE_HOST = "cdn.service.example";

    /** key -> bytes of every upload */
    static final Map<String, byte[]> FILES = new LinkedHashMap<>();

    private Qiniu() {
    }

    static void reset() {
        FILES.clear();
    }

    static void register() {
        // ImageAPI's absolute path drops the o2o host from the address
        LocalServer.route("/web/cloudManage/getToken.do", request ->
                Accounts.of(request) == null ? Accounts.expired() : Answers.ok("token", token()));
        LocalServer.route("/v2/query", Qiniu::zone);
        LocalServer.route("/", Qiniu::upload);
        // the download address of a stored file's address
        LocalServer.route("/web/cloudManage/getQiniuUrl.do", request -> {
            String url = request.param("url");
            String key = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
            return FILES.containsKey(key)
                    ? Answers.ok("downloadUrl", ServerSetting.root("https://" + FILE_HOST + "/" + key))
                    : Answers.error(1, "七牛url为空");
        });
    }

    /** The bytes uploaded under key, or null. */
    public static byte[] file(String key) {
        synchronized (Store.class) {
            return FILES.get(key);
        }
    }

    private static String token() {
        JSONObject policy = new JSONObject(true);
        policy.put("scope", BUCKET);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The upload hosts of the bucket, as the SDK's zone query reads them. */
    private static Object zone(Request request) {
        if (!ACCESS_KEY.equals(request.param("ak")) || !BUCKET.equals(request.param("bucket"))) {
            return Answers.error(612, "no such bucket");
        }
        String moved = ServerSetting.root("http://" + UPLOAD_HOST);
        JSONArray hosts = new JSONArray();
        hosts.add(moved.substring(moved.indexOf("://") + 3));
        JSONObject up = new JSONObject(true);
        for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
            JSONObject entry = new JSONObject(true);
            entry.put("main", hosts);
            up.put(kind, entry);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("ttl", 86400);
        answer.put("up", up);
        return answer;
    }

    /** A form upload: its token must be one this stand-in signed and still valid. */
    private static Object upload(Request request) throws Exception {
        if (!UPLOAD_HOST.equals(request.host)) {
            return Answers.error(404, "no endpoint /");
        }
        String[] token = String.valueOf(request.param("token")).split(":");
        if (token.length != 3 || !ACCESS_KEY.equals(token[0]) || !sign(token[2]).equals(token[1])
                || JSON.parseObject(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8))
                .getLongValue("deadline") < System.currentTimeMillis() / 1000) {
            return Answers.error(401, "bad token");
        }
        byte[] bytes = request.files.get("file");
        if (bytes == null || bytes.length == 0) {
            return Answers.error(400, "no file");
        }
        String key = request.param("key");
        if (key == null || key.isEmpty()) {
            // With no key, this upload is stored under a random hex name ending in ".jpg", unlike
            // Qiniu, which names a keyless upload (one whose upload policy sets no save key) after
            // the file's hash.
            key = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        }
        FILES.put(key, bytes);
        final String stored = key;
        LocalServer.route("/" + key, image -> {
            image.answerType("image/jpeg");
            return (IMAGE_HOST.equals(image.host) || FILE_HOST.equals(image.host)) && FILES.containsKey(stored) ? FILES.get(stored) : new byte[0];
        });
        JSONObject answer = new JSONObject(true);
        answer.put("key", key);
        // The hash here is URL-safe Base64 of the bare SHA-1 digest, unlike Qiniu, whose etag for
        // a file up to 4 MB puts a 0x16 byte before that digest (and for larger files hashes the
        // digests of 4 MB blocks), so the two never match.
        answer.put("hash", base64(MessageDigest.getInstance("SHA-1").digest(bytes)));
        return answer;
    }
}
