/*
 * Opens a driving-navigation screen between two LatLng points passed as the intent extras "start"
 * and "end". onCreate inflates the layout and binds the AMapNaviView to the superclass field. When
 * both points are present, it stores them in the superclass lists sList and eList. When the
 * navigation engine reports it is ready, onInitNaviSuccess calculates a drive route from those
 * lists and mWayPointList. When that route succeeds, onCalculateRouteSuccess prints its length and
 * starts navigation.
 */
package business.iotcar.navigation.view;

import android.os.Bundle;

import appdata.CarBaseActivity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.ixlerix.clientapp.R;

public class GPSNaviActivity extends CarBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
        LatLng start = getIntent().getParcelableExtra("start");
        LatLng end = getIntent().getParcelableExtra("end");
        setContentView(R.layout.activity_basic_navi);
        //获取AmapNaviView
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        // If either extra is missing, sList and eList are left untouched.
        if(start!=null&&end!=null)
        setData(new NaviLatLng(start.latitude,start.longitude),
                new NaviLatLng(end.latitude,end.longitude));
    }


    /**
     * 导航初始化成功
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Stays 0 if strategyConvert throws, so the route is still calculated with strategy 0.
        int strategy=0;
        try {
            strategy = mAMapNavi.strategyConvert(true,false,false,false,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }
    void setData(NaviLatLng start,NaviLatLng end){
        sList.add(start);
        eList.add(end);
    }
    @Override
    public void onCalculateRouteSuccess() {
        super.onCalculateRouteSuccess();
        System.out.println(mAMapNavi.getNaviPath().getAllLength()+"length");
        // 1: GPS navigation mode
        mAMapNavi.startNavi(1);
    }
}
