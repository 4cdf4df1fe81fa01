// Part of the backends' stand-in (see LocalServer): the discover tab of the info host (the feature
// grid by type and the security news), the news click count, and the web pages of the news.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Finder {

    /** the web host of the news pages (Url's "securityNews" table entry) */
    static final String WEB = "/info.platform.example/web";

    /** the feature types, each {"id","typeId","typeName","list":[feature...]} */
    static final List<JSONObject> FEATURE_TYPES = new ArrayList<>();
    /** the published news, newest first */
    static final List<JSONObject> NEWS = new ArrayList<>();

    private Finder() {
    }

    /** Starts with what the operators have published: one feature type and two news items. */
    static void reset() {
        FEATURE_TYPES.clear();
        NEWS.clear();
        JSONObject type = new JSONObject(true);
        type.put("id", 1);
        type.put("typeId", 1);
        type.put("typeName", "安防服务");
        JSONArray features = new JSONArray();
        features.add(feature(1, "安全资讯", "掌握安全头条", "热", LocalServer.root() + WEB + "/webv4/information/dist/index.html", 0));
        features.add(feature(2, "我的关注", "登录后查看", null, LocalServer.root() + WEB + "/webv4/information/dist/index.html", 1));
        features.add(feature(3, "掌纹健康", "拍掌纹看健康", "新", "edun://app/home/HealthHome", 1));
        type.put("list", features);
        FEATURE_TYPES.add(type);
        publish(1, "警惕冒充快递的退款骗局", 1, "防骗");
        publish(2, "家中无人时如何设防", 3, "居家安全");
    }

    private static JSONObject feature(int id, String name, String brief, String superscript, String url, int needLogin) {
        JSONObject feature = new JSONObject(true);
        feature.put("id", id);
        feature.put("itemName", name);
        feature.put("briefInfo", brief);
        feature.put("superscript", superscript);
        feature.put("itemIcon", LocalServer.root() + WEB + "/icon/" + id + ".png");
        feature.put("itemUrl", url);
        feature.put("needLogin", needLogin);
        return feature;
    }

    /** styleId: 1 one image, 2 three images, 3 subject, 4 video */
    private static void publish(int id, String title, int styleId, String label) {
        JSONObject news = new JSONObject(true);
        news.put("id", id);
        news.put("title", title);
        news.put("styleId", styleId);
        news.put("labelName", label);
        news.put("imgUrl", LocalServer.root() + WEB + "/img/" + id + ".jpg");
        news.put("clickRate", 0);
        news.put("createDate", System.currentTimeMillis());
        news.put("targetUrl", LocalServer.root() + WEB + "/news/detail.html?id=" + id);
        NEWS.add(news);
    }

    static JSONObject news(int id) {
        for (JSONObject news : NEWS) {
            if (news.getIntValue("id") == id) {
                return news;
            }
        }
        return null;
    }

    static void register() {
        LocalServer.route("/group/app/discover/item/v4.0/list.do", request -> Answers.ok("result", new JSONArray(new ArrayList<Object>(FEATURE_TYPES))));
        LocalServer.route("/group/app/infomation/v4.0/listDiscoverInfo.do", request -> Answers.ok("result", new JSONArray(new ArrayList<Object>(NEWS))));
        LocalServer.route("/group/app/infomation/v4.0/addClick.do", request -> {
            JSONObject news = news(request.intParam("id", -1));
            if (news == null) {
                return Answers.error(1, "资讯不存在");
            }
            news.put("clickRate", news.getIntValue("clickRate") + 1);
            return Answers.ok();
        });
        LocalServer.route("/web/news/detail.html", Finder::newsPage);
        LocalServer.route("/web/webv4/information/dist/index.html", request -> {
            StringBuilder items = new StringBuilder();
            for (JSONObject news : NEWS) {
                items.append("<li><a href=\"").append(news.getString("targetUrl")).append("\">")
                        .append(news.getString("title")).append("</a> ").append(news.getIntValue("clickRate")).append("</li>");
            }
            return page("安全资讯", "<ul>" + items + "</ul>");
        });
    }

    /** A news page: it asks the app for the session through the bridge and closes through it. */
    private static Object newsPage(Request request) {
        JSONObject news = news(request.intParam("id", -1));
        if (news == null) {
            return page("资讯不存在", "");
        }
        return page(news.getString("title"), "<p>" + news.getString("labelName") + "</p>"
                + "<p id=\"session\"></p><button onclick=\"htmlToJava.popToViewController()\">关闭</button>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
                + "var zalvara = {returnEvent: function (name, data) {"
                + " var shown = document.getElementById('session');"
                + " if (name == 'getSession' && shown) { shown.textContent = data; } },"
                + " didFinishLoad: function (sessionId, adCode) { htmlToJava.HtmlGetSessionId(); },"
                + " isShowRight: function () {}, rightEvent: function () {}};"
                + "</script></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
