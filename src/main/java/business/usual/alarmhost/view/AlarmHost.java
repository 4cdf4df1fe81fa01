/*
 * Reads the launching intent, clears the shop's stored unread count, then loads. Loading sends two
 * independent requests, one for the host's state and one for the shop's history, and their replies
 * may come back in either order. The state reply sets host, which the toggle needs; the history
 * reply builds a new adapter with the captured count. A successful toggle repeats both requests,
 * so the labels and the history refresh together.
 */
package business.usual.alarmhost.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import adapter.DefenceHistoryAdapter;

import appdata.BaseActivity;
import appdata.Urls;

import base1.DefenceJson;
import base1.DefenceRecodeDB;
import base1.DefenceStateJson;
import base1.MessagePush;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 报警主机页：布撤防推送的通知点开这里（extras hostId、entityId 门店、name）。显示主机的布防状态，
 * 布防、撤防，以及门店的布撤防记录；门店未读的布撤防消息（DefenceRecodeDB）在记录里突出显示，
 * 打开后记为已读。
 */
@ContentView(R.layout.activity_alarm_host)
public class AlarmHost extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.alarm_host_title)
    private TextView tv_title;
    @ViewInject(R.id.alarm_host_state)
    private TextView tv_state;
    @ViewInject(R.id.alarm_host_defence)
    private TextView tv_defence;
    @ViewInject(R.id.alarm_host_history)
    private RecyclerView rv_history;

    /**
     * Both ids are set once in onCreate and reused by every request on this screen; the shop id
     * arrives under the key entityId.
     */
    private String hostId;
    private String shopId;
    /** 打开时门店未读的布撤防消息数，即记录中突出显示的条数 */
    private int unread;
    /** 最近一次获取到的主机状态，获取到之前为 null */
    private DefenceStateJson.DeviceStateBean host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostId = getIntent().getStringExtra("hostId");
        shopId = getIntent().getStringExtra("entityId");
        tv_title.setText(getIntent().getStringExtra("name"));
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        tv_defence.setOnClickListener(this);
        // readMessages is synchronous and must run first: unread is read when the history reply is
        // handled, and by then it already holds the count.
        readMessages();
        reLoadView();
    }

    /** 取出门店未读的布撤防消息数并清零，门店的主机条目随之刷新 */
    private void readMessages() {
        DefenceRecodeDB recode = DBApiManager.getDBApi().get(DefenceRecodeDB.class);
        // With no stored record, unread stays 0, nothing is saved and no event is posted.
        if (recode == null || recode.getList() == null) {
            return;
        }
        for (DefenceRecodeDB.DefenceBean bean : recode.getList()) {
            // Every matching entry is zeroed; when one shop has duplicate entries, unread keeps
            // the count of the last match.
            if (bean.getShopId().equals(shopId)) {
                unread = bean.getUnReadNum();
                bean.setUnReadNum(0);
            }
        }
        // The record is saved back and the event is posted even when no entry matched the shop.
        DBApiManager.getDBApi().save(recode);
        EventBus.getDefault().post(new MessagePush(194, shopId));
    }

    private void reLoadView() {
        RequestParams state = new RequestParams(Urls.deviceState);
        state.putData("hostId", hostId);
        state.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(state, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                DefenceStateJson json = JsonApiManager.getJsonApi().parseObject(data, DefenceStateJson.class);
                // A reply without a state leaves host unchanged, so the toggle keeps using the
                // previous state, or stays inert if none has arrived yet.
                if (json == null || json.getDeviceState() == null) {
                    return;
                }
                host = json.getDeviceState();
                // Only defenceState 1 counts as armed; any other value shows disarmed and offers
                // arming.
                boolean armed = host.getDefenceState() == 1;
                tv_state.setText(armed ? "已布防" : "已撤防");
                tv_defence.setText(armed ? "撤防" : "布防");
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
        RequestParams history = new RequestParams(Urls.defenceHistoryQuery);
        history.putData("shopId", shopId);
        history.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(history, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                DefenceJson json = JsonApiManager.getJsonApi().parseObject(data, DefenceJson.class);
                // A new adapter is created on every reload with the same unread value, which is
                // never reset here, so reloads after a toggle still highlight that many entries.
                rv_history.setAdapter(new DefenceHistoryAdapter(json.getList(), AlarmHost.this, unread));
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until the first state reply has arrived.
        if (host == null) {
            return;
        }
        // 已布防则撤防（defenceType 0），否则布防（1）
        RequestParams params = new RequestParams(Urls.defence);
        params.putData("hostId", hostId);
        params.putData("defenceType", host.getDefenceState() == 1 ? "0" : "1");
        params.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // Success reloads both state and history; a failed request leaves the labels as
                // they were.
                reLoadView();
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }
}
