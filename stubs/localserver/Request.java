// Part of the backends' stand-in (see LocalServer): one request, with the original host split off
// the path and every parameter (query, form, multipart, JSON body) in one map.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    static final String SESSION_COOKIE = "security_SESSIONID";

    /** the host the app addressed, e.g. "o2o.service.example" */
    public final String host;
    /** the path on that host, e.g. "/account/accountManager/loginNew.json" */
    public final String path;
    /** the whole path, for a request whose address dropped the host (an absolute Retrofit path) */
    public final String rawPath;
    public final String method;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;
    String contentType = "application/octet-stream";
    String setCookie;

    private Request(String host, String path, String rawPath, String method, byte[] body) {
        this.host = host;
        this.path = path;
        this.rawPath = rawPath;
        this.method = method;
        this.body = body;
    }

    static Request from(HttpExchange exchange, byte[] body) {
        String raw = exchange.getRequestURI().getRawPath();
        String[] parts = raw.split("/", 3);
        String host = parts.length > 1 ? parts[1] : "";
        String path = parts.length > 2 ? "/" + parts[2] : "/";
        Request request = new Request(host, path.replaceAll("/+", "/"), raw.replaceAll("/+", "/"), exchange.getRequestMethod(), body);
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        LocalServer.parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            LocalServer.parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            request.parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/json") && body.length > 0) {
            Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
            if (json instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                    request.params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        }
        return request;
    }

    private void parseMultipart(String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String head = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            if (attribute(head, "filename") != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    /** The session id the app sends as a parameter, in its header or as the session cookie. */
    public String sessionId() {
        String id = params.get("sessionId");
        if (id == null || id.isEmpty()) {
            id = headers.get("sessionid");
        }
        if ((id == null || id.isEmpty()) && headers.containsKey("cookie")) {
            for (String cookie : headers.get("cookie").split(";")) {
                if (cookie.trim().startsWith(SESSION_COOKIE + "=")) {
                    id = cookie.trim().substring(SESSION_COOKIE.length() + 1);
                }
            }
        }
        return id;
    }

    /** Sets the session cookie of the answer, which the app's cookie-keeping client sends back. */
    public void answerSession(String sessionId) {
        setCookie = SESSION_COOKIE + "=" + sessionId + "; Path=/";
    }

    /** Sets the content type of a byte[] answer. */
    public void answerType(String type) {
        contentType = type;
    }
}
