/*
 * Base activity for navigation screens. onCreate gets the AMapNavi instance and registers this
 * activity for navigation events, and onDestroy unregisters it and destroys that instance. Resume,
 * pause and destroy are forwarded to the navigation view only when a subclass has set
 * mAMapNaviView. The three point lists start empty for subclasses to fill. Init and route failures
 * show a toast; the other callbacks do nothing except cancel, which finishes the activity.
 */
package appdata;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the car's navigation screen: holds the navigator and its events, the start, end and way
 * points of the route, and the navigation view that the screen puts in its layout.
 */
public class CarBaseActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    /**
     * Final lists: subclasses clear and refill them rather than replacing them.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    protected final List<NaviLatLng> mWayPointList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context keeps the shared navigator from holding on to this activity.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onInitNaviFailure() {
        ToastAndLogUtil.toastMessage("导航初始化失败");
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        ToastAndLogUtil.toastMessage("路线规划失败");
    }

    @Override
    public void onStartNavi(int type) {
    }

    /** The navigation view's exit button. */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }
}
