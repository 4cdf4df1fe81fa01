/*
 * Lists a shop's repair orders. The title comes from the "shopName" extra and the orders from a
 * request keyed by the "shopId" extra. The list is reloaded in every onResume, not only once, so
 * coming back from rating an order shows its new state. Each successful load replaces the adapter,
 * and a failed load keeps the last list shown.
 */
package business.iotshop.repairorder.repairorderlist.view;

import adapter.NewRepairRecordAdapter;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.ShopRepairListJson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 运维管理：门店（extra shopId、shopName）的报修单，待评价的单子可去评价；回到本页时重新加载。
 */
@Route(path = "/app/repair")
@ContentView(R.layout.activity_repair_order_list)
public class RepairOrderList extends BaseActivity {

    @ViewInject(R.id.repair_order_list_title)
    private TextView tv_title;
    @ViewInject(R.id.repair_order_list_lv)
    private ListView lv_orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once, because the title does not change while the page is open.
        tv_title.setText(getIntent().getStringExtra("shopName"));
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return to this page.
        super.onResume();
        RequestParams params = new RequestParams(Urls.repairList);
        // A missing extra sends a null shopId.
        params.putData("shopId", getIntent().getStringExtra("shopId"));
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                ShopRepairListJson json = JsonApiManager.getJsonApi().parseObject(s, ShopRepairListJson.class);
                // The adapter always gets a list. A reply with no list shows an empty one.
                lv_orders.setAdapter(new NewRepairRecordAdapter(RepairOrderList.this,
                        json.getList() == null ? new ArrayList<ShopRepairListJson.ListBean>() : json.getList()));
            }

            // On error the previous adapter, if any, stays on screen.
            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }
}
