/*
 * The product list starts empty and is bound to the adapter before the request goes out; the reply
 * refills that same list in place and notifies the adapter. A row click passes the tapped
 * product's id and the money extra to HtmlToJavaInterface.navigateToNativeUI.
 */
package business.usual.instalment.instalmentproductlist.view;

import adapter.IntalmentProductAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.Config;
import base1.NewADBeanJson;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

import config.jxinterface.HtmlToJavaInterface;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 分期商品列表（extra money：可借额度）：点一件商品，取它的详情并打开它的介绍页，带上可借额度。
 */
@ContentView(R.layout.activity_instalment_product_list)
public class InstalmentProductList extends BaseActivity {

    @ViewInject(R.id.instalment_product_lv)
    private ListView lv_product;

    /**
     * Final, so the adapter and the click handler always share one list; only its contents are
     * ever replaced.
     */
    private final List<NewADBeanJson.ResultBean> products = new ArrayList<>();
    private IntalmentProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new IntalmentProductAdapter(products, this);
        lv_product.setAdapter(adapter);
        lv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes products directly, which matches the rows because the adapter
                // shows the same list; money is read at click time and is 0 when the extra is
                // absent.
                new HtmlToJavaInterface(InstalmentProductList.this)
                        .navigateToNativeUI(products.get(position).getStageproductId(), getIntent().getIntExtra("money", 0));
            }
        });
        RequestParams params = new RequestParams(Urls.getserviceAD);
        // Products are looked up for the region held in Config.regionId, sent as a string.
        params.putData("regionId", Config.regionId + "");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                NewADBeanJson json = JsonApiManager.getJsonApi().parseObject(data, NewADBeanJson.class);
                // A null reply or result keeps the current products; otherwise clearing before
                // adding replaces them wholesale, so a repeated reply never duplicates rows.
                if (json != null && json.getResult() != null) {
                    products.clear();
                    products.addAll(json.getResult());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }
}
