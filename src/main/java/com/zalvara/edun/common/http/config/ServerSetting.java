/*
 * Rewrites server roots according to a redirect setting read from system properties. root handles
 * one root at a time, and moveRoots applies it across whole address tables.
 */
package com.zalvara.edun.common.http.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the app's servers are. The setting (the system property "clientapp.server", e.g.
 * "http://127.0.0.1:8080") moves every root the code names onto that one server, keeping the
 * original host as the first path segment: "https://o2o.service.example/x" becomes
 * "http://127.0.0.1:8080/o2o.service.example/x". Websocket roots (ws://, wss://) go to the server
 * of WS_PROPERTY when it is set (e.g. "ws://127.0.0.1:8081"), else to the same server with a ws
 * scheme. Without the setting the roots stay as written.
 */
public class ServerSetting {

    public static final String PROPERTY = "clientapp.server";
    public static final String WS_PROPERTY = "clientapp.wsServer";

    /** Moves, in place, every address of a table of address tables (Url, LockDJUrl, YskUrl). */
    public static <K> Map<K, HashMap<String, String>> moveRoots(Map<K, HashMap<String, String>> tables) {
        // Values are replaced through the entries, so the caller's maps change and the same map is
        // returned.
        for (HashMap<String, String> table : tables.values()) {
            for (Map.Entry<String, String> address : table.entrySet()) {
                address.setValue(root(address.getValue()));
            }
        }
        return tables;
    }

    public static String root(String codeRoot) {
        // Both properties are read on every call, so a change applies to every root moved
        // afterwards.
        String server = System.getProperty(PROPERTY);
        String wsServer = System.getProperty(WS_PROPERTY);
        if (codeRoot != null && codeRoot.startsWith("ws") && wsServer != null && !wsServer.isEmpty()) {
            server = wsServer;
        }
        // A root that already starts with the server is returned unchanged, so moving a root twice
        // gives the same result.
        if (server == null || server.isEmpty() || codeRoot == null || codeRoot.startsWith(server)) {
            return codeRoot;
        }
        int scheme = codeRoot.indexOf("://");
        // A root without "://" cannot be split into host and path, so it stays as written.
        if (scheme < 0) {
            return codeRoot;
        }
        String rest = codeRoot.substring(scheme + 3);
        // a bare host ("https://host") becomes a folder, so that paths resolve below it
        String moved = server + "/" + rest + (rest.indexOf('/') < 0 ? "/" : "");
        return codeRoot.startsWith("ws") ? "ws" + moved.substring(moved.indexOf("://")) : moved;
    }
}
