/*
 * Each public method builds a form body holding the session id plus its own fields and hands it to
 * post. post runs the request on the shared client and returns the body text. syncData goes to
 * Urls.syncKeyData, and the other calls go to addresses that lockModule derives from it.
 */
package business.usual.lockconfig;

import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import appdata.Urls;
import base1.Key;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking calls to the lock module of the server, made from background tasks. Each returns the
 * answer's body (JSON), or an empty string when the server can't be reached.
 */
public class ResponseService {

    /**
     * One client is shared by all calls, with 30-second connect and read timeouts. A slower server
     * ends in an IOException, which post turns into an empty string.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The keys changed since lastUpdateDate (0 for all): {"result":{"lastUpdateDate":..,"keyList":[..]}},
     * or {"errcode":..,"description":..} on failure.
     */
    public static String syncData(long lastUpdateDate) {
        return post(Urls.syncKeyData, new FormBody.Builder()
                .add("sessionId", UserData.getSessinId())
                .add("lastUpdateDate", String.valueOf(lastUpdateDate)));
    }

    /** Tells the server the lock's new flag position after an e-key reset: {"errcode":0,..}. */
    public static String resetKey(int lockId, int lockFlagPos) {
        return post(lockModule("resetKey"), new FormBody.Builder()
                .add("sessionId", UserData.getSessinId())
                .add("lockId", String.valueOf(lockId))
                .add("lockFlagPos", String.valueOf(lockFlagPos))
                .add("date", String.valueOf(System.currentTimeMillis())));
    }

    /** Uploads the lock's new keyboard password data after a reset: {"errcode":0,"errmsg":..}. */
    public static String resetKeyboardPwd(Key key) {
        return post(lockModule("resetKeyboardPwd"), new FormBody.Builder()
                .add("sessionId", UserData.getSessinId())
                .add("lockId", String.valueOf(key.getLockId()))
                .add("pwdInfo", String.valueOf(key.getPwdInfo()))
                .add("timestamp", String.valueOf(key.getTimestamp()))
                .add("date", String.valueOf(System.currentTimeMillis())));
    }

    /** An address of the lock module beside syncKeyData. */
    private static String lockModule(String name) {
        // Keeps everything up to and including the last slash of syncKeyData and appends the name
        // plus .do, so the last path segment is swapped for, for example, resetKey.do. With no
        // slash, lastIndexOf gives -1 and the result is just resetKey.do.
        return Urls.syncKeyData.substring(0, Urls.syncKeyData.lastIndexOf('/') + 1) + name + ".do";
    }

    private static String post(String url, FormBody.Builder body) {
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // try-with-resources closes the response. HTTP error statuses do not throw, so their body
        // is returned just like a success.
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
