/*
 * Lets the user pick a car in three steps and returns the chosen model to the calling screen. It
 * first loads all brands, grouped by initial letter, into a flat list; the side bar jumps through
 * that list by letter. Tapping a brand requests its series, which are shown in a popup list.
 * Tapping a series requests its models, which are shown in a second popup. Tapping a model returns
 * it as the activity result. The two popup steps share sortlist for the row text, resultBeen and
 * resultBeen1 for the beans behind those rows, and name to carry the chosen series name forward to
 * the model step.
 */
package business.iotcar.carsort.view;

import adapter.JXCarCheckproblemAdapter;
import adapter.SortAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.JXCarSortAJson;
import base1.JXCarSortBJson;
import base1.JXCarSortCJson;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.CharacterParser;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.clientapp.module.jiexinapi.api.view.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_jxcarsort)
public class JXCarSort extends BaseActivity {


    @ViewInject(R.id.sidrbar)
    private SideBar sideBar;
    @ViewInject(com.wang.avi.R.id.dialog)
    private TextView dialog;
    @ViewInject(R.id.jxcarsort_lv)
    private ListView sortListView;
    @ViewInject(R.id.top_line)
    View topLine;

    /**
     * Created only once the brand response arrives in setcarData.
     */
    private SortAdapter adapter;
    private CharacterParser characterParser;
    List<JXCarSortAJson.ResultBean.CarBrandListBean> list = new ArrayList<>();
    /**
     * Maps the list position where each letter group starts to that group's initial letter, for
     * the adapter; map2 below is the reverse lookup used by the side bar.
     */
    Map<Integer, String> map = new HashMap<>();
    Map<String, Integer> map2 = new HashMap<>();
    PopupWindow window;
    /**
     * Text rows for whichever popup is open, refilled by each series or model response.
     */
    private List<String> sortlist = new ArrayList<>();
    /**
     * Series beans in the same order as sortlist rows while the series popup (mode 0) is showing;
     * resultBeen1 plays the same role for models in mode 1.
     */
    List<JXCarSortBJson.ResultBean> resultBeen;
    List<JXCarSortCJson.ResultBean> resultBeen1;
    /**
     * Series name saved when a series is tapped, later written onto the chosen model bean.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brand request is sent before the listeners are attached; the list gets its adapter
        // only when the response is handled.
        request();
        initViews();
    }

    private void initViews() {
        characterParser = CharacterParser.getInstance();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(com.wang.avi.R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Letters that have no brands give -1, so the list stays where it is.
                int po = getPositionForSection(s);
                ToastAndLogUtil.tagMessage("s",po+"");
                if (po != -1) {
                    sortListView.setSelection(po);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into list because list holds the brands in the
                // same flat order that the adapter displays.
                requestCarSeries(list.get(position).getBrand_id());
            }
        });
    }

    private void request() {
        RequestParams params = new RequestParams();
        params.setUrl(Urls.carquerycarlogo);
        params.putData("sessionId", UserData.getSessinId());

        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                JXCarSortAJson json = JsonApiManager.getJsonApi().parseObject(jsonData, JXCarSortAJson.class);
                setcarData(json);
            }

            @Override
            public void onNetDataError(RequestResult result) {

            }
        });
    }

    //设置车辆列表
    private void setcarData(JXCarSortAJson json) {
        List<JXCarSortAJson.ResultBean> result = json.getResult();
        int index = 0;
        // Example: group A with 3 brands, then B with 2, gives map {0:A, 3:B}, map2 {A:0, B:3},
        // and 5 entries in list; index is the size of list before each group is copied in.
        for (int i = 0; i < result.size(); i++) {
            List<JXCarSortAJson.ResultBean.CarBrandListBean> brandList = result.get(i).getCarBrandList();
            result.get(i).getInitial();
            map.put(index, result.get(i).getInitial());
            // If an initial repeats, the later group's start position overwrites the earlier one
            // in map2.
            map2.put(result.get(i).getInitial(), index);
            index += brandList.size();
            for (int i2 = 0; i2 < brandList.size(); i2++) {
                list.add(brandList.get(i2));
            }
        }
        adapter = new SortAdapter(this, list, map);
        sortListView.setAdapter(adapter);
    }

    /**
     * Returns the first list row of the letter's group, or -1 if the letter has no group.
     */
    private int getPositionForSection(String s) {
        if (map2.containsKey(s)) {
            return map2.get(s);
        } else {
            return -1;
        }
    }


    @Override
    public void click(View v) {
        // Closes the screen without setting a result.
        finish();
    }

    /**
     * Mode 0 shows the series in sortlist; any other value shows models. Any open popup is
     * dismissed first, so only one window is showing at a time.
     */
    private void showPopup(final int mode) {
        if (window != null)
            window.dismiss();

        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_jxcarsort, null);
        ImageView popu_back = (ImageView) view.findViewById(R.id.popu_jxcarsort_iv);
        ListView lv = (ListView) view.findViewById(R.id.popu_jxcarsort_lv);
        // The adapter reads sortlist as it is at the time of this call.
        JXCarCheckproblemAdapter popupAdapter = new JXCarCheckproblemAdapter(this, sortlist);
        lv.setAdapter(popupAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mode == 0) {
                    // Picking a series leaves this popup open; the model response calls
                    // showPopup(1), which dismisses it.
                    requestCarModel(resultBeen.get(position).getCar_series_id());
                name = resultBeen.get(position).getCar_series_name();
                } else {
                    window.dismiss();
                    Intent mIntent = new Intent();
                    Bundle bundle = new Bundle();
                    JXCarSortCJson.ResultBean bean = resultBeen1.get(position);
                    // models_name on the returned bean is overwritten with the series name saved
                    // in mode 0.
                    bean.setModels_name(name);
                    bundle.putSerializable("type", bean);
                    mIntent.putExtras(bundle);
                    // The bean goes back to the caller under the key "type" with result code 1.
                    setResult(1, mIntent);
                    finish();
                }
            }
        });
        popu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Full-screen focusable popup anchored below topLine; a background drawable is set so
        // that, together with outside-touchable, a tap outside can dismiss it.
        window = new PopupWindow();
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.showAsDropDown(topLine, 0, 0);
    }

    private void requestCarSeries(final int brandid) {
        RequestParams params = new RequestParams();
        params.setUrl(Urls.carSeriesList);
        params.putData("brand_id", "" + brandid);
        params.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                JXCarSortBJson json = JsonApiManager.getJsonApi().parseObject(jsonData, JXCarSortBJson.class);
                // The previous popup rows are cleared before the series names are added.
                sortlist.clear();
                resultBeen = json.getResult();
                for (int i = 0; i < json.getResult().size(); i++) {
                    sortlist.add(json.getResult().get(i).getCar_series_name());
                    // This runs once per series, and each call dismisses the window before it, so
                    // the last one stays open; an empty result opens no popup.
                    showPopup(0);
                }

            }

            @Override
            public void onNetDataError(RequestResult result) {

            }
        });
    }

    /**
     * Requests the models of one series; the response fills sortlist and resultBeen1 for the mode
     * 1 popup.
     */
    private void requestCarModel(final int car_series_id) {
        RequestParams params = new RequestParams();
        params.setUrl(Urls.carModelsList);
        params.putData("car_series_id", "" + car_series_id);
        params.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                JXCarSortCJson json = JsonApiManager.getJsonApi().parseObject(jsonData, JXCarSortCJson.class);
                sortlist.clear();
                resultBeen1 = json.getResult();
                for (int i = 0; i < json.getResult().size(); i++) {
                    sortlist.add(json.getResult().get(i).getModels_name());
                }
                // Called once after filling the rows, so an empty model list still opens an empty
                // popup.
                showPopup(1);
            }

            @Override
            public void onNetDataError(RequestResult result) {

            }
        });
    }
}
