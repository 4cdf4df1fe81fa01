/*
 * Help screen: on creation it binds an adapter over a shared list, then requests the help
 * questions and appends every returned pair to that list. The adapter holds the same list object,
 * so adding to it and calling notifyDataSetChanged is what makes new rows appear. Replacing the
 * list with a new object would leave the adapter showing the old one.
 */
package basicmodule.jxhelp.view;

import adapter.JXHelpAdapter;

import android.os.Bundle;
import android.widget.ListView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.QuestionJson;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 帮助中心：常见问题列表，点问题展开答案。
 */
@Route(path = "/app/jxhelp")
@ContentView(R.layout.activity_jxhelp)
public class JXHelp extends BaseActivity {
    @ViewInject(R.id.jxhelp_lv)
    private ListView lv_help;
    /**
     * Final and created empty, so the adapter has rows to read, zero of them, before the reply
     * arrives.
     */
    private final List<QuestionJson.ResultBean> list = new ArrayList<>();
    private JXHelpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new JXHelpAdapter(list, this);
        lv_help.setAdapter(adapter);
        // Both branches close the progress dialog, so a failed request also clears it; an error
        // leaves the list empty.
        DataCenterManager.getDataCenter().getData(new RequestParams(Urls.jxHelp), this, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                DialogUtils.hideProgressDialog();
                QuestionJson json = JsonApiManager.getJsonApi().parseObject(data, QuestionJson.class);
                // A reply without a result leaves the list unchanged and skips the redraw.
                if (json.getResult() != null) {
                    list.addAll(json.getResult());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNetDataError(RequestResult result) {
                DialogUtils.hideProgressDialog();
            }
        });
    }
}
