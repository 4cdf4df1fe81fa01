package com.zalvara.edun.common.http.config;

/**
 * Where the app's servers are. The setting (the system property "clientapp.server", e.g.
 * "http://127.0.0.1:8080") moves every root the code names onto that one server, keeping the
 * original host as the first path segment: "https://o2o.service.example/x" becomes
 * "http://127.0.0.1:8080/o2o.service.example/x". Without the setting the roots stay as written.
 */
public class ServerSetting {

    public static final String PROPERTY = "clientapp.server";

    public static String root(String codeRoot) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || codeRoot == null) {
            return codeRoot;
        }
        int scheme = codeRoot.indexOf("://");
        if (scheme < 0) {
            return codeRoot;
        }
        String moved = server + "/" + codeRoot.substring(scheme + 3);
        return codeRoot.startsWith("ws") ? "ws" + moved.substring(moved.indexOf("://")) : moved;
    }
}
