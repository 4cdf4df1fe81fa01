// Part of the backends' stand-in (see LocalServer): the products sold in instalments, as the
// operators publish them (their way in, publish), the endpoints that list them, show one and its
// page, and the goods each scene type recommends, which are the same products.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class StageProducts {

    /** the web host of the product pages (Urls' expandUrl) */
    static final String WEB = "/info.service.example/web";

    /** {"stageproductId","productName","productImg","productUnit","productUnitPrice","discussPersonally","productModelUrl","sceneType","companyId"} */
    static final List<JSONObject> PRODUCTS = new ArrayList<>();

    private StageProducts() {
    }

    static void reset() {
        PRODUCTS.clear();
    }

    /**
     * The operators' way in: a product sold in units monthly instalments of unitPrice, recommended
     * to homes (sceneType 3).
     */
    public static void publish(int id, String name, double unitPrice, int units) {
        JSONObject product = new JSONObject(true);
        product.put("stageproductId", id);
        product.put("productName", name);
        product.put("productImg", LocalServer.root() + WEB + "/stageproduct/" + id + ".png");
        product.put("productUnit", units);
        product.put("productUnitPrice", unitPrice);
        product.put("discussPersonally", 0);
        product.put("productModelUrl", LocalServer.root() + WEB + "/stageproduct/index.html");
        product.put("sceneType", "3");
        product.put("companyId", 1);
        PRODUCTS.add(product);
    }

    private static JSONObject product(int id) {
        for (JSONObject product : PRODUCTS) {
            if (product.getIntValue("stageproductId") == id) {
                return product;
            }
        }
        return null;
    }

    static void register() {
        LocalServer.route("/api/group/app/common/listDynamicStageProduct.do", request -> Answers.ok("result", new JSONArray(new ArrayList<Object>(PRODUCTS))));
        LocalServer.route("/api/group/app/common/viewStageProduct.do", request -> {
            JSONObject product = product(request.intParam("stageproductId", -1));
            return product == null ? Answers.error(1, "商品不存在") : Answers.ok("result", product);
        });
        LocalServer.route("/trade/shop/app/item/listGoods.do", request -> {
            JSONArray goods = new JSONArray();
            for (JSONObject product : PRODUCTS) {
                if (product.getString("sceneType").equals(request.param("sceneType"))) {
                    goods.add(product);
                }
            }
            return Answers.ok("result", goods);
        });
        LocalServer.route("/web/stageproduct/index.html", request -> {
            JSONObject product = product(request.intParam("stageproductId", -1));
            if (product == null) {
                return "<!DOCTYPE html><html><body><h1>商品不存在</h1></body></html>";
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + product.getString("productName")
                    + "</title></head><body><h1>" + product.getString("productName") + "</h1><p>"
                    + product.getString("productUnitPrice") + "元/月X" + product.getString("productUnit") + "期</p>"
                    + "<button onclick=\"htmlToJava.ApplyForInstallment(" + product.getIntValue("companyId") + ", 1)\">申请分期</button>"
                    + "</body></html>";
        });
    }
}
