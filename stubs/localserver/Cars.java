// Part of the backends' stand-in (see LocalServer): the car catalogue of the model picker
// (JXCarSort): brands grouped by initial, a brand's series, a series' models.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Cars {

    /** {brand_id, initial, brand_name, manufacturer} */
    private static final Object[][] BRANDS = {
            {1, "A", "奥迪", "一汽-大众奥迪"}, {2, "B", "宝马", "华晨宝马"}, {3, "B", "本田", "广汽本田"},
            {4, "D", "大众", "上汽大众"}, {5, "F", "丰田", "一汽丰田"},
    };
    /** {car_series_id, brand_id, car_series_name} */
    private static final Object[][] SERIES = {
            {11, 1, "奥迪A4L"}, {12, 1, "奥迪Q5"}, {21, 2, "宝马3系"}, {31, 3, "雅阁"}, {41, 4, "帕萨特"},
            {42, 4, "朗逸"}, {51, 5, "卡罗拉"},
    };
    /** {car_series_id, models_name} */
    private static final Object[][] MODELS = {
            {11, "2018款 30周年年型 40 TFSI 进取型"}, {11, "2018款 30周年年型 45 TFSI 时尚型"}, {12, "2018款 典藏版 40 TFSI 技术型"},
            {21, "2018款 320Li 时尚型"}, {31, "2018款 260TURBO 舒适版"}, {41, "2018款 330TSI DSG 尊荣版"},
            {42, "2018款 1.6L 自动舒适版"}, {51, "2018款 1.2T S-CVT GL"},
    };

    private Cars() {
    }

    static void register() {
        LocalServer.route("/cars/common/carLogo/queryCarBrandList.do", Cars::brands);
        LocalServer.route("/cars/common/carLogo/queryCarSeriesList.do", Cars::series);
        LocalServer.route("/cars/common/carLogo/queryCarModelList.do", Cars::models);
    }

    private static Object[] brand(int brandId) {
        for (Object[] brand : BRANDS) {
            if ((Integer) brand[0] == brandId) {
                return brand;
            }
        }
        return null;
    }

    private static Object brands(Request request) {
        JSONArray result = new JSONArray();
        JSONObject group = null;
        for (Object[] brand : BRANDS) {
            if (group == null || !group.getString("initial").equals(brand[1])) {
                group = new JSONObject(true);
                group.put("initial", brand[1]);
                group.put("carBrandList", new JSONArray());
                result.add(group);
            }
            JSONObject item = new JSONObject(true);
            item.put("brand_id", brand[0]);
            item.put("brand_name", brand[2]);
            group.getJSONArray("carBrandList").add(item);
        }
        return Answers.ok("result", result);
    }

    private static Object series(Request request) {
        int brandId = request.intParam("brand_id", -1);
        JSONArray result = new JSONArray();
        for (Object[] series : SERIES) {
            if ((Integer) series[1] == brandId) {
                JSONObject item = new JSONObject(true);
                item.put("car_series_id", series[0]);
                item.put("car_series_name", series[2]);
                result.add(item);
            }
        }
        return Answers.ok("result", result);
    }

    /** A series' models, each with its brand (the picker returns one of them as the car's type). */
    private static Object models(Request request) {
        int seriesId = request.intParam("car_series_id", -1);
        JSONArray result = new JSONArray();
        for (Object[] series : SERIES) {
            if ((Integer) series[0] != seriesId) {
                continue;
            }
            Object[] brand = brand((Integer) series[1]);
            for (Object[] model : MODELS) {
                if ((Integer) model[0] == seriesId) {
                    JSONObject item = new JSONObject(true);
                    item.put("models_name", model[1]);
                    item.put("brand_id", brand[0]);
                    item.put("manufacturer", brand[3]);
                    result.add(item);
                }
            }
        }
        return Answers.ok("result", result);
    }
}
