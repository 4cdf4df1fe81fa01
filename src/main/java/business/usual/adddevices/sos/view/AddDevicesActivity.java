/*
 * Fetches every device type with the session id and groups the types by their owning scene, in the
 * order each scene first appears. It gives the adapter one row per group. A reply missing the
 * result or the type list leaves the list empty, and errors are ignored.
 */
package business.usual.adddevices.sos.view;

import adapter.AddDevicesAdapter;

import android.os.Bundle;
import android.widget.ListView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.AddDevicesJson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加设备 (the "+" of the IoT tab): every device type, one row per scene type (店/车/家) with its
 * types; a type opens its description, or the apply dialog for a type that is applied for.
 */
@Route(path = "/app/function/adddevices")
@ContentView(R.layout.activity_adddevices)
public class AddDevicesActivity extends BaseActivity {

    /**
     * Package-private so that view injection can fill it from the layout id.
     */
    @ViewInject(R.id.adddevices_lv)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is set after the data, and both are on the params before the request is sent.
        RequestParams params = new RequestParams();
        params.putData("sessionId", UserData.getSessinId());
        params.setUrl(Urls.listDeviceType);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                AddDevicesJson json = JsonApiManager.getJsonApi().parseObject(s, AddDevicesJson.class);
                // Any missing level of the reply stops here, before the adapter is set.
                if (json == null || json.getResult() == null || json.getResult().getUsualTypes() == null) {
                    return;
                }
                // one group per scene type, in the order the types come
                Map<Integer, List<AddDevicesJson.ResultBean.UsualTypesBean>> groups = new LinkedHashMap<>();
                for (AddDevicesJson.ResultBean.UsualTypesBean type : json.getResult().getUsualTypes()) {
                    // For types whose scenes come as 2, 1, 2, this builds {2: [first, third], 1:
                    // [second]}. The rows come out as [[first, third], [second]].
                    if (!groups.containsKey(type.getOwnerScene())) {
                        groups.put(type.getOwnerScene(), new ArrayList<AddDevicesJson.ResultBean.UsualTypesBean>());
                    }
                    groups.get(type.getOwnerScene()).add(type);
                }
                // Copies the groups into a list in insertion order, one element per row.
                listView.setAdapter(new AddDevicesAdapter(new ArrayList<>(groups.values()), AddDevicesActivity.this));
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }
}
