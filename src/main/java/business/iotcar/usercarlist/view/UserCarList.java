/*
 * Shows the cars returned by the server for a session in a list. The list loads once on creation
 * and again every time the activity restarts. onCreate reads sessionId and carId from the
 * launching intent, looks up the views, binds the adapter to the shared list field, wires the
 * listeners, and only then sends the request. The network callback refreshes the screen by
 * changing that shared list in place and notifying the adapter. Tapping a row opens the car's
 * detail screen, the licence row opens the driver card, and the add view opens equipment adding.
 */
package business.iotcar.usercarlist.view;

import adapter.JXCarUserCarlistitemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.JXCarUserCarJson;

import business.iotcar.cardrivercard.view.JXCarDriverCard;
import business.iotcar.usercardetail.view.UserCarDetail;
import business.usual.addequipment.view.AddEquipment;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_usercarlist)
public class UserCarList extends BaseActivity implements View.OnClickListener {

    private String sessionId;
    private String carId;
    private LinearLayout layout_license;
    private LinearLayout layout_address;
    private LinearLayout layout_order;
    private View view_addcar;
    private MyListView listview;
    private JXCarUserCarlistitemAdapter adapter;
    /**
     * The adapter receives this very instance, so refreshes must mutate it in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private List<JXCarUserCarJson.ResultBean> list = new ArrayList<>();
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("sessionId");
        carId = getIntent().getStringExtra("carId");
        // The order matters: initId must find listview before setData binds to it, and setData
        // must create the adapter before getData's callback calls notifyDataSetChanged.
        initId();
        setData();
        setViewClickEvent();
        getData();
    }

    /**
     * Sends sessionId and carId to the car-query URL; the success callback replaces the list
     * contents, and the error callback leaves them unchanged.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.putData("sessionId", sessionId);
        params.putData("carId", carId);
        params.setUrl(Urls.carqueryList);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String str, RequestResult requestResult) {
                Log.i("------", "查询车辆列表" + str);

                // A null result from parsing or getResult leaves the list untouched.
                JXCarUserCarJson jsonBean = JsonApiManager.getJsonApi().parseObject(str, JXCarUserCarJson.class);
                if (jsonBean == null || jsonBean.getResult() == null) {
                    return;
                }
                // Clearing before adding replaces the rows instead of appending them, so repeated
                // loads from onRestart never duplicate cars.
                list.clear();
                list.addAll(jsonBean.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }

    private void initId() {
        layout_license = (LinearLayout) findViewById(R.id.usercarlist_layout_license);
        layout_address = (LinearLayout)findViewById(R.id.usercarlist_layout_address);
        layout_order = (LinearLayout) findViewById(R.id.usercarlist_layout_order);
        view_addcar = findViewById(R.id.usercarlist_view_addcar);
        listview = (MyListView) findViewById(R.id.usercarlist_listview);
        tv_title = (TextView) findViewById(R.id.title_tv);
    }

    private void setData() {
        adapter = new JXCarUserCarlistitemAdapter(this, list);
        listview.setAdapter(adapter);
    }

    private void setViewClickEvent() {
        layout_license.setOnClickListener(this);
        view_addcar.setOnClickListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle mbundle = new Bundle();
                // The detail screen gets the session and the whole selected item, but not carId.
                intent.putExtra("sessionId", sessionId);
                // The cast throws ClassCastException unless ResultBean implements Serializable;
                // position indexes the list directly.
                mbundle.putSerializable("car", (Serializable) list.get(position));
                intent.putExtras(mbundle);
                intent.setClass(UserCarList.this, UserCarDetail.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Overrides the BaseActivity hook and closes this screen whichever view is passed.
     */
    @Override
    public void click(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the licence row and the add-car view are registered with this listener, so any
        // other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.usercarlist_layout_license:
                Intent intent1 = new Intent();
                intent1.putExtra("sessionId", sessionId);
                intent1.putExtra("carId", carId);
                intent1.setClass(this, JXCarDriverCard.class);
                startActivity(intent1);
                break;
            case R.id.usercarlist_view_addcar:
                Intent intent3 = new Intent();
                intent3.setClass(this, AddEquipment.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Reloading here refreshes the list from the server whenever the user comes back from a screen
     * this activity started.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }
}
