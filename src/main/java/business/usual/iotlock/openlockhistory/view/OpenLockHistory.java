/*
 * Builds its one request with MainLock.lockParams, so it needs Config.key set and sends the same
 * session, lock id and time fields as the lock page. The record list is bound to the adapter empty
 * in onCreate and refilled in place when the reply arrives; records are fetched once per creation.
 */
package business.usual.iotlock.openlockhistory.view;

import adapter.IOTLKUIRecodeAdapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.UnlockRecodeJson;

import business.usual.iotlock.mainlock.view.MainLock;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 开锁记录：首页智能锁条目把锁的钥匙放进 Config.key 后打开它，列出服务器上这把锁的开锁记录。
 */
@ContentView(R.layout.activity_iotlock_openlockhistory)
public class OpenLockHistory extends BaseActivity {

    @ViewInject(R.id.openlockhistory_recyclerview)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter, so the reply only has to change its contents and notify.
     */
    private List<UnlockRecodeJson.ResultBean.ListBean> list = new ArrayList<>();
    private IOTLKUIRecodeAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter = new IOTLKUIRecodeAdapter(list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The URL is the only thing this page adds to the shared lock request.
        DataCenterManager.getDataCenter().getData(MainLock.lockParams(Urls.getUnlockingRecord), null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String result, RequestResult requestResult) {
                UnlockRecodeJson json = JsonApiManager.getJsonApi().parseObject(result, UnlockRecodeJson.class);
                // Clearing first makes the list mirror the latest reply rather than append to it;
                // a failed request leaves the list as it was, which is empty on first load.
                list.clear();
                list.addAll(json.getResult().getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }
}
