/*
 * Exercises the repair order list of a shop. The local server is seeded before logIn with a shop,
 * one device and two repair orders. The test then opens the list from the shop tab's menu and
 * rates the order that is waiting for a rating. It checks the rating on the stored order and in a
 * freshly opened list. `states` turns every adapter row into "problem state" text, so the whole
 * list can be compared as one string while `waitFor` polls for the asynchronous load.
 */
package com.zalvara.edun.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import business.iotshop.repairorder.commentrepairorder.view.CommnetRepairOrder;
import business.iotshop.repairorder.repairorderlist.view.RepairOrderList;
import localserver.Accounts;
import localserver.Repairs;
import localserver.Scenes;

import static com.zalvara.edun.equipment.DeviceManagerTest.iotTab;
import static com.zalvara.edun.equipment.DeviceManagerTest.menu;
import static com.zalvara.edun.equipment.DeviceManagerTest.open;
import static org.junit.Assert.assertEquals;

/** A shop's repair orders, from the shop menu's 运维管理 (the menus are opened as in DeviceManagerTest). */
public class RepairOrderListTest extends AppHarness {

    @Test
    public void aFinishedOrderIsRatedAndListedSolved() throws Exception {
        JSONObject shop = Scenes.addScene(Accounts.byPhone(Accounts.FIRST_PHONE), Scenes.SHOP, "旗舰店");
        Scenes.addDevice(Accounts.byPhone(Accounts.FIRST_PHONE), 4, "保险箱", "SB01", shop.getIntValue("sceneId"));
        // The returned order object is kept because the assertions after submitting read
        // `starLevel` and `complain` straight from it. This order, with its result text, shows as
        // 待评价, and the second, without one, shows as 已派单.
        JSONObject done = Repairs.order(shop, "门锁打不开", 2, "更换锁芯");
        Repairs.order(shop, "摄像头离线", 1, null);
        logIn();
        View tab = iotTab();
        tab.findViewById(R.id.iot_rb_2).performClick();
        // The check uses `startsWith` instead of an exact match, so text after the shop's name in
        // the title still passes.
        waitFor(() -> tab.findViewById(R.id.tv_scene_name) != null
                && ((TextView) tab.findViewById(R.id.tv_scene_name)).getText().toString().startsWith("旗舰店"));
        ListView orders = menu(tab.findViewById(R.id.iv_more), R.id.include_maintenance_manager, RepairOrderList.class)
                .findViewById(R.id.repair_order_list_lv);
        waitFor(() -> states(orders).equals("[门锁打不开 待评价, 摄像头离线 已派单]"));

        // The null convertView makes the adapter build a fresh row. Its comment button is clicked
        // there, whether or not that row is laid out on screen.
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.newrepqir_comment).performClick();
        CommnetRepairOrder rating = open(CommnetRepairOrder.class);
        // The rating screen fills in the order's repair result when it loads, so the rating is
        // only entered after that text appears.
        waitFor(() -> "更换锁芯".equals(((TextView) rating.findViewById(R.id.comment_repair_result)).getText().toString()));
        ((RatingBar) rating.findViewById(R.id.comment_repair_star)).setRating(4);
        ((EditText) rating.findViewById(R.id.comment_repair_complain)).setText("很及时");
        rating.findViewById(R.id.comment_repair_submit).performClick();
        waitFor(rating::isFinishing);
        assertEquals(4, done.getIntValue("starLevel"));
        assertEquals("很及时", done.getString("complain"));

        // The menu is opened a second time to get a new list instead of reusing `orders`. This
        // proves that a reload, not a stale adapter, shows the order as solved.
        ListView reopened = menu(tab.findViewById(R.id.iv_more), R.id.include_maintenance_manager, RepairOrderList.class)
                .findViewById(R.id.repair_order_list_lv);
        waitFor(() -> states(reopened).equals("[门锁打不开 已解决, 摄像头离线 已派单]"));
    }

    /** Each row's problem and state, as the list's adapter shows them. */
    private static String states(ListView list) {
        List<String> rows = new ArrayList<>();
        // Until the adapter is set, the loop does nothing and `[]` is returned, so `waitFor` keeps
        // polling instead of failing on null.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.newrepqir_style)).getText() + " "
                    + ((TextView) row.findViewById(R.id.newrepqir_state)).getText());
        }
        // `List.toString` gives the "[a b, c d]" form that the expected strings are written in.
        return rows.toString();
    }
}
