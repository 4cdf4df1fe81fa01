// Stand-in for the vendor account SDK (com.zenveria.comm): sign-in is a remote service; this one accepts any non-empty user and password, makes a session, writes a token file beside the dns file and answers through the target's OnBizAcc* methods.
package com.zenveria.comm;

import android.util.Log;

import com.Utils.TokenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Account {
    private static final String TAG = "Account";
    /** Name under which the token of the signed-in user is kept (TokenUtil). */
    private static final String TOKEN_NAME = "LogInfo";
    private static final int VERSION = 1;

    private static Object target;
    private static File tokenFile;
    private static String session;

    public static void init(int appType, int platform, int serverType, String server, String dnsPath, Object callbackTarget) {
        target = callbackTarget;
        tokenFile = new File(new File(dnsPath).getParentFile(), "token");
    }

    public static void term() {
        target = null;
        session = null;
    }

    /** Status 0 signs in; an empty user or password is refused with status 1. A missing token gets a fresh one in the token file. */
    public static void login(String user, String password, String token) {
        boolean ok = user != null && !user.isEmpty() && password != null && !password.isEmpty();
        session = ok ? UUID.randomUUID().toString() : null;
        if (ok && (token == null || token.isEmpty())) writeTokenFile(UUID.randomUUID().toString());
        call("OnBizAccOnline", new Class[]{int.class, int.class, String.class, String.class},
                VERSION, ok ? 0 : 1, session, session);
    }

    public static void logout() {
        session = null;
    }

    public static void pushswitch(int sw) {
        call("OnBizAccPushSwitch", new Class[]{int.class, int.class}, session != null ? 0 : 1, sw);
    }

    public static void updatetoken(String token) {
        TokenUtil.saveToken(TOKEN_NAME, token);
        call("OnBizAccUpdateToken", new Class[]{int.class}, 0);
    }

    private static void writeTokenFile(String token) {
        if (tokenFile == null) return;
        try (OutputStream os = new FileOutputStream(tokenFile)) {
            os.write(token.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    private static void call(String name, Class<?>[] types, Object... args) {
        Object t = target;
        if (t == null) return;
        try {
            Method m = t.getClass().getMethod(name, types);
            m.setAccessible(true);
            m.invoke(t, args);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "cannot call " + name, e);
        }
    }
}
