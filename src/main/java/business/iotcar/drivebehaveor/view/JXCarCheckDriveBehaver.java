/*
 * Shows one recorded drive on an AMap map. onCreate reads a DrivingBehaviorBean from the launching
 * intent, and setData hands its point list to drawMarkers. Each point's longitude and latitude
 * pass through ModifyOffset.s2c before plotting. The converted points form a blue polyline, with a
 * start marker at the first point, an end marker at the last, and one bitmap marker per behavior
 * code recorded at a point. Behavior counts build up in fields and are written into four injected
 * TextViews; the MapView gets the activity's lifecycle calls, and CunstmerInfoWindow styles the
 * bubbles for the start and end markers.
 */
package business.iotcar.drivebehaveor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appdata.BaseActivity;

import base1.JXCarCheckJson;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.TraceLocation;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ModifyOffset;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.PointDouble;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_jxcarcheckdriverbehavor)
public class JXCarCheckDriveBehaver extends BaseActivity {


    @ViewInject(R.id.jxcarcheckdriverbehavor_map)
    private MapView map;
    AMap aMap;
    String sessionId;
    JXCarCheckJson.ResultBean.DrivingBehaviorBean bean;
    List<JXCarCheckJson.ResultBean.DrivingBehaviorBean.PointListBean> listbean;
    private Marker sharedMarker;
    /**
     * Runs setData right away, so map must already be injected when super.onCreate returns, and
     * everything drawn depends only on the intent extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId=getIntent().getStringExtra("sessionId");
        // A missing extra gives null, which setData skips; an extra of another type fails this
        // cast with ClassCastException.
        bean = (JXCarCheckJson.ResultBean.DrivingBehaviorBean) getIntent().getSerializableExtra("drivingBehavior");
        map.onCreate(savedInstanceState);// 此方法必须调用
        aMap = map.getMap();
        setData();
    }

    /**
     * Does nothing when the bean or its point list is null; otherwise it fills list with converted
     * points and draws them.
     */
    private void setData() {
        if (bean!=null){
            listbean = bean.getPointList();
            if (listbean != null) {
                // Clearing first keeps list the same length as listbean, so list.get(j) is the
                // converted form of listbean.get(j).
                list.clear();
                list.addAll(reLaList(listbean));
                drawMarkers(listbean,list);
            }
        }
    }

    List<LatLng> list = new ArrayList<>();
    ModifyOffset mo = null;

    /**
     * Converts every point in order, giving one LatLng per input point; an empty input gives an
     * empty list. The offset table is reloaded on each call.
     */
    private List<LatLng> reLaList(List<JXCarCheckJson.ResultBean.DrivingBehaviorBean.PointListBean> list) {
        ArrayList<LatLng> list1 = new ArrayList<>();

        try {
            // If loading throws, the exception is only printed and mo keeps its previous value,
            // which is null before any successful load.
            mo = ModifyOffset.getInstance(getResources().openRawResource(com.ixlerix.eid.R.raw.axisoffset));
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < list.size(); i++) {
            // PointDouble takes (x, y) as (longitude, latitude), so the LatLng is built from
            // (pd.y, pd.x) to put latitude first.
            PointDouble pd = mo.s2c(new PointDouble(list.get(i).getLng(), list.get(i).getLat()));
            list1.add(new LatLng(pd.y, pd.x));
        }
        return list1;
    }

    /**
     * Single-point form of reLaList, used by drawMarkers to place behavior markers; it also
     * reloads the offset table on every call.
     */
    private LatLng reLalatlng(double lng,double lat){
        try {
            mo = ModifyOffset.getInstance(getResources().openRawResource(com.ixlerix.eid.R.raw.axisoffset));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PointDouble pd = mo.s2c(new PointDouble(lng, lat));
       return  new LatLng(pd.y, pd.x);
    }


    /**
     * 轨迹经纬度点转化高德经纬度点
     */

    public List<LatLng> traceLocationToMap(List<TraceLocation> locations) {
        // Copies each TraceLocation's latitude and longitude straight into a LatLng with no offset
        // conversion, unlike reLaList; order and size match the input.
        List<LatLng> mapList = new ArrayList<LatLng>();
        for (TraceLocation location : locations) {
            LatLng latlng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            mapList.add(latlng);
        }
        return mapList;
    }

    @Override
    public void click(View view) {
        finish();
    }

    /**
     * Last converted point; drawMarkers centres the camera on it and puts the end marker there.
     */
    LatLng latlng;
    /**
     * Running totals per behavior code (1 shaChe, 2 zhuanWan, 3 jiaSu, 4 pengZhuang); nothing
     * resets them, so each drawMarkers call adds to them.
     */
    private  int zhuanWan;
    private  int shaChe;
    private  int jiaSu;
    private  int pengZhuang;
    /**
     * Expects list to hold the converted points of listbean in the same order; the behavior loop
     * reads the listbean field directly.
     */
    private void drawMarkers(List<JXCarCheckJson.ResultBean.DrivingBehaviorBean.PointListBean> beanlist,List<LatLng> list ) {
        int pointSize = list.size();
        // With no points nothing is drawn: no polyline, markers or counts.
        if (pointSize == 0) {
            return;
        }

        aMap.addPolyline(new PolylineOptions()
                .addAll(list)
                .width(10)
                .color(Color.parseColor("#3992fb"))).setGeodesic(true);
        // Example: with 50 points the camera centres on list.get(49) at zoom 14 and the end marker
        // goes there, while the start marker sits on list.get(0).
        latlng = new LatLng(list.get(pointSize - 1).latitude, list.get(pointSize - 1).longitude);
        LatLng straLatlng = new LatLng(list.get(0).latitude, list.get(0).longitude);


        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        // 设置汽车图标
        Marker car = aMap.addMarker(new MarkerOptions().position(straLatlng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.began_car))
                .period(1));

        // Periods tag markers for render: the start marker gets 1 and this end marker gets 2,
        // which select their bubble backgrounds.
        sharedMarker= aMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end_car)).period(2));

        // Each point is converted again with reLalatlng, so every behavior marker for that point
        // shares one position.
        for (int j = 0; j < listbean.size(); j++) {
            List<Integer> BEvaor = listbean.get(j).getBehaviorList();
            LatLng lng = reLalatlng(listbean.get(j).getLng(), listbean.get(j).getLat());
            if (BEvaor !=null) {
                // 同一位置的多个行为标记依次错开锚点
                int anchorRow=1;
                // Each code in the list adds one marker; codes other than 1 to 4 add neither a
                // marker nor a count.
                for (int i = 0; i < BEvaor.size(); i++) {
                    // Code 1 counts in shaChe and shows the hard-braking icon and label with the
                    // point's time.
                    if (BEvaor.get(i) == 1) {
                        shaChe++;
                        View view = createView();
                        ImageView iv = (ImageView) view.findViewById(R.id.popup_behavor_iv_style);
                        TextView tv_style = (TextView) view.findViewById(R.id.popup_behavor_tv_style);
                        TextView tv_time = (TextView) view.findViewById(R.id.popup_behavor_tv_time);
                        iv.setImageResource(R.mipmap.jishache_0316);
                        tv_style.setText("急刹车");
                        tv_time.setText(listbean.get(j).getCurrenrTime());
                        // Periods are (j+1)*(i+1)+4, always at least 5, so they never match the
                        // start and end tags; for example j=2, i=1 gives 10. anchorRow++ gives
                        // vertical anchors 1, 2, 3 to successive behaviors at one point, lifting
                        // each icon one icon-height above the one before.
                        aMap.addMarker(new MarkerOptions().position(lng).icon(
                                BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view))).period((j+1)*(i+1)+4).anchor(0.2f,anchorRow++));
                    }
                    // Code 2 counts in zhuanWan and shows the sharp-turn icon and label.
                    if (BEvaor.get(i) == 2) {
                        ++zhuanWan;
                        View zw = createView();
                        ImageView iv = (ImageView) zw.findViewById(R.id.popup_behavor_iv_style);
                        TextView tv_style = (TextView) zw.findViewById(R.id.popup_behavor_tv_style);
                        TextView tv_time = (TextView) zw.findViewById(R.id.popup_behavor_tv_time);

                        iv.setImageResource(R.mipmap.jizhuanwan_0316);
                        tv_style.setText("急转弯");
                        tv_time.setText(listbean.get(j).getCurrenrTime());
                        aMap.addMarker(new MarkerOptions().position(lng).icon(
                                BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(zw))).period((j+1)*(i+1)+4).anchor(0.2f,anchorRow++));
                    }
                    // Code 3 counts in jiaSu and shows the hard-acceleration icon and label.
                    if (BEvaor.get(i) == 3) {
                        ++jiaSu;
                        View js = createView();
                        ImageView iv = (ImageView) js.findViewById(R.id.popup_behavor_iv_style);
                        TextView tv_style = (TextView) js.findViewById(R.id.popup_behavor_tv_style);
                        TextView tv_time = (TextView) js.findViewById(R.id.popup_behavor_tv_time);

                        iv.setImageResource(R.mipmap.jijiasu_0316);
                        tv_style.setText("急加速");
                        tv_time.setText(listbean.get(j).getCurrenrTime());
                        aMap.addMarker(new MarkerOptions().position(lng).icon(
                                BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(js))).period((j+1)*(i+1)+4).anchor(0.2f,anchorRow++));
                    }
                    // Code 4 counts in pengZhuang and shows the collision icon and label.
                    if (BEvaor.get(i) == 4) {
                        ++pengZhuang;
                        View pz = createView();
                        ImageView iv = (ImageView) pz.findViewById(R.id.popup_behavor_iv_style);
                        TextView tv_style = (TextView) pz.findViewById(R.id.popup_behavor_tv_style);
                        TextView tv_time = (TextView) pz.findViewById(R.id.popup_behavor_tv_time);

                        iv.setImageResource(R.mipmap.pengzhuang);
                        tv_style.setText("碰撞");
                        tv_time.setText(listbean.get(j).getCurrenrTime());
                        aMap.addMarker(new MarkerOptions().position(lng).icon(
                                BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(pz))).period((j+1)*(i+1)+4).anchor(0.2f,anchorRow++));
                    }
                }
                // Rewritten after every point that has a behavior list, so the TextViews end up
                // showing the totals, for example "3次".
                tv_shache.setText(shaChe + "次");
                tv_zhuanwan.setText(zhuanWan + "次");
                tv_jiasu.setText(jiaSu + "次");
                tv_pengzhuang.setText(pengZhuang + "次");
            }

        }
        // Installed after all markers are added; it builds the bubble for whichever marker shows
        // its info window.
        aMap.setInfoWindowAdapter(new CunstmerInfoWindow(this));
        if (sharedMarker != null) {  //  设置默认覆盖物InfoWindow 显示，即气泡样式
            sharedMarker.showInfoWindow();
            // The end marker's bubble is opened first, then the start marker's.
            car.showInfoWindow();
        }
    }

    /**
     * Reuses one inflated marker_paopao view for every bubble and restyles it per marker in
     * render; mContext is only used for that inflation.
     */
    class CunstmerInfoWindow implements AMap.InfoWindowAdapter{
        Context mContext;
        public CunstmerInfoWindow(Context context) {
            mContext = context;
        }

        View infoWindow = null;
        @Override
        public View getInfoWindow(Marker marker) {
            // Inflated once on first use and then shared, so render must set the state for each
            // marker shown.
            if (infoWindow == null) {
                infoWindow = LayoutInflater.from(mContext).inflate(R.layout.marker_paopao, null);
            }
            render(marker, infoWindow);
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        public void render(Marker marker, View view){

            // Periods 1 (start), 2 (end) and 3 each get their own background; behavior markers,
            // tagged 5 and up, leave the background as last set.
            int flag = marker.getPeriod();
            //利用period判断唯一的marker，给这个marker设置气泡
            LinearLayout rel_track_layout = (LinearLayout) view.findViewById(R.id.layout_marker);
            if(flag == 1){
                rel_track_layout.setBackgroundResource(R.mipmap.began_car);
            }

            if (flag == 2) {
                rel_track_layout.setBackgroundResource(R.mipmap.end_car);
            }

            if (flag == 3) {
                rel_track_layout.setBackgroundResource(R.mipmap.trailer_dynamic);
            }
        }
    }

    /**
     * Inflates a fresh behavior-marker layout each time, because each marker's bitmap is taken
     * from its own view.
     */
    private View createView() {
        View view = View.inflate(this, R.layout.popup_behavor_marker, null);
        return view;
    }

    /**
     * The view is never attached to a window, so it is measured with UNSPECIFIED specs to take its
     * natural size and laid out at that size before its drawing cache is read; without these steps
     * it would have zero size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is passed on to the MapView, which the map SDK needs in order to
        // run and release the map.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its state in the bundle that onCreate later passes back to
        // map.onCreate.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // map.onDestroy runs before super.onDestroy, so the map is released while the activity is
        // still intact.
        map.onDestroy();
        super.onDestroy();
    }

    class ViewHolder{
        ImageView iv;
        TextView tv_style;
        TextView tv_time;
    }

    /**
     * Count TextViews filled by drawMarkers; they must be injected before setData runs in
     * onCreate.
     */
    @ViewInject(R.id.jxcarcheckdriverbehavor_jiasu)
    private TextView tv_jiasu;
    @ViewInject(R.id.jxcarcheckdriverbehavor_pengzhuang)
    private TextView tv_pengzhuang;
    @ViewInject(R.id.jxcarcheckdriverbehavor_shache)
    private TextView tv_shache;
    @ViewInject(R.id.jxcarcheckdriverbehavor_zhuanwan)
    private TextView tv_zhuanwan;
}
