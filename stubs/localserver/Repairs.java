// Part of the backends' stand-in (see LocalServer): the repair orders of the shops of Scenes, as the
// repair service reports them (its way in, order), and the endpoints that list a shop's orders, show
// one and keep the rating of a finished one.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Repairs {

    /** every order: {"repairId","repairNO","shopId","problemDescription","createDate","repairState",...} */
    static final List<JSONObject> ORDERS = new ArrayList<>();
    private static int nextRepairId;

    private Repairs() {
    }

    static void reset() {
        ORDERS.clear();
        nextRepairId = 1;
    }

    static void register() {
        LocalServer.route("/customer/businessManage/repairList2.do", Repairs::list);
        LocalServer.route("/customer/businessManage/getRepairDetails.do", request -> withOrder(request, (order, r) -> Answers.ok("repairDetails", order)));
        LocalServer.route("/customer/businessManage/modifyRepair.do", request -> withOrder(request, Repairs::rate));
    }

    /**
     * The repair service's way in: an order of the shop in that state (-1 stopped, 0 awaiting
     * assignment, 1 dispatched, 2 done and awaiting its rating, 3 solved), with what the repairer
     * did (or null). Only a shop under the shop service has orders: the shop gets its shop number.
     */
    public static JSONObject order(JSONObject shop, String problem, int state, String result) {
        shop.putIfAbsent("shopNo", String.format("S%05d", shop.getIntValue("sceneId")));
        JSONObject order = new JSONObject(true);
        order.put("repairId", nextRepairId);
        order.put("repairNO", String.format("BX%06d", nextRepairId++));
        order.put("shopId", shop.getIntValue("sceneId"));
        order.put("problemDescription", problem);
        order.put("createDate", System.currentTimeMillis());
        order.put("repairState", state);
        order.put("repairResult", result);
        ORDERS.add(order);
        return order;
    }

    /** The orders of the account's shop shopId, in the order they came. */
    private static Object list(Request request) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        int shopId = request.intParam("shopId", 0);
        if (Scenes.scene(account, Scenes.SHOP, shopId) == null) {
            return Answers.error(-1, "门店不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : ORDERS) {
            if (order.getIntValue("shopId") == shopId) {
                list.add(order);
            }
        }
        return Answers.ok("list", list);
    }

    /** A finished order (state 2) takes its stars and comment and is solved. */
    private static Object rate(JSONObject order, Request request) {
        if (order.getIntValue("repairState") != 2) {
            return Answers.error(-1, "该报修单不能评价");
        }
        order.put("starLevel", request.intParam("starLevel", 0));
        order.put("complain", request.param("complain"));
        order.put("complainDate", System.currentTimeMillis());
        order.put("repairState", 3);
        return Answers.ok();
    }

    private interface OrderEndpoint {
        Object answer(JSONObject order, Request request);
    }

    /** The order repairId of one of the account's shops, handed to the endpoint. */
    private static Object withOrder(Request request, OrderEndpoint endpoint) {
        JSONObject account = Accounts.of(request);
        if (account == null) {
            return Accounts.expired();
        }
        for (JSONObject order : ORDERS) {
            if (order.getIntValue("repairId") == request.intParam("repairId", 0)
                    && Scenes.scene(account, Scenes.SHOP, order.getIntValue("shopId")) != null) {
                return endpoint.answer(order, request);
            }
        }
        return Answers.error(-1, "报修单不存在");
    }
}
