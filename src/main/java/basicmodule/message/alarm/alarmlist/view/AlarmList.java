/*
 * Loads the account's alarms once in onCreate into a list that the adapter shares. A row tap sends
 * that alarm's time to the mark-read endpoint, then sets the row's read flag locally. Both
 * requests ignore errors, so a failed load leaves the list empty and a failed mark leaves the row
 * unread.
 */
package basicmodule.message.alarm.alarmlist.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import adapter.AlarmAdapter;

import appdata.BaseActivity;
import appdata.Urls;

import base1.AlarmBean;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 警情列表：报警推送的通知点开这里。列出账号的警情，点开一条即标为已读（以报警时间指明）。
 */
@ContentView(R.layout.activity_alarm_list)
public class AlarmList extends BaseActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.alarm_list)
    private ListView lv_alarm;

    /**
     * The adapter is built over this same list, so rows update by adding to it, or by changing its
     * beans, and then calling notifyDataSetChanged.
     */
    private final List<AlarmBean.ListBean> alarms = new ArrayList<>();
    private AlarmAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AlarmAdapter(this, alarms);
        lv_alarm.setAdapter(adapter);
        lv_alarm.setOnItemClickListener(this);
        RequestParams params = new RequestParams(Urls.golUrl + Urls.alarmList);
        params.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // Parsed items are appended rather than replacing the list, because this load runs
                // only once per activity creation.
                alarms.addAll(JsonApiManager.getJsonApi().parseObject(data, AlarmBean.class).getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added, so the click position indexes alarms directly.
        final AlarmBean.ListBean alarm = alarms.get(position);
        RequestParams params = new RequestParams(Urls.modifyAlarmToRead);
        params.putData("alarmTime", String.valueOf(alarm.getAlarmTime()));
        params.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // The bean is captured as final, so the read flag lands on the tapped alarm even
                // if other taps finish in between.
                alarm.setIsRead(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }
}
