/*
 * Lists one car's trips over a date range and opens a chosen trip's route on another screen.
 * onCreate reads the session and car ids from the launching intent, fills both date labels with
 * JXDateUtil.getDelayDateTime offsets -1 and 0, and sends the first query. Each date picker
 * rewrites one end of the range in startTime_zong or endTime_zong and queries again with both
 * ends. Every response refills lastlist, which both the list adapter and the item click handler
 * read. Tapping a trip converts its points through ModifyOffset and passes them, with addresses,
 * times and trip figures, to CarLineHistoryActivity.
 */
package business.iotcar.historytrail.view;

import adapter.JXCarHistoryTrailAdapter;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.CarListHistory;

import business.iotcar.tripdetail.view.CarLineHistoryActivity;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ModifyOffset;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.PointDouble;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 车辆的历史轨迹列表数据
 */
@ContentView(R.layout.activity_jxcarhistorytrail)
public class JXCarHistoryTrail extends BaseActivity implements View.OnClickListener {
    /**
     * Reloaded from the raw offset resource on each item click, then used to convert that trip's
     * points.
     */
    ModifyOffset mo;
    @ViewInject(R.id.jxcarhistorytrail_lv)
    private ListView jxcarhistorytrail_lv;
    @ViewInject(R.id.jxcarhistorytrail_layout_startday)
    private LinearLayout layout_start;
    @ViewInject(R.id.jxcarhistorytrail_layout_end)
    private LinearLayout layout_end;
    @ViewInject(R.id.jxcarhistorytrail_tv_startday)
    private TextView tv_startday;
    @ViewInject(R.id.jxcarhistorytrail_tv_endday)
    private TextView tv_endday;
    @ViewInject(R.id.jxcarhistorytrail_tv_startweek)
    private TextView tv_startweek;
    @ViewInject(R.id.jxcarhistorytrail_tv_endweek)
    private TextView tv_endweek;
    private String sessionId;
    private String carId;
    private JXCarHistoryTrailAdapter adapter;

    private List<String> list = new ArrayList<>();
    /**
     * Date taken once in onCreate, with month made 1-based; both pickers open here (month - 1)
     * whatever range is currently selected.
     */
    private int day;
    private int year;
    private int month;
    /**
     * Current range ends as year-month-day strings; a picker replaces only its own end, and
     * intDate is always sent both.
     */
    private String startTime_zong;
    private String endTime_zong;
    /**
     * The same list instance is cleared and refilled on each response, so list positions always
     * index the rows the adapter shows.
     */
    List<CarListHistory.ResultBean> lastlist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("sessionId");
        carId = getIntent().getStringExtra("carId");
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;

        /**年-月-日
         * yyyy-mm-dd
         */
        tv_startweek.setText(JXDateUtil.getDelayDateTime(-1));
        tv_endweek.setText(JXDateUtil.getDelayDateTime(0));
        String startTime1 = JXDateUtil.getDelayDateTime(-1);
        String endTime1 = JXDateUtil.getDelayDateTime(0);
        startTime_zong = JXDateUtil.getDelayDateTime(-1);
        endTime_zong = JXDateUtil.getDelayDateTime(0);
        // The first query runs before the listeners are attached.
        intDate(sessionId, startTime1, endTime1);
        addListener();
    }

    /**
     * Rejects an inverted range, then posts the query. Each day is widened to a full day, so a
     * start and end on the same day send 00:00:00 through 23:59:59.
     */
    private void intDate(String sessionId, String startTime1, String endTime1) {
        // If either date fails to parse, the exception is swallowed and the request is still sent.
        try {
            long temp1 = JXDateUtil.getdaytime3(startTime1);
            long temp2 = JXDateUtil.getdaytime3(endTime1);
            // On an inverted range nothing is sent, so the list keeps the old result even though
            // the label already shows the new date.
            if (temp2 < temp1) {
                ToastAndLogUtil.toastMessage("截止日期不能小于起始日期");
                return;
            }
        } catch (Exception e) {

        }
        RequestParams requestParams = new RequestParams(Urls.queryHistoryTravel);
        requestParams.putData("sessionId", sessionId);
        requestParams.putData("startTime", startTime1 + " 00:00:00");
        requestParams.putData("endTime", endTime1 + " 23:59:59");
        requestParams.putData("carId", carId);
        Log.i("------", startTime1 + " 00:00:00" + endTime1 + " 23:59:59");
        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String backData, RequestResult requestResult) {
                // This local list shadows the field of the same name; only lastlist holds the
                // rows.
                CarListHistory carListHistory = JsonApiManager.getJsonApi().parseObject(backData, CarListHistory.class);
                List<CarListHistory.ResultBean> list = carListHistory.getResult();
                // Cleared before the null check, so a response without a result list empties the
                // list shown.
                lastlist.clear();
                if (list != null) {
                    lastlist.addAll(list);
                    // A fresh adapter is built on every response that carries a result list,
                    // instead of notifying the old one.
                    adapter = new JXCarHistoryTrailAdapter(JXCarHistoryTrail.this, lastlist);
                    jxcarhistorytrail_lv.setAdapter(adapter);
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

            // A network error leaves the current list and labels unchanged.
            @Override
            public void onNetDataError(RequestResult requestResult) {

            }
        });
    }

    /**
     * Both date layouts route to onClick, and each row opens that trip's route.
     */
    private void addListener() {
        layout_start.setOnClickListener(this);
        layout_end.setOnClickListener(this);
        jxcarhistorytrail_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(JXCarHistoryTrail.this, CarLineHistoryActivity.class);
                CarListHistory.ResultBean bean=lastlist.get(position);
                // Order matters to the receiver: distance, travel time, fuel consumption, sent as
                // "info".
                double[] carInfo = {bean.getDistance(), bean.getTravelTime(), bean.getFuelCons()};
                List<CarListHistory.ResultBean.PointListBean> pointListBeen = bean.getPointList();
                List<PointDouble> lists=new ArrayList<PointDouble>();
                PointDouble pointDouble;
                for(int arg=0;arg<pointListBeen.size();arg++){
                    // The PointDouble is built as (lng, lat), so x holds longitude and y holds
                    // latitude.
                    pointDouble=new PointDouble(pointListBeen.get(arg).getLng(),pointListBeen.get(arg).getLat());
                    lists.add(pointDouble);
                }

                int size = lists.size();
                double  lat[] = new double[size];  //纬度
                double  lon[] = new double[size];  //经度
                try {
                    // getInstance is given a fresh stream of the offset table on every click.
                    mo = ModifyOffset.getInstance(getResources().openRawResource(com.ixlerix.eid.R.raw.axisoffset));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for(int i=0;i<size;i++) {
                    // s2c converts each point in order, so lat[i] and lon[i] stay aligned with the
                    // trip's point i.
                    PointDouble qq = mo.s2c(lists.get(i));
                    lat[i] = qq.y;
                    lon[i] = qq.x;
                }
                // An empty point list makes get(0) throw inside this block; the exception is
                // printed and no screen is started.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result",bean);
                    intent.putExtras(bundle);
                     intent.putExtra("array_lat",lat);
                     intent.putExtra("array_long",lon);
                    intent.putExtra("starAddress",lastlist.get(position).getStartAddress());
                    intent.putExtra("endAddress",lastlist.get(position).getEndAddress());
                    // Start and end times come from the first and last points of the trip, not
                    // from the selected range.
                    intent.putExtra("startTime",lastlist.get(position).getPointList().get(0).getCurrenrTime());
                    intent.putExtra("endTime",lastlist.get(position).getPointList().get(lastlist.get(position).getPointList().size()-1).getCurrenrTime());

                    intent.putExtra("info",carInfo);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Overrides the BaseActivity hook by closing this activity.
     */
    @Override
    public void click(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Picks which end of the range to edit from the tapped layout's id.
        switch (v.getId()) {
            case R.id.jxcarhistorytrail_layout_startday:
                // The date-set listener only logs; the selection is read in the positive button
                // handler below.
                DatePickerDialog  d1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofYear, int dayofMonth) {
                        Log.i("------","year"+year+"monthofYear"+monthofYear+"dayofMonth"+dayofMonth);
                    }
                },year, month - 1, day);
                // The positive button is replaced, so the chosen date is read straight from the
                // dialog's DatePicker.
                d1.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker datePicker = ((DatePickerDialog) dialog).getDatePicker();
                        int year1=datePicker.getYear();
                        int month1=datePicker.getMonth();
                        int day1=datePicker.getDayOfMonth();
                        // month1 is 0-based, so values below 9 are months 1–9 and need a leading
                        // zero: 8 gives "09" and 9 gives "10". Days below 10 are padded too, so 5
                        // gives "05".
                        if(month1<9){
                            if(day1<10){
                                tv_startweek.setText(year1+"-0"+(month1+1)+"-0"+day1);
                                startTime_zong= year1+"-0"+(month1+1)+"-0"+day1;
                            }else{
                                tv_startweek.setText(year1+"-0"+(month1+1)+"-"+day1);
                                startTime_zong= year1+"-0"+(month1+1)+"-"+day1;
                            }

                        }else{
                            if(day1<10){
                                tv_startweek.setText(year1+"-"+(month1+1)+"-0"+day1);
                                startTime_zong= year1+"-"+(month1+1)+"-0"+day1;
                            }else{
                                tv_startweek.setText(year1+"-"+(month1+1)+"-"+day1);
                                startTime_zong= year1+"-"+(month1+1)+"-"+day1;
                            }

                        }

                        // The query pairs the new start with the end already held in endTime_zong.
                        intDate(sessionId, startTime_zong, endTime_zong);
                    }
                });
                d1.show();
                break;
            case R.id.jxcarhistorytrail_layout_end:
                // As with the start picker, the work happens in the positive button handler, not
                // here.
                DatePickerDialog d2=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofYear, int dayofMonth) {

                    }
                },year, month - 1, day);
                d2.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DatePicker datePicker = ((DatePickerDialog) dialog).getDatePicker();
                        int year1=datePicker.getYear();
                        int month1=datePicker.getMonth();
                        int day1=datePicker.getDayOfMonth();
                        // Same padding as the start picker: month1 + 1 and day1 each get a leading
                        // zero below 10.
                        if(month1<9){
                            if (day1<10){
                                tv_endweek.setText(year1+"-0"+(month1+1)+"-0"+day1);
                                endTime_zong= year1+"-0"+(month1+1)+"-0"+day1;
                            }else{
                                tv_endweek.setText(year1+"-0"+(month1+1)+"-"+day1);
                                endTime_zong= year1+"-0"+(month1+1)+"-"+day1;
                            }

                        }else{
                            if(day1<10){
                                tv_endweek.setText(year1+"-"+(month1+1)+"-0"+day1);
                                endTime_zong= year1+"-"+(month1+1)+"-0"+day1;
                            }else{
                                tv_endweek.setText(year1+"-"+(month1+1)+"-"+day1);
                                endTime_zong= year1+"-"+(month1+1)+"-"+day1;
                            }
                        }
                        // The query pairs the new end with the start already held in
                        // startTime_zong.
                        intDate(sessionId, startTime_zong, endTime_zong);
                    }
                });
                d2.show();
                break;
        }
    }
}
