/*
 * Makes a single request in onCreate with no parameters; group sorts the reply's usual list by
 * type, and the list of groups becomes the ListView's adapter. Nothing is fetched again while the
 * screen stays open, and a failed request leaves the list empty.
 */
package business.usual.createscence.view;

import adapter.CreateScenceAdapter;

import android.os.Bundle;
import android.widget.ListView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.CreateScenceJson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建场景: the kinds of scene the user may create, grouped by scene type (shop, car, home); a
 * group's label opens the create screen of that type.
 */
@Route(path = "/app/function/createscence")
public class CreateScence extends BaseActivity {

    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or lv would be null.
        setContentView(R.layout.activity_createscence);
        lv = (ListView) findViewById(R.id.createscence_lv);
        request();
    }

    private void request() {
        RequestParams params = new RequestParams(Urls.queryUserScence);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                CreateScenceJson json = JsonApiManager.getJsonApi().parseObject(jsonData, CreateScenceJson.class);
                // The adapter receives the groups, not the flat list, so each of its entries is
                // one scene type.
                lv.setAdapter(new CreateScenceAdapter(group(json.getResult().getUsualList()), CreateScence.this));
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    /** The kinds in groups of one scene type, in the order the types first appear. */
    private List<List<CreateScenceJson.ResultBean.UsualListBean>> group(List<CreateScenceJson.ResultBean.UsualListBean> beans) {
        List<List<CreateScenceJson.ResultBean.UsualListBean>> groups = new ArrayList<>();
        for (CreateScenceJson.ResultBean.UsualListBean bean : beans) {
            List<CreateScenceJson.ResultBean.UsualListBean> group = null;
            // Each existing group is matched by its first element. Groups are never empty, because
            // a new group gets its bean right after being added, so get(0) cannot fail.
            for (List<CreateScenceJson.ResultBean.UsualListBean> g : groups) {
                if (g.get(0).getSceneType() == bean.getSceneType()) {
                    group = g;
                }
            }
            // An unseen type opens a new group at the end, which keeps the types in order of first
            // appearance.
            if (group == null) {
                group = new ArrayList<>();
                groups.add(group);
            }
            // Beans keep their reply order within a group; for example, types 2, 1, 2, 3 give [[2,
            // 2], [1], [3]], and an empty list gives no groups.
            group.add(bean);
        }
        return groups;
    }
}
