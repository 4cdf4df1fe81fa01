// Part of the backends' stand-in (see LocalServer): what the service sets for every user, the ad
// pictures of the IoT tab (listAppConfig) and the cities it serves (listCityV314).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class AppConfig {

    /** {"upFlow":{...},"rightFlow":{...},"startImg":{...}}, each {"showState","img","title","url",...} */
    public static final JSONObject ADS = new JSONObject(true);
    /** the served cities: {"regionId","regionName","initial","hot"} */
    public static final JSONArray CITIES = new JSONArray();

    private AppConfig() {
    }

    static void reset() {
        ADS.clear();
        for (String place : new String[]{"upFlow", "rightFlow", "startImg"}) {
            ADS.put(place, ad(0, "", "", ""));
        }
        CITIES.clear();
        city(330100, "杭州", "H", true);
        city(310100, "上海", "S", true);
        city(110100, "北京", "B", true);
    }

    /** An ad picture: shown when showState is not 0, opening url when tapped. */
    public static JSONObject ad(int showState, String img, String title, String url) {
        JSONObject ad = new JSONObject(true);
        ad.put("showState", showState);
        ad.put("img", img);
        ad.put("title", title);
        ad.put("url", url);
        ad.put("description", title);
        ad.put("position", "");
        return ad;
    }

    private static void city(int id, String name, String initial, boolean hot) {
        JSONObject city = new JSONObject(true);
        city.put("regionId", id);
        city.put("regionName", name);
        city.put("initial", initial);
        city.put("hot", hot);
        CITIES.add(city);
    }

    static void register() {
        LocalServer.route("/group/app/manager/v4.0/listAppConfig.do", request -> Answers.ok("result", ADS));
        LocalServer.route("/api/group/app/common/listCityV314.do", request -> cities());
    }

    /** The cities grouped by initial, and the hot ones. */
    private static Object cities() {
        JSONObject byInitial = new JSONObject(true);
        JSONArray hot = new JSONArray();
        for (int i = 0; i < CITIES.size(); i++) {
            JSONObject city = CITIES.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("regionId", city.get("regionId"));
            item.put("regionName", city.get("regionName"));
            JSONObject group = byInitial.getJSONObject(city.getString("initial"));
            if (group == null) {
                group = new JSONObject(true);
                group.put("initial", city.getString("initial"));
                group.put("list", new JSONArray());
                byInitial.put(city.getString("initial"), group);
            }
            group.getJSONArray("list").add(item);
            if (city.getBooleanValue("hot")) {
                hot.add(item);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("region", new JSONArray(new java.util.ArrayList<Object>(byInitial.values())));
        result.put("hotRegion", hot);
        return Answers.ok("result", result);
    }
}
