/*
 * Shows one recorded car trip on a map. The intent carries a serialized CarListHistory.ResultBean,
 * parallel latitude and longitude arrays, optional start and end addresses and times, and a
 * three-value info array. onCreate hands the points to drawline, which builds TraceLocation
 * objects and asks LBSTraceClient to process the trace. The corrected segments go into a
 * TraceOverlay stored under mSequenceLineID in mOverlayList. onCreate then adds start and end
 * markers, fits the camera to all points, shows or reverse-geocodes the addresses, and derives
 * distance, duration, speed and fuel text. The MapView receives the activity's lifecycle calls.
 */
package business.iotcar.tripdetail.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import appdata.BaseActivity;

import base1.CarListHistory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_carlinehistory)
public class CarLineHistoryActivity extends BaseActivity{
    @ViewInject(R.id.textView_starttime) TextView tv_startTime;
    @ViewInject(R.id.textView_endTime) TextView tv_endTime ;
    @ViewInject(R.id.textView_driver_licneg_line) private TextView textView_driver_liceng_line ;
    @ViewInject(R.id.textView_driver_speed) private TextView textView_driver_speed;
    @ViewInject(R.id.texiView_driver_time) private TextView textView_driver_time;
    @ViewInject(R.id.textView_startAddress) private TextView textView_startAddress;
    @ViewInject(R.id.textView_endAddress) private TextView textView_endAddress;
    @ViewInject(R.id.textview_oil) TextView textView_oil;


    /**
     * 轨迹对象
     */
    LBSTraceClient mTraceClient;

    private AMap aMap;
    @ViewInject(R.id.mapView_lineHistory)
    MapView ampView;
    /**
     * Parallel coordinate arrays where index i of each gives one point; drawline and returnLatList
     * read them by the same index.
     */
    private double[] array_lat;
    private double[] array_long;
    /**
     * 坐标系
     */
    private int mCoordinateType = 1;
    /**
     * 轨迹绘制线程使用
     */
    private List<TraceLocation> mTraceList = new ArrayList<TraceLocation>();
    /**
     * 轨迹纠偏 设置绘制
     */
    TraceOverlay mTraceOverlay;
    /**
     * 轨迹纠偏 ID标示地址
     */
    private ConcurrentMap<Integer, TraceOverlay> mOverlayList = new ConcurrentHashMap<Integer, TraceOverlay>();
    /**
     * Never assigned here, so it stays 0. The overlay is stored under this ID, and the trace
     * callbacks look it up by the lineID they receive.
     */
    int mSequenceLineID;
    private String startAddress;
    private String endAddress;
    /**
     * onCreate treats infor[0] as kilometres and infor[1] as milliseconds, since it divides by
     * 3600000 to get hours.
     */
    private double[] infor;
    private String startTime;
    private String endTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ampView.onCreate(savedInstanceState);//加载地图的bundle
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The "result" extra is required, because drawline reads its point list without a null
        // check.
        CarListHistory.ResultBean ResultBean = (CarListHistory.ResultBean) bundle.getSerializable("result");
        array_lat = intent.getDoubleArrayExtra("array_lat");
        // The map is obtained before drawline, which builds its TraceOverlay on it.
        aMap = ampView.getMap();
        array_long = intent.getDoubleArrayExtra("array_long");
        // The key is "starAddress". A null result here switches onCreate to reverse geocoding and
        // leaves the time views unset.
        startAddress = intent.getStringExtra("starAddress");
        endAddress = intent.getStringExtra("endAddress");
        Log.i("------","startAddress====="+startAddress);
        infor = intent.getDoubleArrayExtra("info");//0 length ；1 时长；2 驾驶油耗
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        drawline(ResultBean,array_lat,array_long);
        // Index 0 and length-1 are read unchecked, so at least one point is required. zoomToSpan
        // later replaces this centring with a fit to all points.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng             (array_lat[0],array_long[0])));
        MarkerOptions startmarkerOptions = new MarkerOptions();
        startmarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.began_car));
        startmarkerOptions.position(new LatLng(array_lat[0],array_long[0]));
        aMap.addMarker(startmarkerOptions);//添加初始化的位置坐标


        MarkerOptions endmarkerOptions = new MarkerOptions();
        endmarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.end_0526));
        endmarkerOptions.position(new LatLng(array_lat[array_lat.length-1],array_long[array_long.length-1]));
        aMap.addMarker(endmarkerOptions);
        zoomToSpan(returnLatList(array_lat,array_long));
        // Times are filled only when an address was passed; otherwise both address views are
        // filled later by asynchronous reverse geocoding.
        if(startAddress!=null) {
            tv_startTime.setText(startTime);
            tv_endTime.setText(endTime);
            textView_endAddress.setText(endAddress);
            textView_startAddress.setText(startAddress);
        }else{
            queryAddress(array_lat[0],array_long[0],array_lat[array_lat.length-1],array_long[array_long.length-1]);

        }
        double len = infor[0];
        // Uses Double's default string form without rounding, e.g. 12.5 gives "12.5km".
        textView_driver_liceng_line.setText(len+"km");
        double time = infor[1];
        // The duration is truncated to whole milliseconds and shown as hours and minutes by
        // getTime1.
        textView_driver_time.setText(getTime1((long)time));
        DecimalFormat df = new DecimalFormat("######0.00");
        // Zero duration is special-cased instead of dividing by it.
        if(time==0){
            textView_driver_speed.setText("0.00km/h");

        }else{
            // Average km/h is km / (ms / 3600000); e.g. 30 km over 1800000 ms gives 30 / 0.5 =
            // "60.00".
            String speed = df.format(len / (time / 3600000));
            textView_driver_speed.setText(speed + "km/h");
        }
        // Nonzero fuel shows two decimals, e.g. 1.5 gives "1.50 L", while exactly zero shows "0
        // L".
        if(infor[2]!=0){
            textView_oil.setText(df.format(infor[2])+" L");
        }else{
            textView_oil.setText("0 L");
        }


    }
    /**
     * 将轨迹点转换为地图经纬度点
     */
    public List<LatLng> traceLocationToMap(List<TraceLocation> list) {
        // Copies each TraceLocation's latitude and longitude into a new LatLng list in the same
        // order, dropping speed, bearing and time.
        List<LatLng> listMap = new ArrayList<LatLng>();
        for (int i = 0; i < list.size(); i++) {
            TraceLocation location = list.get(i);
            LatLng latlng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            listMap.add(latlng);
        }
        return listMap;
    }
    /*
        画线
        array 点的坐标系
        array_long；
    */
    private void drawline(CarListHistory.ResultBean array,double[] array_lat,double[] array_long) {
        // Builds one TraceLocation per point-list entry. Position comes from the passed arrays at
        // the same index, and speed, bearing and time from the bean when present. Both arrays
        // therefore need at least as many entries as the point list.
        CarListHistory.ResultBean.PointListBean position;//所有的点
        // After clearing, only the overlay created below is reachable by the trace callbacks.
        mTraceList.clear();
        mOverlayList.clear();
        for(int i = 0 ;i<array.getPointList().size();i++){
            position = array.getPointList().get(i);
            TraceLocation tracelocation = new TraceLocation();
            tracelocation.setLatitude(array_lat[i]);
            tracelocation.setLongitude(array_long[i]);
            if(position.getSpeed()!=null) {
                // Speed and direction are parsed from their string form, so a non-numeric value
                // throws NumberFormatException.
                tracelocation.setSpeed(Float.parseFloat(position.getSpeed() + ""));
            }
            if(position.getDirection()!=null) {
                tracelocation.setBearing(Float.parseFloat(position.getDirection() + ""));
            }
            if(position.getCurrenrTime2()!=null) {
                tracelocation.setTime(JXDateUtil.getdaytime2(position.getCurrenrTime2()));
            }
            mTraceList.add(tracelocation);
        }
        /**
         * 绘制轨迹纠偏线路
         */
        if (mTraceOverlay != null) {
            // Removes the earlier overlay from the map before replacing it, so repeated calls do
            // not stack lines.
            mTraceOverlay.remove();
        }
        mTraceOverlay = new TraceOverlay(aMap);
        // Callbacks receive only a line ID, so the overlay is registered under it for lookup.
        mOverlayList.put(mSequenceLineID, mTraceOverlay);
        List<LatLng> mapList = traceLocationToMap(mTraceList);
        mTraceOverlay.setProperCamera(mapList);
        // The trace client is created once on the application context and reused on later calls.
        if (mTraceClient == null) {
            mTraceClient = new LBSTraceClient(getApplicationContext());
        }
        // Processing is asynchronous with coordinate type mCoordinateType. Results arrive through
        // this listener, possibly as several onTraceProcessing batches before onFinished.
        mTraceClient.queryProcessedTrace(mSequenceLineID,
                mTraceList, mCoordinateType, new TraceListener() {
                    // On failure nothing is shown and the overlay keeps whatever segments it
                    // already has.
                    @Override
                    public void onRequestFailed(int lineID, String errorInfo) {

                    }
                    /**
                     * 纠偏点
                     */
                    @Override
                    public void onTraceProcessing(int lineID, int index,
                                                  List<LatLng> segments) {
                        if (segments == null) {
                            return;
                        }
                        // A lineID not present in mOverlayList is ignored.
                        if (mOverlayList.containsKey(lineID)) {
                            TraceOverlay overlay = mOverlayList.get(lineID);
                            // 1: 纠偏中
                            overlay.setTraceStatus(1);
                            // Appends this batch of corrected points to the overlay's line.
                            overlay.add(segments);
                        }
                    }

                    /**
                     *纠偏结束回调
                     */
                    @Override
                    public void onFinished(int lineID, List<LatLng> linepoints,
                                           int distance, int watingtime) {
                        // Marks the overlay as finished; no further points are added here.
                        if (mOverlayList.containsKey(lineID)) {
                            TraceOverlay overlay = mOverlayList.get(lineID);
                            // 2: 纠偏完成
                            overlay.setTraceStatus(2);
                        }
                    }
                });
    }

    /**
     * Sends two independent asynchronous reverse-geocode queries, one per endpoint. Each has its
     * own GeocodeSearch and listener, so each result reaches its own TextView whatever order they
     * complete in.
     */
    private void queryAddress(double st_lat,double st_long,double end_lat,double end_long) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        GeocodeSearch geocodeSearch1 = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only result code 1000 updates the view; any other code leaves the start address
                // unchanged.
                if (i == 1000) {//根据经纬度得到地址信息
                    textView_startAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        geocodeSearch1.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // The same code check as for the start query, applied to the end address view.
                if (i == 1000) {//根据经纬度得到地址信息
                    textView_endAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());

                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        RegeocodeQuery reStartQuery = new RegeocodeQuery(new LatLonPoint(st_lat, st_long), 200, "autonavi");
        RegeocodeQuery reEndQuery = new RegeocodeQuery(new LatLonPoint(end_lat, end_long), 200, "autonavi");
        //异步查询
        geocodeSearch.getFromLocationAsyn(reStartQuery);
        geocodeSearch1.getFromLocationAsyn(reEndQuery);
    }
    //经纬度准备作为放大缩小的话费
    private List<LatLng>  returnLatList(double[] array_lat,double[] array_long){
        // Pairs array_lat[i] with array_long[i] for every index of array_lat, so array_long must
        // be at least as long.
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0, len = array_lat.length; i < len; i++) {
            points.add(new LatLng(array_lat[i], array_long[i]));
        }
        return points;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the MapView, which relies on them to manage its
        // rendering.
        ampView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ampView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ampView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves map state into the bundle that onCreate later passes to ampView.onCreate.
        ampView.onSaveInstanceState(outState);
    }

    @Override
    public void click(View v) {
        // Every click routed here closes the screen.
        finish();

    }
    /**
     * 根据所有点来定位最佳map大小
     *
     * @param points List<LatLng> 需要定位的经纬度点结合
     */
    public void zoomToSpan(List<LatLng> points) {
        // Does nothing for a null or empty list or while aMap is unset.
        if (points != null && points.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(points);
            // Fits the bounds with 50 pixels of padding on each side.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * 计算包含所有点的经纬度范围
     */
    private LatLngBounds getLatLngBounds(List<LatLng> pointList) {
        // The builder grows a box around each point; e.g. (30,120) and (31,121) give southwest
        // (30,120) and northeast (31,121).
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            b.include(pointList.get(i));
        }
        return b.build();
    }

    /*
    将long 类型的时间转换为 小时分钟
     */
    String getTime1(long timeLong) {
        // The millisecond duration is treated as an instant after the epoch and formatted in GMT,
        // so it reads as elapsed time; e.g. 5400000 ms gives "1小时30分钟". H only ranges 0 to 23, so
        // 25 hours prints as "1小时00分钟".
        Date date = new Date(timeLong);
        SimpleDateFormat formater = new SimpleDateFormat("H小时mm分钟");
        formater.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formater.format(date);
    }

}
