/*
 * Shows one car's screen with three tabs: live status on an AMap map, an animated five-item safety
 * check, and trip statistics picked by day, month or year. onCreate reads the car id and OBD
 * record from the intent, then request() starts a 5-second live-status polling loop and fetches
 * detection data. setData() prepares the map, calendar grid and navigation helpers, and
 * addUIListener() wires the clicks. Network callbacks and worker threads post numbered messages to
 * `handler` on the main thread: 11 and 12 refresh the status panel and car marker, and 0 to 5 step
 * the check sequence. The check, status and click paths all share the fields carT, checkresult and
 * obdInfor, while onPause and onResume toggle stopThread to pause and resume the polling.
 */
package business.iotcar.carfunction.view;

import adapter.DateAdapter;
import adapter.JXCarCheckproblemAdapter;
import adapter.JXCarHorizontalListViewAaapter;
import adapter.RecomandAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import appdata.BaseActivity;
import appdata.Urls;

import base1.CarDongTai;
import base1.CarDriverInfo;
import base1.GuideHomeLocationJson;
import base1.JXCarCheckJson;
import base1.PositionEntity;

import business.iotcar.cardrivercard.view.JXCarDriverCard;
import business.iotcar.check.view.JXCarCheckInsurance;
import business.iotcar.checkfault.view.JXCarChexkFault;
import business.iotcar.drivebehaveor.view.JXCarCheckDriveBehaver;
import business.iotcar.historytrail.view.JXCarHistoryTrail;
import business.iotcar.navigation.view.GPSNaviActivity;
import business.iotcar.userlicence.view.DrivingCardActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.trace.TraceLocation;
import com.coorchice.library.SuperTextView;
import com.zalvara.edun.api.car_equipments.OBDModel;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.location.OnLocationGetListener;
import com.ixlerix.clientapp.module.jiexinapi.api.location.RegeocodeTask;
import com.ixlerix.clientapp.module.jiexinapi.api.location.RouteTask;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.BItmapUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ModifyOffset;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.SpecialCalendar;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.clientapp.module.jiexinapi.api.view.HorizontalListView;
import com.ixlerix.clientapp.module.jiexinapi.api.view.JXSinkingView;
import com.ixlerix.clientapp.module.jiexinapi.api.view.MyListView;

import config.task.PoiSearchTask;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 爱车界面
 */

@ContentView(R.layout.activity_iotcar)
@Route(path = "/app/iotCar")
public class IOTCar extends BaseActivity implements View.OnClickListener, LocationSource, AMapLocationListener, GestureDetector.OnGestureListener {
    private static String TAG = "ZzL";
    /**
     * Gauge target fraction set in setCheckData as the sum of the item scores times 0.01. For
     * example, five items scoring 20 each give 1.0, the full gauge.
     */
    private float carscore;
    /**
     * Current gauge level, stepped from 0 towards 1 by check() on a worker thread. setCheckData
     * also seeds it with carscore.
     */
    private float percent;
    //爱车车辆信息
    CarDongTai carT;
    /**
     * Car id taken from the "sceneId" extra, or -1 when the extra is absent. It is sent as the
     * carId string, and a value above 0 together with a null obdId marks a car without an OBD box.
     */
    int car;
    boolean stopThread;                     //关闭页面 停止线程
    private String SessionId;                       //登陆ID

    @ViewInject(R.id.jccardongtai_map)
    private MapView dongtai_map;
    /**
     * Parcelable from the "obd" extra. requestCheckData overwrites its obdId with the server's
     * value, and the check, problem-list and click paths all read that obdId.
     */
    OBDModel obdInfor;
    /**
     * //   爱车界面 标题栏
     */
    @ViewInject(R.id.iotcar_layout_title)
    LinearLayout iotcar_layout_title;
    @ViewInject(R.id.iotcar_tv_item_1)
    TextView iotcar_title_tv_1;
    @ViewInject(R.id.iotcar_tv_item_2)
    TextView iotcar_title_tv_2;
    @ViewInject(R.id.iotcar_tv_item_3)
    TextView iotcar_title_tv_3;
    @ViewInject(R.id.iotcar_view_dongtai)
    View iotcar_view_dongtai;
    @ViewInject(R.id.iotcar_view_check)
    View iotcar_view_check;
    @ViewInject(R.id.iotcar_view_trail)
    View iotcar_view_trail;
    @ViewInject(R.id.jccardongtai_iv_car)
    private ImageView dongtai_iv_car;
    @ViewInject(R.id.jccardongtai_iv_lukuang)
    private ImageView dongtai_iv_lukuang;
    @ViewInject(R.id.jccardongtai_iv_location)
    private ImageView dongtai_iv_location;
    /**
     * 车辆动态
     */
    @ViewInject(R.id.dongtai_tv_car_drag)        //拖动车标线
            TextView tv_dongtai_car_drag;
    @ViewInject(R.id.jccardongtai_tv_distance)// 里程
    private TextView dongtai_tv_distance;
    @ViewInject(R.id.jccardongtai_tv_time)      //总时间
    private TextView dongtai_tv_time;
    @ViewInject(R.id.jccardongtai_tv_youhao)    //油耗
    private TextView dongtai_tv_youhao;
    /**
     * 安全检测
     */
    @ViewInject(R.id.jxcarcheck_sinking)
    private JXSinkingView sinkview;                         //扇形背景
    @ViewInject(R.id.jxcarcheck_rotation)
    private View view_rotaion;                              //不可用图片
    @ViewInject(R.id.jxcarcheck_iv_one)
    private ImageView iv_one;                               //检测蓝色扇形
    private JXCarCheckproblemAdapter adapter;
    @ViewInject(R.id.jxcarcheck_iv_two)
    private ImageView iv_two;                               //安全检测蓝色扇形
    @ViewInject(R.id.jxcarcheck_iv_three)
    private ImageView iv_three;                             //安全检测蓝色扇形
    @ViewInject(R.id.jxcarcheck_iv_four)
    private ImageView iv_four;                              //安全检测蓝色扇形
    @ViewInject(R.id.jxcarcheck_iv_five)
    private ImageView iv_five;                              //安全检测蓝色扇形
    @ViewInject(R.id.jxcarcheck_listview_problem)           //问题列表
    private MyListView listview;
    @ViewInject(R.id.jxcarcheck_tv_message)
    private SuperTextView message;                          //检测完成后的消息

    private List<String> problemlist = new ArrayList<String>();

    /**
     * Created on the main thread, so messages posted from the worker threads below run here, where
     * views may be touched. Codes 0 to 5 come from the check animation, 11 and 12 from the
     * live-status refresh.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by check() when the rising gauge animation reaches the top; finalCheck then
                // settles the gauge at the real score.
                case 0:
                    finalCheck();
                    break;
                // Reached 2 seconds after initfivecheck(iv_one, 1). It shows the fault item's
                // result and then starts the spinner for the second item, so the five items finish
                // one after another.
                case 1:         //安全检测状态
                    iv_one.clearAnimation();
                    iv_one.startAnimation(biganim);
                    // Status 0 shows the grey "unavailable" background; setfiveData likewise
                    // leaves the fault problem out in that state.
                    if (carT != null && carT.getResult() != null && carT.getResult().getStatus() == 0) {
                        iv_one.setBackgroundResource(R.mipmap.iconbg_jiance_0328);       //灰色  车辆不可用
                    } else {
                        // A non-zero score counts as passed. A car id above 0 with no OBD box
                        // still shows the failed icon, because the item could not really be
                        // checked.
                        if (checkresult.getCarFaultScore() != 0) {//说明安全没有检测到问题
                            if (car > 0 && obdInfor.getObdId() == null) {      //安全检测不可用未绑定obd
                                iv_one.setBackgroundResource(R.mipmap.iconbg_wrong_1229);
                            } else {
                                iv_one.setBackgroundResource(R.mipmap.iconbg_right_1229);
                            }
                        } else {
                            iv_one.setBackgroundResource(R.mipmap.iconbg_wrong_1229);
                        }
                    }
                    initfivecheck(iv_two, 2);
                    break;
                // Driving-behaviour item, with the same OBD rule as the fault item, then hands on
                // to item three.
                case 2:         //危险驾驶
                    iv_two.clearAnimation();
                    if (checkresult.getDrivingBehaviorScore() != 0) {            //说明没检测到问题
                        if (car > 0 && obdInfor.getObdId() == null) {                      //安全检测不可用未绑定obd
                            iv_two.setBackgroundResource(R.mipmap.iconbg_wrong_1229);
                        } else {
                            iv_two.setBackgroundResource(R.mipmap.iconbg_right_1229);
                        }
                    } else {
                        iv_two.setBackgroundResource(R.mipmap.iconbg_wrong_1229);
                    }
                    iv_two.startAnimation(biganim);
                    initfivecheck(iv_three, 3);
                    break;
                // Driver's licence, annual inspection and insurance items depend only on their
                // score being non-zero; they have no OBD condition.
                case 3:         //驾照即将到期
                    iv_three.clearAnimation();
                    if (checkresult.getDriversLicenseScore() != 0) {            //说明没检测到问题
                        iv_three.setBackgroundResource(R.mipmap.iconbg_right_1229);
                    } else {
                        iv_three.setBackgroundResource(R.mipmap.iconbg_wrong_1229);
                    }
                    iv_three.startAnimation(biganim);
                    initfivecheck(iv_four, 4);
                    break;
                case 4:         //年审即将到期
                    iv_four.clearAnimation();
                    if (checkresult.getDrivingLicenseScore() != 0) {            //说明没检测到问题
                        iv_four.setBackgroundResource(R.mipmap.iconbg_right_1229);
                    } else {
                        iv_four.setBackgroundResource(R.mipmap.iconbg_wrong_1229);
                    }
                    iv_four.startAnimation(biganim);
                    initfivecheck(iv_five, 5);
                    break;
                // Last item: it re-enables the five icons (disabled by setCheckData) and reveals
                // the problem list with the retry message.
                case 5:         //保险即将到期
                    iv_five.clearAnimation();
                    if (checkresult.getInsuranceScore() != 0) {            //说明没检测到问题
                        iv_five.setBackgroundResource(R.mipmap.iconbg_right_1229);
                    } else {
                        iv_five.setBackgroundResource(R.mipmap.iconbg_wrong_1229);
                    }
                    iv_five.startAnimation(biganim);
                    setivClick(1);
                    showProblem();
                    break;
                // Posted after requestDongtai parses new live-status JSON into carT.
                case 11:    //车辆动态
                    initDongtaiData(carT);
                    break;
                // Posted by initDongtaiData's worker thread once carLocation holds the latest
                // track point; the marker must be drawn before the camera moves to it.
                case 12:    //车辆动态
                    drawCarLocation();
                    zoomToSpan();
                    break;
                // A message whose code equals a check icon's view id opens that item's detail, the
                // same as tapping the icon in onClick.
                case R.id.jxcarcheck_iv_one:
                    showinfo(1);
                    break;
                case R.id.jxcarcheck_iv_two:
                    showinfo(2);
                    break;
                case R.id.jxcarcheck_iv_three:
                    showinfo(3);
                    break;
                case R.id.jxcarcheck_iv_four:
                    showinfo(4);
                    break;
                case R.id.jxcarcheck_iv_five:
                    showinfo(5);
                    break;
            }
        }
    };

    /**
     * 车辆动态
     */
    AMap Dongtai_Amap;

    /**
     * Toggled by the traffic icon in onClick to switch the map's traffic layer on or off.
     */
    private boolean isTrafic = false; //是否显示动态路况     默认不显示
    BitmapDescriptor bitmapDescriptor = null;
    /**
     * Result of the latest detection request; it stays null until the first response arrives, and
     * later responses replace it.
     */
    JXCarCheckJson.ResultBean checkresult;
    DecimalFormat twoformat;
    Handler handlerDongTai;
    private Marker marker;
    /**
     * carLocation is written on initDongtaiData's worker thread and read on the main thread by
     * drawCarLocation and zoomToSpan after message 12.
     */
    LatLng latlng, latlng3, carLocation, latLng1;
    /**
     * Last good location fix from onLocationChanged; both stay 0 until the first fix arrives.
     */
    private double longitude, latitude;
    private Marker mLocMarker;

    /**
     * Loaded in setCheckData before any check step runs, because handler cases 1 to 5 start it on
     * each finished icon.
     */
    Animation biganim;          //检测放大

    private boolean isStart;           //车辆允许页面开始时检测
    /**
     * Shared by showPopup and showTrailPopup; each of them dismisses whatever popup is still open
     * before creating a new one.
     */
    PopupWindow window;
    @ViewInject(R.id.shop_view_topline)
    View topLine;
    @ViewInject(R.id.jxcartrail_tv_tab_day)
    private TextView tv_tab_day;

    @ViewInject(R.id.jxcartrail_tv_form_speed)
    private TextView jxcartrail_tv_form_speed;

    @ViewInject(R.id.jxcartrail_tv_tab_month)
    private TextView tv_tab_month;


    @ViewInject(R.id.jxcartrail_tv_tab_year)
    private TextView tv_tab_year;
    @ViewInject(R.id.jxcartrail_tvb_form_totalmileage)
    private TextView jxcartrail_tvb_form_totalmileage;
    @ViewInject(R.id.jxcartrail_tv_totalmileage)
    private TextView jxcartrail_tv_totalmileage;
    @ViewInject(R.id.jxcartrail_tv_form_drivetime)
    private TextView jxcartrail_tv_form_drivetime;
    @ViewInject(R.id.jxcartrail_tv_form_percentgasline)
    private TextView jxcartrail_tv_form_percentgasline;


    @ViewInject(R.id.jxcartrail_tv_form_totalgasline)
    private TextView jxcartrail_tv_form_totalgasline;


    @ViewInject(R.id.shop_count_tv_line_item1)
    private View shop_count_line_1;

    @ViewInject(R.id.shop_count_tv_line_item2)
    private View shop_count_line_2;


    @ViewInject(R.id.shop_count_tv_line_item3)
    private View shop_count_line_3;


    @ViewInject(R.id.ll_week)
    private LinearLayout layout_week;

    @ViewInject(R.id.flipper1)
    private ViewFlipper flipper1 = null;

    private GestureDetector gestureDetector = null;

    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private int week_c = 0;
    private int week_num = 0;
    private int year;
    private int month;
    private int day;
    private String currentDate = "";

    private int daysOfMonth = 0;      //当前月的总天数
    private int dayOfWeek = 0;      //当前月第一天为星期几
    private int weeksOfMonth = 0;      //当前月一共有几周

    private SpecialCalendar sc = null;
    private boolean isLeapyear = false;      //是否为闰年

    private int currentYear;        //当前年
    private int currentMonth;        //当前月
    private int currentWeek;        //当前周
    private int currentDay;
    private int currentNum;         //当前月有几周
    private GridView gridView = null;

    private DateAdapter dateAdapter;
    /**
     * Column (0 to 6) of the chosen day in the seven-column week grid; onFling keeps it when
     * switching weeks, so the same weekday stays selected.
     */
    private int selectPostion = 0;
    /**
     * Date string of the selected day, used for both ends of the range when the day tab reloads.
     */
    String start = null;


    /**
     * Day labels for the seven grid cells, refreshed from dateAdapter whenever a new week is
     * built.
     */
    private String[] dayNumbers = new String[7];        //一个gridview中的日期存入此数组中

    @ViewInject(R.id.jxcartrail_layout_totalmileage)
    private LinearLayout layout_totalmileage;


    @ViewInject(R.id.jxcartrail_layout_historytrail)
    private LinearLayout layout_historytrail;
    /**
     * Decides whether a tap in the horizontal list means a month of this year or a whole year.
     */
    private boolean isMonth = true;
    private List<String> listmonth = new ArrayList();
    private List<String> listYear = new ArrayList<>();
    /**
     * Backing list of the horizontal adapter; setHvData swaps in either listmonth or listYear.
     */
    private List<String> traillist = new ArrayList();
    JXCarHorizontalListViewAaapter aaapter;
    @ViewInject(R.id.jxcartrail_hv)
    private HorizontalListView hv;
    /**
     * Year of the date 30 days before today, used as the newest entry in the year labels.
     */
    private int hvyear;
    /**
     * Raw total-mileage string from the last mileage response; the edit popup shows it as a hint.
     */
    private String results;
    //==================================================导航======================================================================
    //起始Marker 代表用户当前位置
    private static LatLng mStartPosition;

    // 目的地位置
    private static LatLng destinationLocation;
    //目的地Item  即用户点击的Item
    private static PoiItem item;
    /**
     * Static so that the static drawLocation and setGideData can read it; the location listener
     * fills it and beginGuide sends it as the route start.
     */
    private static LatLng userLocation;
    //逆地理坐标监听器
    private RegeocodeTask mRegeocodeTask;

    //推荐地址数据适配器
    RecomandAdapter mRecomandAdapter;

    //定位结果监听
    OnLocationGetListener listener;


    private static int jumpYear;
    private static int jumpMonth;
    private static int jumpWeek;


    /**
     * Last day of each month, indexed from 0 for January; February is fixed at 28, so a month
     * range for February ends on the 28th in every year.
     */
    private String[] monthend = {"31", "28", "31", "30", "31", "30", "31", "31", "30", "31", "30", "31"};
    private String address;
    /**
     * 搜索数据任务
     */
    PoiSearchTask poiSearchTask;

    private boolean mIsFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the lifecycle call forwarded before setDongtaiUI asks it for its map
        // further down.
        dongtai_map.onCreate(savedInstanceState);
        // Both extras are read before request(), because the requests and the check logic need car
        // and obdInfor.
        car = getIntent().getIntExtra("sceneId", -1);
        obdInfor = getIntent().getParcelableExtra("obd");
        SessionId = UserData.getSessinId();
        // Starts polling and the detection request first; setData then builds the map and
        // calendar, and addUIListener attaches the listeners.
        request();
        setData();
        addUIListener();
    }

    /**
     * 爱车界面所有接口
     */
    private void request() {
        initThread();
        requestCheckData();
    }

    /**
     * 爱车界面 addUIListener
     */
    private void addUIListener() {
        iotcar_title_tv_1.setOnClickListener(this);
        iotcar_title_tv_2.setOnClickListener(this);
        iotcar_title_tv_3.setOnClickListener(this);
        dongtai_iv_lukuang.setOnClickListener(this);
        dongtai_iv_car.setOnClickListener(this);
        dongtai_iv_location.setOnClickListener(this);
        addCheckListener();
        addTrailListener();
        addGuideUIListener();
        message.setOnClickListener(this);
    }

    /**
     * 爱车界面 初始化各模块数据
     */
    private void setData() {
        // The live-status tab is shown first.
        setTitleUIStyle(1);
        setDongtaiUI();
        initTrailData();
        initGuideID();
    }

    /**=================================================车辆动态功能================================================================*/

    private void initDongtaiData(final CarDongTai cardT) {
        if (cardT != null && cardT.getResult() != null) {
            // Distance and travel time come straight from the status result; travel time is
            // formatted by JXDateUtil.
            dongtai_tv_distance.setText(cardT.getResult().getDistance() + "km");
            dongtai_tv_time.setText(JXDateUtil.getTimeFormat(cardT.getResult().getTravelTime()));
            if (cardT.getResult().getFuelCons() != null) {
                // If the fuel string does not parse as a number, the exception is only logged and
                // the fuel label keeps its previous text.
                try {
                    DecimalFormat format = new DecimalFormat("######0.00");
                    String distance3 = format.format(Double.parseDouble(cardT.getResult().getFuelCons()));
                    dongtai_tv_youhao.setText(distance3 + " L");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dongtai_tv_youhao.setText(" 0 L");
            }
            // The latest point is converted on a worker thread; the result goes to the main thread
            // through message 12, never by touching the map directly.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    List<CarDongTai.ResultBean.PointListBean> pointList = cardT.getResult().getPointList();
                    // Any non-empty list passes, so the isEmpty and size checks test the same
                    // thing. A null pointList is skipped.
                    if (pointList != null && !pointList.isEmpty() && pointList.size() > 0) {
                        if (pointList.get(pointList.size() - 1) != null) {
                            // Only the last point of the list is used as the car's current
                            // position, after ModifyOffset.reLat adjusts its coordinates.
                            carLocation = ModifyOffset.reLat(pointList.get(pointList.size() - 1).getLat(), pointList.get(pointList.size() - 1).getLng(), IOTCar.this);
                            handler.sendEmptyMessage(12);
                        }
                    }
                }
            }.start();
        }
    }

    public List<LatLng> traceLocationToMap(List<TraceLocation> traceLocationList) {
        List mapList = new ArrayList();
        for (TraceLocation location : traceLocationList) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            mapList.add(latLng);
        }
        return mapList;
    }

    private void drawCarLocation() {
        // Clearing the map removes the previous car marker, so each refresh leaves exactly one
        // marker.
        Dongtai_Amap.clear();
        // Status 2 rotates the car icon by the reported direction; any other status draws it
        // unrotated.
        if (carT != null && carT.getResult().getStatus() == 2) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BItmapUtils.rotateBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_1219), carT.getResult().getDirection()));
        } else {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.car_1219);
        }
        marker = Dongtai_Amap.addMarker(new MarkerOptions().position(carLocation)
                .icon(bitmapDescriptor).period(1));
        marker.showInfoWindow();
    }

    private void setDongtaiUI() {
        // Two-decimal pattern: "######0.00" turns 3.456 into "3.46" and 0.5 into "0.50".
        twoformat = new DecimalFormat("######0.00");
        Dongtai_Amap = dongtai_map.getMap();
        Dongtai_Amap.setMapType(AMap.MAP_TYPE_NORMAL);
        Dongtai_Amap.getUiSettings().setScaleControlsEnabled(true);
        // Style for the user's own location dot, shown alongside the car marker.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gaode_point));
        myLocationStyle.strokeColor(Color.BLUE);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        Dongtai_Amap.setMyLocationStyle(myLocationStyle);
        Dongtai_Amap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as location source makes the map call activate() and
        // deactivate() to start and stop the location client.
        Dongtai_Amap.setLocationSource(this);
        Dongtai_Amap.setMyLocationEnabled(true);
    }

    @Override
    public void click(View view) {
        finish();
    }

    /**
     * 设置高德地图动态图标出现位置
     */
    public void zoomToSpan() {
        // Zoom level 18 is close street level; zoomToSpan is called when a new position arrives,
        // when the car icon is tapped, and after each location fix.
        Dongtai_Amap.moveCamera(CameraUpdateFactory.newLatLngZoom(carLocation, 18));
    }

    /**
     * 设置auanTitle样式
     */
    private void setTitleUIStyle(int state) {
        // Only tabs 1 and 4 change the map's visibility; tabs 2 and 3 keep the map in whatever
        // state it had and just swap the content panels and the title background.
        switch (state) {
            case 1://车辆动态
                dongtai_map.setVisibility(View.VISIBLE);
                iotcar_layout_title.setBackgroundResource(R.mipmap.car_tab_a_0328);
                iotcar_view_dongtai.setVisibility(View.VISIBLE);
                iotcar_view_check.setVisibility(View.GONE);
                iotcar_view_trail.setVisibility(View.GONE);
                break;
            case 2://安全检测
                iotcar_layout_title.setBackgroundResource(R.mipmap.car_tab_b_0328);
                iotcar_view_dongtai.setVisibility(View.GONE);
                iotcar_view_check.setVisibility(View.VISIBLE);
                iotcar_view_trail.setVisibility(View.GONE);
                break;
            case 3://历史轨迹
                iotcar_layout_title.setBackgroundResource(R.mipmap.car_tab_c_0328);
                iotcar_view_dongtai.setVisibility(View.GONE);
                iotcar_view_check.setVisibility(View.GONE);
                iotcar_view_trail.setVisibility(View.VISIBLE);
                break;
            case 4://行程回放
                dongtai_map.setVisibility(View.GONE);
                iotcar_layout_title.setBackgroundResource(R.mipmap.car_tab_d_0328);
                iotcar_view_dongtai.setVisibility(View.GONE);
                iotcar_view_check.setVisibility(View.GONE);
                iotcar_view_trail.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 开启线程
     */
    private void initThread() {
        // Without a login no polling loop is started, and handlerDongTai stays null, which
        // onDestroy checks.
        if (!UserData.getLoginStatus()) {
            return;
        }
        // The handler is created on the main thread, so the poll runnable runs there;
        // requestDongtai is asynchronous and does not block it.
        handlerDongTai = new Handler();
        Runnable pollTask = new Runnable() {

            @Override
            public void run() {
                // While the page is paused, stopThread skips the request but the runnable keeps
                // rescheduling itself, so polling resumes within 5 seconds after onResume.
                if (!stopThread) {
                    requestDongtai();
                }
                handlerDongTai.postDelayed(this, 5000); //每隔5s执行
            }
        };
        // The first run happens on the next main-loop pass instead of after 5 seconds, so status
        // appears as soon as possible.
        handlerDongTai.post(pollTask);
    }

    private void requestDongtai() {
        RequestParams params = new RequestParams(Urls.carDongTai);
        params.putData("sessionId", SessionId);
        // car is sent as text, for example "-1" when no sceneId extra was given.
        params.putData("carId", car + "");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(final String json, RequestResult result) {
                Log.i("------", "car动态的json" + json);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // JSON is parsed off the main thread; message 11 then updates the views
                        // from carT on the main thread.
                        carT = JsonApiManager.getJsonApi().parseObject(json, CarDongTai.class);
                        handler.sendEmptyMessage(11);
                    }
                }.start();
            }

            @Override
            public void onNetDataError(RequestResult error) {
                // On a failed request the drag hint is hidden; the other status labels keep their
                // last values.
                tv_dongtai_car_drag.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iotcar_tv_item_1:
                setTitleUIStyle(1);
                break;
            case R.id.iotcar_tv_item_2:
                setTitleUIStyle(2);
                break;
            case R.id.iotcar_tv_item_3:
                setTitleUIStyle(3);
                break;
            case R.id.jccardongtai_iv_car://跳转到车辆
                // Before the first status response there is no position to show, so tapping the
                // car icon does nothing.
                if (carT == null || carT.getResult() == null) {
                    return;
                }
                zoomToSpan();
                break;
            case R.id.jccardongtai_iv_location://跳转到定位
                // Uses the last location fix; before any fix this is 0,0.
                LatLng latLng = new LatLng(latitude, longitude);
                // The centre and the zoom level are applied as two separate camera moves, ending
                // at zoom 15.
                Dongtai_Amap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                Dongtai_Amap.moveCamera(CameraUpdateFactory.zoomTo(15));
                break;
            case R.id.jccardongtai_iv_lukuang://添加路况
                if (!isTrafic) {
                    Log.i("------", "点击了路况");
                    Dongtai_Amap.setTrafficEnabled(true);
                    isTrafic = true;
                } else {
                    Dongtai_Amap.setTrafficEnabled(false);
                    isTrafic = false;
                }
                break;
            /**
             * 检测界面相关 按键点击事件
             */
            case R.id.jxcarcheck_iv_one:
                showinfo(1);
                break;
            case R.id.jxcarcheck_iv_two:
                showinfo(2);
                break;
            case R.id.jxcarcheck_iv_three:
                showinfo(3);
                break;
            case R.id.jxcarcheck_iv_four:
                showinfo(4);
                break;
            case R.id.jxcarcheck_iv_five:
                showinfo(5);
                break;
            case R.id.jxcarcheck_tv_message:                //重新检测按钮
                // JXButtonUtils rejects rapid repeat taps, so one burst of taps starts only one
                // new check.
                if (JXButtonUtils.isFastClick()) {           //防止按键多次快速点击
                    return;
                }
                // The retry button starts the whole check sequence again from a fresh detection
                // request.
                resetCheckUI();
                break;
            /**
             * 历史轨迹
             */
            case R.id.jxcartrail_layout_historytrail://到轨迹界面
                Intent intent7 = new Intent();
                intent7.putExtra("sessionId", SessionId);
                // carId is passed only for a real car id above 0; with -1 the history screen gets
                // only the session id.
                if (car > 0) {
                    intent7.putExtra("carId", car + "");
                }
                intent7.setClass(this, JXCarHistoryTrail.class);
                startActivity(intent7);
                break;
            /**
             * 轨迹界面
             */
            case R.id.jxcartrail_layout_totalmileage://修改里程数
                showTrailPopup();
                break;
            case R.id.jxcartrail_tv_tab_day://日
                setthreebtn(0);
                break;
            case R.id.jxcartrail_tv_tab_month://月
                setthreebtn(1);
                break;
            case R.id.jxcartrail_tv_tab_year://全部
                setthreebtn(2);
                break;
        }
    }

    /**
     * The request goes out first; the views are reset at once, and the animation restarts only
     * when setCheckData runs on the response.
     */
    private void resetCheckUI() {
        requestCheckData();
        message.setVisibility(View.GONE);
        jxcarcheck_layout_problem.setVisibility(View.GONE);
        // All five icons go back to the "checking" background until their step completes.
        iv_one.setBackgroundResource(R.mipmap.iconbg_jiance_1229);
        iv_two.setBackgroundResource(R.mipmap.iconbg_jiance_1229);
        iv_three.setBackgroundResource(R.mipmap.iconbg_jiance_1229);
        iv_four.setBackgroundResource(R.mipmap.iconbg_jiance_1229);
        iv_five.setBackgroundResource(R.mipmap.iconbg_jiance_1229);
    }

    /**
     * 定位相关
     */
    private AMapLocationClient m_locationClient;
    private LocationSource.OnLocationChangedListener m_mListener;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClientOption m_LocationOption = null;

    /**
     * 定位回调
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        Log.i("------>", "iotcar高德地图定位被激活了");
        m_mListener = listener;
        // The client is created once per activation; deactivate nulls it, so a later activate
        // builds a new one.
        if (m_locationClient == null) {
            m_locationClient = new AMapLocationClient(this.getApplicationContext());
            //设置定位监听
            m_LocationOption = new AMapLocationClientOption();
            m_locationClient.setLocationListener(this);
            //设置为高精度定位模式
            m_LocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A fix is requested every 6000 ms, in the high-accuracy mode set above.
            m_LocationOption.setInterval(6000);
            m_locationClient.setLocationOption(m_LocationOption);
            // Location is started only after the listener and options are in place, so the first
            // fix reaches onLocationChanged.
            Dongtai_Amap.setMyLocationEnabled(true);
            m_locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener and destroying the client means no fixes are forwarded after the
        // map deactivates the source.
        m_mListener = null;
        if (m_locationClient != null) {
            m_locationClient.stopLocation();
            m_locationClient.onDestroy();
        }
        m_locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (aLocation != null) {
            // Error code 0 means a usable fix; any other code is only logged, and latitude and
            // longitude keep their old values.
            if (aLocation.getErrorCode() == 0) {
                latitude = aLocation.getLatitude();
                longitude = aLocation.getLongitude();
                // m_mListener is set between activate() and deactivate(), and it draws the blue
                // location dot.
                m_mListener.onLocationChanged(aLocation);
                Log.i("------", "定位的地址" + aLocation.getLatitude());
                // Each good fix also simulates a tap on the car icon, which re-centres on the car
                // once status data exist, so roughly every 6 seconds the camera returns to the
                // car.
                dongtai_iv_car.performClick();
            } else {
                String errText = "location Error, ErrCode:"
                        + aLocation.getErrorCode() + ", errInfo:"
                        + aLocation.getErrorInfo();
                Log.e("AmapError", errText);
            }
        }
    }

    /**
     * 安全检测界面start
     */
    @ViewInject(R.id.jxcarcheck_layout_problem)
    private LinearLayout jxcarcheck_layout_problem;

    /**
     * Runs after the rising animation; a score of exactly 1 leaves the gauge at its top, and any
     * other score moves it back down to the real fraction.
     */
    private void finalCheck() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (carscore == 1) {
                    return;
                }
                sinkview.setPercent(carscore);
            }
        }).start();
    }

    private void requestCheckData() {
        RequestParams detection = new RequestParams();
        detection.setUrl(Urls.carqueryDetectionInfo);
        detection.putData("sessionId", SessionId);
        detection.putData("carId", car + "");
        DataCenterManager.getDataCenter().getData(detection, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String json, RequestResult result) {
                Log.i("------", "检测车辆信息的接口" + json);
                JXCarCheckJson detectioninfo = JsonApiManager.getJsonApi().parseObject(json, JXCarCheckJson.class);
                // detectioninfo is not null-checked: the response must parse into an object with a
                // result.
                checkresult = detectioninfo.getResult();
                // The server's OBD id replaces the one from the intent; obdInfor must be non-null
                // here, because its field is written directly.
                obdInfor.obdId = checkresult.getObdId();
                // setCheckData runs on every successful response, so each retry rebuilds the list
                // and replays the animation.
                setCheckData();
            }

            @Override
            public void onNetDataError(RequestResult result) {
                // On failure only the retry message is shown, so the user can start the check
                // again.
                message.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 检测第一步，初始化各种数据
     */
    private void setCheckData() {
        // The icons stay unclickable until handler case 5 finishes the sequence, so a detail
        // screen cannot open while checkresult is being shown step by step.
        setivClick(0);
        // With an OBD box all five item scores count. For example, scores 20, 20, 0, 20, 20 give
        // 80 × 0.01 = 0.8; without a box only licence, inspection and insurance count, so three
        // scores of 20 give 0.6.
        if (car > 0 && obdInfor.getObdId() != null) {
            carscore = (float) ((checkresult.getCarFaultScore() + checkresult.getDriversLicenseScore() + checkresult.getDrivingBehaviorScore() + checkresult.getDrivingLicenseScore() + checkresult.getInsuranceScore()) * 0.01);         //扇形所占比例
        } else {
            carscore = (float) ((checkresult.getDriversLicenseScore() + checkresult.getDrivingLicenseScore() + checkresult.getInsuranceScore()) * 0.01);         //扇形所占比例
        }
        biganim = AnimationUtils.loadAnimation(this, R.anim.panduan_window_enter);
        setfiveData();
        adapter = new JXCarCheckproblemAdapter(this, problemlist);
        listview.setAdapter(adapter);
        // percent is seeded with the target, but check() resets it to 0 straight away to start the
        // rising animation.
        percent = carscore;
        sinkview.setPercent(carscore);
        sinkview.setFirtShow();
        // Software layering for the gauge view; its effect depends on how JXSinkingView draws.
        sinkview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Animation tranAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        view_rotaion.startAnimation(tranAnimation);
        // Two timelines now run together: the gauge rises for about 100 steps of 100 ms, and the
        // five icons resolve 2 seconds apart, so both take roughly 10 seconds.
        check();
        initfivecheck(iv_one, 1);
    }

    private void addCheckListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are routed by keywords in the texts that setfiveData writes, so changing a
                // problem text there can break its routing here. Each check is a separate if, so
                // one text could match more than one branch.
                if (problemlist.get(position).contains("安全")) {
                    showinfo(1);
                }
                if (problemlist.get(position).contains("危险驾驶")) {
                    showinfo(2);
                }
                if (problemlist.get(position).contains("驾照即将")) {
                    showinfo(3);
                }
                if (problemlist.get(position).contains("年审即将")) {
                    showinfo(4);
                }
                if (problemlist.get(position).contains("保险即将")) {
                    showinfo(5);
                }
                // The "please fill in" texts go straight to the matching edit screen, with the
                // same numbering as toUpdata.
                if (problemlist.get(position).contains("填写驾照")) {
                    toUpdata(1);
                }
                if (problemlist.get(position).contains("填写年审")) {
                    toUpdata(2);
                }
                if (problemlist.get(position).contains("填写保险")) {
                    toUpdata(3);
                }
                // The OBD text is the one built by setfiveData when a car id above 0 has no OBD
                // box.
                if (problemlist.get(position).contains("OBD盒子")) {
                    ToastAndLogUtil.showDialog3(IOTCar.this, "您未绑定OBD盒子，请先绑定盒子", "提示");
                    return;
                }
            }
        });
        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        iv_three.setOnClickListener(this);
        iv_four.setOnClickListener(this);
        iv_five.setOnClickListener(this);
    }

    /**
     * 检测界面点击事件
     */
    private void showinfo(int state) {
        Intent intent = new Intent();
        switch (state) {
            case 1:
                // The fault and driving-behaviour items need an OBD box whenever a car id above 0
                // is set.
                if (car > 0 && obdInfor.getObdId() == null) {
                    ToastAndLogUtil.showDialog3(IOTCar.this, "您未绑定OBD盒子，请先绑定盒子", "提示");
                    return;
                }
                // A status of 0 blocks fault details with a toast, which matches the grey icon in
                // handler case 1.
                if (carT != null && carT.getResult() != null && carT.getResult().getStatus() == 0) {
                    ToastAndLogUtil.toastMessage("熄火状态，无法检测车辆故障");
                    return;
                }
                intent.putExtra("sessionId", SessionId);
                Bundle bu = new Bundle();
                bu.putSerializable("carFault", checkresult.getCarFault());
                intent.putExtras(bu);
                intent.setClass(this, JXCarChexkFault.class);
                startActivity(intent);
                break;
            case 2:
                if (car > 0 && obdInfor.getObdId() == null) {
                    ToastAndLogUtil.showDialog3(IOTCar.this, "您未绑定OBD盒子，请先绑定盒子", "提示");
                    return;
                }
                // A behaviour score of 20 shows a "no bad driving" dialog instead of opening the
                // detail screen.
                if (checkresult.getDrivingBehaviorScore() == 20) {
                    ToastAndLogUtil.showDialog3(IOTCar.this, "未检测到不良驾驶行为，请继续保持", "提示");
                    return;
                }
                intent.putExtra("sessionId", SessionId);
                intent.setClass(this, JXCarCheckDriveBehaver.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("drivingBehavior", checkresult.getDrivingBehavior());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 3:
                // Items 3 to 5 open the edit screen when no expiry date is recorded, and otherwise
                // show the date popup of the same type, numbered 1 to 3.
                if (checkresult.getDriversLicense() == null || checkresult.getDriversLicense().getExpirationTime() == null) {
                    toUpdata(1);
                } else {
                    showPopup(1);
                }
                break;
            case 4:
                if (checkresult.getCar() == null || checkresult.getCar().getAnnualExpirationTime() == null) {
                    toUpdata(2);
                } else {
                    showPopup(2);
                }
                break;
            case 5:
                if (checkresult.getCar() == null || checkresult.getCar().getInsuranceExpirationTime() == null) {
                    toUpdata(3);
                } else {
                    showPopup(3);
                }
                break;
        }
    }

    /**
     * 0 disables all five icons; any other value enables them.
     */
    private void setivClick(int state) {
        if (state == 0) {
            iv_one.setClickable(false);
            iv_two.setClickable(false);
            iv_three.setClickable(false);
            iv_four.setClickable(false);
            iv_five.setClickable(false);
        } else {
            iv_one.setClickable(true);
            iv_two.setClickable(true);
            iv_three.setClickable(true);
            iv_four.setClickable(true);
            iv_five.setClickable(true);
        }
    }

    private void setfiveData() {
        // The list is rebuilt from scratch on each detection response, so texts never pile up
        // across retries.
        problemlist.clear();
        // For a car id above 0 with no box, both OBD-based items add the same OBD text, so it
        // appears twice, once for faults and once for behaviour.
        if (car > 0 && obdInfor.getObdId() == null) {
            problemlist.add("您未绑定OBD盒子，无法检测");
        } else {
            // The fault problem is listed only when the score is 0 and the car is not in status 0;
            // when the engine is off, handler case 1 shows grey rather than failed.
            if (checkresult.getCarFaultScore() == 0 && (carT == null || carT.getResult() == null || carT.getResult().getStatus() != 0)) {
                problemlist.add("车辆存在安全问题，请查看");
            }
        }
        if (car > 0 && obdInfor.getObdId() == null) {
            problemlist.add("您未绑定OBD盒子，无法检测");
        } else {
            if (checkresult.getDrivingBehaviorScore() == 0) {
                problemlist.add("当前有危险驾驶行为，请查看");
            }
        }
        // A score of 0 means a problem: with no expiry date recorded the user is asked to fill it
        // in, otherwise the text warns of the coming expiry.
        if (checkresult.getDriversLicenseScore() == 0) {
            if (checkresult.getDriversLicense() == null || checkresult.getDriversLicense().getExpirationTime() == null) {
                problemlist.add("请填写驾照信息");
            } else {
                problemlist.add("您的驾照即将到期，请及时办理");
            }
        }
        if (checkresult.getDrivingLicenseScore() == 0) {
            if (checkresult.getCar() == null || checkresult.getCar().getAnnualExpirationTime() == null) {
                problemlist.add("请填写年审信息");
            } else {
                problemlist.add("您的年审即将到期，请及时办理");
            }
        }
        if (checkresult.getInsuranceScore() == 0) {
            if (checkresult.getCar() == null || checkresult.getCar().getInsuranceExpirationTime() == null) {
                problemlist.add("请填写保险信息");
            } else {
                problemlist.add("您的保险即将到期，请及时办理");
            }
        }
    }

    /**
     * 上升动画
     */
    private void check() {
        new Thread(new Runnable() {
            public void run() {
                // The loop adds 0.01f about 100 times and sleeps 100 ms each time, so the gauge
                // takes roughly 10 seconds to rise from empty to full.
                percent = 0;
                while (percent <= 1) {
                    // The gauge view is updated from this worker thread, not through the handler.
                    sinkview.setPercent(percent);
                    percent = percent + 0.01f;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Message 0 tells the main thread that the rise has finished, so finalCheck can
                // set the real score.
                handler.sendEmptyMessage(0);            //完成上升步骤
            }
        }).start();
    }

    /**
     * 检测放大，状态改变
     */
    private void initfivecheck(ImageView iv, final int x) {
        // The spinner background and animation stay on until the handler case for x clears the
        // animation and sets the result background.
        iv.setBackgroundResource(R.mipmap.rotation_1229);
        iv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.checkloading));
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Each item shows as "checking" for 2 seconds; the delay is only visual, since
                    // the results already came in the detection response.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // x is the item number 1 to 5 and picks the handler case; each case then schedules
                // the next item.
                handler.sendEmptyMessage(x);            //通知该项检测完成
            }
        }).start();
    }

    private void showProblem() {                //完成后问题列表出现
        message.setVisibility(View.VISIBLE);
        jxcarcheck_layout_problem.setVisibility(View.VISIBLE);
        Animation an = AnimationUtils.loadAnimation(IOTCar.this, R.anim.my_scale_action);
        jxcarcheck_layout_problem.startAnimation(an);
    }

    /**
     * 检测界面显示popup
     */
    private void showPopup(final int type) {
        // Dismissing first means only one popup is shown at a time, whether it came from here or
        // from showTrailPopup.
        if (window != null) {
            window.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_usualcarshow, null);
        contentView.findViewById(R.id.popup_jxcarcheck_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                window.dismiss();
            }
        });
        TextView popup_jxcarcheck_tv_title = (TextView) contentView.findViewById(R.id.popup_jxcarcheck_tv_title);
        TextView popup_jxcarcheck_tv_info = (TextView) contentView.findViewById(R.id.popup_jxcarcheck_tv_info);
        TextView popup_jxcarcheck_tv_time = (TextView) contentView.findViewById(R.id.popup_jxcarcheck_tv_time);
        LinearLayout popup_jxcarcheck_layout_bg = (LinearLayout) contentView.findViewById(R.id.popup_jxcarcheck_layout_bg);
        Button popup_jxcarcheck_btn = (Button) contentView.findViewById(R.id.popup_jxcarcheck_btn);
        ImageView popup_jxcarcheck_iv_icon = (ImageView) contentView.findViewById(R.id.popup_jxcarcheck_iv_icon);

        setPopupInfo(type, popup_jxcarcheck_tv_title, popup_jxcarcheck_tv_info, popup_jxcarcheck_tv_time, popup_jxcarcheck_layout_bg, popup_jxcarcheck_btn, popup_jxcarcheck_iv_icon);
        popup_jxcarcheck_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The popup type 1 to 3 (licence, inspection, insurance) matches toUpdata's types,
                // so the button opens the edit screen for the date shown.
                toUpdata(type);
            }
        });

        window = new PopupWindow();
        window.setContentView(contentView);
        window.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        window.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable plus an outside-touch setting and a background drawable let a tap outside or
        // the back key dismiss the popup.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setAnimationStyle(R.anim.push_bottom_in);
        // Anchored at the bottom of the window through topLine, filling the screen at full width
        // and height.
        window.showAtLocation(topLine, Gravity.BOTTOM, 0, 0);       //显示在哪个父界面上
    }

    private void toUpdata(int type) {
        Intent intent1 = new Intent();
        switch (type) {
            case 1:
                // The licence screen always gets the session id; the inspection and insurance
                // screens get ids only when checkresult has a car record.
                intent1.putExtra("sessionId", SessionId);
                intent1.setClass(IOTCar.this, JXCarDriverCard.class);
                startActivity(intent1);
                break;
            case 2:
                if (checkresult != null && checkresult.getCar() != null) {
                    intent1.putExtra("carId", checkresult.getCar().getId());
                    intent1.putExtra("sessionId", SessionId);
                }
                intent1.setClass(IOTCar.this, DrivingCardActivity.class);
                startActivity(intent1);
                break;
            case 3:
                if (checkresult != null && checkresult.getCar() != null) {
                    intent1.putExtra("carId", checkresult.getCar().getId());
                    intent1.putExtra("sessionId", SessionId);
                }
                intent1.setClass(IOTCar.this, JXCarCheckInsurance.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 显示大图片
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving memory for large
        // backgrounds with no transparency.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap returnBitmap = BitmapFactory.decodeStream(is, null, opt);
        return returnBitmap;
    }

    private void setPopupInfo(int type, TextView popup_jxcarcheck_tv_title, TextView popup_jxcarcheck_tv_info, TextView popup_jxcarcheck_tv_time, LinearLayout popup_jxcarcheck_layout_bg, Button popup_jxcarcheck_btn, ImageView popup_jxcarcheck_iv_icon) {
        switch (type) {
            case 1:
                popup_jxcarcheck_tv_title.setText("我的驾照");
                // Only the licence background goes through readBitMap; the other two types set
                // their background from the resource.
                Bitmap bmjiazhao = readBitMap(IOTCar.this, R.mipmap.bg_jiazhao_0318);
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bmjiazhao);
                popup_jxcarcheck_layout_bg.setBackground(drawable);
                popup_jxcarcheck_iv_icon.setImageResource(R.mipmap.icon_jiazhao_0318);
                popup_jxcarcheck_tv_info.setText("驾照到期时间");
                popup_jxcarcheck_btn.setText("更新驾照时间");
                popup_jxcarcheck_btn.setTextColor(Color.parseColor("#05c595"));
                popup_jxcarcheck_btn.setBackgroundResource(R.drawable.check_time_button_drivercard);
                // The expiry time is filled in only when present; otherwise the time view keeps
                // the text from the layout.
                if (checkresult != null && checkresult.getDriversLicense() != null && checkresult.getDriversLicense().getExpirationTime() != null) {
                    popup_jxcarcheck_tv_time.setText(checkresult.getDriversLicense().getExpirationTime());
                }
                break;
            case 2:
                popup_jxcarcheck_tv_title.setText("我的年审");
                popup_jxcarcheck_layout_bg.setBackgroundResource(R.mipmap.bg_nianshen_0318);
                popup_jxcarcheck_iv_icon.setImageResource(R.mipmap.icon_nianshen_0318);
                popup_jxcarcheck_tv_info.setText("年审到期时间");
                popup_jxcarcheck_btn.setText("更新年审时间");
                popup_jxcarcheck_btn.setTextColor(Color.parseColor("#6095ec"));
                popup_jxcarcheck_btn.setBackgroundResource(R.drawable.check_time_button_yearcheck);
                if (checkresult != null && checkresult.getCar() != null && checkresult.getCar().getAnnualExpirationTime() != null) {
                    popup_jxcarcheck_tv_time.setText(checkresult.getCar().getAnnualExpirationTime());
                }
                break;
            case 3:
                popup_jxcarcheck_tv_title.setText("保险信息");
                popup_jxcarcheck_layout_bg.setBackgroundResource(R.mipmap.bg_baoxian_0318);
                popup_jxcarcheck_iv_icon.setImageResource(R.mipmap.icon_insurance_0318);
                popup_jxcarcheck_tv_info.setText("保险到期时间");
                popup_jxcarcheck_btn.setText("更新保险时间");
                popup_jxcarcheck_btn.setTextColor(Color.parseColor("#f78271"));
                popup_jxcarcheck_btn.setBackgroundResource(R.drawable.check_time_button_insurance);
                if (checkresult != null && checkresult.getCar() != null && checkresult.getCar().getInsuranceExpirationTime() != null) {
                    popup_jxcarcheck_tv_time.setText(checkresult.getCar().getInsuranceExpirationTime());
                }
                break;
        }
    }

    /**
     * 历史轨迹界面
     */
    void initTrailData() {
        Date date = new Date();
        // The "yyyy-M-d" pattern has no zero padding, and the year, month and day are then read
        // back by splitting on '-'.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date);
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);

        currentYear = year_c;
        currentMonth = month_c;
        currentDay = day_c;

        sc = new SpecialCalendar();
        getCalendar(year_c, month_c);
        week_num = getWeeksOfMonth();
        currentNum = week_num;

        // Finds today's week row in the month. dayOfWeek leading days come from the previous
        // month, so the first row holds 7 − dayOfWeek days of this month. For example, with
        // dayOfWeek 3 and day 10: 10 − 4 = 6, and 6 / 7 + 2 gives week 2; day 11 gives 7, an exact
        // multiple, so 7 / 7 + 1 also gives week 2.
        if (dayOfWeek == 7) {
            week_c = day_c / 7 + 1;
        } else if (day_c <= ((7 - dayOfWeek))) {
            week_c = 1;
        } else if ((day_c - (7 - dayOfWeek)) % 7 == 0) {
            week_c = (day_c - (7 - dayOfWeek)) / 7 + 1;

        } else {
            week_c = (day_c - (7 - dayOfWeek)) / 7 + 2;
        }
        currentWeek = week_c;
        // getCurrent moves today's week into the next month when it is that month's partial last
        // week, so the grid starts on the week the adapter expects.
        getCurrent();
        // The calendar fields must be set before initTrailNextData, because setTrailData builds
        // the adapter from them.
        initTrailNextData();
    }

    /**
     * Also writes the weeksOfMonth field as a side effect. Example: 31 days with a first weekday
     * of 3 gives 34 cells; 34 % 7 = 6, so 4 + 1 = 5 weeks.
     */
    public int getWeeksOfMonth(int year, int month) {
        //某月第一天为星期几
        int dayOfWeek = getWhichDayOfWeek(year, month);
        //获取这个月一共有几天
        int dayCount = sc.getDaysOfMonth(sc.isLeapYear(year), month);
        //补上第一周中属于上个月的天数
        dayCount += dayOfWeek == 7 ? 0 : dayOfWeek;

        //用天数/7         如果能整除 这个月出现了多少周        如果不能整除  再加一周
        if (dayCount % 7 == 0) {
            weeksOfMonth = dayCount / 7;//一个月的周数
        } else {
            weeksOfMonth = (dayCount / 7) + 1;
        }
        return weeksOfMonth;
    }

    /**
     * 得到某年某月第一天是星期几
     *
     * @param year  某年
     * @param month 某月
     */
    public int getWhichDayOfWeek(int year, int month) {
        int week = sc.getWeekdayOfMonth(year, month);
        return week;
    }

    /**
     * 得到某年某月最后一天是星期几（从周日开始）
     */
    public int getLastDayOfWeek(int year, int month) {
        // The leap-year flag comes from the isLeapyear field that getCalendar last set, not from
        // the year argument.
        int week = sc.getWeekDayOfLastMonth(year, month, sc.getDaysOfMonth(isLeapyear, month));
        return week;
    }

    /**
     * 得到某年某月有几天
     */
    public void getCalendar(int year, int month) {
        // Fills the three fields that getWeeksOfMonth() and initTrailData use, so it must be
        // called before them.
        isLeapyear = sc.isLeapYear(year);                                   //是否为闰年
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, month);                 //某月的总天数
        dayOfWeek = sc.getWeekdayOfMonth(year, month);                      //某月第一天为星期几
    }

    public int getWeeksOfMonth() {
        int preMonthRelax = 0;
        if (dayOfWeek != 7) {
            preMonthRelax = dayOfWeek;
        }
        // The test adds dayOfWeek while the division adds preMonthRelax; they differ only when
        // dayOfWeek is 7, and adding 7 does not change the remainder, so both agree.
        if ((daysOfMonth + dayOfWeek) % 7 == 0) {
            weeksOfMonth = (daysOfMonth + preMonthRelax) / 7;
        } else {
            weeksOfMonth = ((daysOfMonth + preMonthRelax) / 7) + 1;
        }
        return weeksOfMonth;
    }

    /**
     * Normalises currentWeek after onFling changes it by one, rolling the month and year over in
     * either direction.
     */
    public void getCurrent() {
        // Past the last row: the next month starts at week 1, and December rolls to January of the
        // next year.
        if (currentWeek > currentNum) {
            if ((currentMonth + 1) <= 12) {                 //小于12的  处理方法
                currentMonth += 1;
            } else {
                currentMonth = 1;                           //等于或大于12以后 新的一个月从1月开始
                currentYear += 1;
            }
            currentWeek = 1;
            currentNum = getWeeksOfMonth(currentYear, currentMonth);            //计算月份有几周
        } else if (currentWeek == currentNum) {
            // On the last row, if the month's last day is not weekday 6, that row is shown as week
            // 1 of the next month, so a week split across two months appears only once.
            if (getLastDayOfWeek(currentYear, currentMonth) != 6) {             //最后一周的最后一天 是否为周六
                if ((currentMonth + 1) <= 12) {
                    currentMonth += 1;
                } else {
                    currentMonth = 1;
                    currentYear += 1;
                }
                currentWeek = 1;
                currentNum = getWeeksOfMonth(currentYear, currentMonth);
            }
        } else if (currentWeek < 1) {
            if ((currentMonth - 1) >= 1) {
                currentMonth -= 1;
            } else {
                currentMonth = 12;
                currentYear -= 1;
            }
            currentNum = getWeeksOfMonth(currentYear, currentMonth);
            currentWeek = currentNum - 1;
        }
    }

    void initTrailNextData() {
        Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DATE);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        // Months below 10 get a leading zero but the day does not; for example, month 3 and day 5
        // produce "YYYY-03-5".
        if (month < 10) {
            start = year + "-0" + month + "-" + day;
            start = year + "-0" + month + "-" + day;
        } else {
            start = year + "-" + month + "-" + day;
            start = year + "-" + month + "-" + day;
        }
        setTrailData();
        // The false call fetches the car's total mileage and the true call fetches today's totals;
        // both depend on start, so it is built first.
        intDate(SessionId, start, start, false);
        intDate(SessionId, start, start, true);                 //初始化数据获取条件数据
    }

    //titleTab年数据和月数据list集合
    private void setYearandMonthList() {
        Calendar c = Calendar.getInstance();
        // Going 30 days back means that early in January the year labels start with last year.
        c.add(Calendar.DAY_OF_MONTH, -30);
        hvyear = c.get(Calendar.YEAR);
        for (int i = 1; i <= 12; i++) {
            listmonth.add("   " + i + "月   ");
        }
        for (int i = 0; i < 7; i++) {
            // Seven year labels in descending order, so position 0 is the newest; the hv click
            // computes the year as year − position.
            listYear.add(hvyear - i + "年");
        }
    }

    /**
     * 初始化gridview 和hv数据
     */
    private void setTrailData() {
        // This activity is the gesture listener, so flings on the grid reach onFling.
        gestureDetector = new GestureDetector(this);
        // The last argument tells the adapter whether the shown week is the month's first row.
        dateAdapter = new DateAdapter(this, this.getResources(), currentYear, currentMonth, currentWeek, currentNum, selectPostion, currentWeek == 1 ? true : false);
        addGridView();
        dayNumbers = dateAdapter.getDayNumbers();
        gridView.setAdapter(dateAdapter);
        // The position is read from the adapter after it is built, so today is highlighted on
        // first show.
        selectPostion = dateAdapter.getTodayPosition();
        gridView.setSelection(selectPostion);
        // The flipper starts with one grid; onFling adds the next one at index 1 and then removes
        // index 0.
        flipper1.addView(gridView, 0);
        ///////titleTab 年数据和月数据
        aaapter = new JXCarHorizontalListViewAaapter(this, traillist);
        hv.setAdapter(aaapter);
        setYearandMonthList();
    }

    private void addTrailListener() {
        tv_tab_day.setOnClickListener(this);
        tv_tab_month.setOnClickListener(this);
        tv_tab_year.setOnClickListener(this);
        layout_totalmileage.setOnClickListener(this);
        layout_historytrail.setOnClickListener(this);
        hv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                aaapter.setSelectedPosition(position);
                String start = null;
                String end = null;
                // Month mode: a list position p means month p + 1 of today's year. For example, p
                // = 1 gives "YYYY-2-01" to "YYYY-2-28", with the last day taken from monthend.
                if (isMonth) {          //计算月初
                    start = year + "-" + (position + 1) + "-01";
                    end = year + "-" + (position + 1) + "-" + monthend[position];
                } else {
                    // Year mode: position p means year − p, covering 1 January to 31 December.
                    start = (year - position) + "-01-01";
                    end = (year - position) + "-12-31";
                }
                intDate(SessionId, start, end, true);
            }
        });
    }

    /**
     * 日   月  年数据处理相关
     */
    private void setthreebtn(int state) {
        switch (state) {
            case 0:
                // The day tab reloads the last selected day kept in the start field, not
                // necessarily today.
                intDate(SessionId, start, start, true);             //加载数据
                layout_week.setVisibility(View.VISIBLE);            //显示星期
                flipper1.setVisibility(View.VISIBLE);
                hv.setVisibility(View.GONE);                        //不显示柱状图
                tv_tab_day.setTextColor(Color.parseColor("#318eff"));
                tv_tab_month.setTextColor(Color.parseColor("#969696"));
                tv_tab_year.setTextColor(Color.parseColor("#969696"));
                shop_count_line_1.setBackgroundColor(Color.parseColor("#6182f5"));
                shop_count_line_2.setBackgroundColor(Color.parseColor("#ffffff"));
                shop_count_line_3.setBackgroundColor(Color.parseColor("#ffffff"));
                // The active tab is made unclickable, so tapping it again does not repeat the
                // request.
                tv_tab_day.setClickable(false);
                tv_tab_month.setClickable(true);
                tv_tab_year.setClickable(true);
                break;
            case 1:
                // These locals hide the start field, so switching to month or year keeps the
                // remembered day for the day tab.
                String start = null;
                String end = null;
                // The current month's range, for example month 4 runs from "YYYY-4-01" to
                // "YYYY-4-30"; the list highlight moves to position month − 1.
                start = year + "-" + month + "-" + "01";
                end = year + "-" + month + "-" + monthend[month - 1];
                aaapter.setSelectedPosition(month - 1);
                intDate(SessionId, start, end, true);
                isMonth = true;
                setHvData();
                layout_week.setVisibility(View.GONE);
                flipper1.setVisibility(View.GONE);
                hv.setVisibility(View.VISIBLE);
                tv_tab_day.setTextColor(Color.parseColor("#969696"));
                tv_tab_month.setTextColor(Color.parseColor("#318eff"));
                tv_tab_year.setTextColor(Color.parseColor("#969696"));
                shop_count_line_2.setBackgroundColor(Color.parseColor("#6182f5"));
                shop_count_line_1.setBackgroundColor(Color.parseColor("#ffffff"));
                shop_count_line_3.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_tab_day.setClickable(true);
                tv_tab_month.setClickable(false);
                tv_tab_year.setClickable(true);
                break;
            case 2:
                start = null;
                end = null;
                start = year + "-" + "01" + "-" + "01";
                end = year + "-" + "12" + "-" + "31";
                // Year mode starts on position 0, which is the newest year label, while the
                // request uses today's year.
                aaapter.setSelectedPosition(0);
                intDate(SessionId, start, end, true);
                isMonth = false;
                setHvData();
                layout_week.setVisibility(View.GONE);
                flipper1.setVisibility(View.GONE);
                hv.setVisibility(View.VISIBLE);
                tv_tab_day.setTextColor(Color.parseColor("#969696"));
                tv_tab_month.setTextColor(Color.parseColor("#969696"));
                tv_tab_year.setTextColor(Color.parseColor("#318eff"));
                shop_count_line_3.setBackgroundColor(Color.parseColor("#6182f5"));
                shop_count_line_2.setBackgroundColor(Color.parseColor("#ffffff"));
                shop_count_line_1.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_tab_day.setClickable(true);
                tv_tab_month.setClickable(true);
                tv_tab_year.setClickable(false);
                break;
        }
    }

    private void setHvData() {
        traillist.clear();
        // Refills the same list the adapter holds, then notifies it, so the horizontal list
        // switches between 12 month labels and 7 year labels.
        if (isMonth) {
            traillist.addAll(listmonth);
        } else {
            traillist.addAll(listYear);
        }
        aaapter.notifyDataSetChanged();
    }


    // ------------------------------------------滑动gridview
    private void addGridView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A new grid is built for each week; onFling calls this before filling the grid with the
        // next or previous week's adapter.
        gridView = new GridView(this);
        // Seven columns, so one grid row is one week.
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's answer lets events it does not consume, such as taps
                // (onDown and onSingleTapUp return false), reach the grid, so item clicks still
                // work while flings switch weeks.
                return gestureDetector.onTouchEvent(event);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int postion, long arg3) {
                Log.i(TAG, "day:" + dayNumbers[postion]);
                selectPostion = postion;
                dateAdapter.setSeclection(postion);
                dateAdapter.notifyDataSetChanged();
                System.out.println(dateAdapter.getCurrentYear(selectPostion) + "年" + dateAdapter.getCurrentMonth(selectPostion) + "月" + dayNumbers[postion] + "日");
                // The date is built from the adapter's year and month for that cell, so a cell
                // from a neighbouring month gets that month's date.
                start = dateAdapter.getCurrentYear(selectPostion) + "-" + dateAdapter.getCurrentMonth(selectPostion) + "-" + dayNumbers[postion];
                intDate(SessionId, start, start, true);
            }
        });
        gridView.setLayoutParams(layoutParams);
    }

    /**
     * 拉取网络数据
     *
     * @param sessionid 登陆ID
     * @param start     起始时间
     * @param end       结束时间
     * @param state     true 查询时段汇总数据，false 查询总里程
     */
    private void intDate(String sessionid, String start, String end, boolean state) {
        // true queries the totals for the period; false queries the car's total mileage and
        // ignores start and end.
        if (state) {
            RequestParams param = new RequestParams(Urls.queryHistorySum);
            param.putData("carId", car + "");
            param.putData("sessionId", sessionid);
            // The times pad each date to cover whole days, so start and end can be the same day.
            param.putData("startTime", start + " 00:00:00");
            param.putData("endTime", end + " 23:59:59");
            DataCenterManager.getDataCenter().getData(param, null, new JXCallback.RequestCallback<String>() {

                @Override
                public void onNetDataSuccess(String json, RequestResult result) {
                    CarDriverInfo carDriverInfo = JsonApiManager.getJsonApi().parseObject(json, CarDriverInfo.class);
                    DecimalFormat format = new DecimalFormat("######0.00");
                    // Distance, total fuel and fuel per distance are shown with two decimals;
                    // average speed is shown as received.
                    String distance = format.format(carDriverInfo.getResult().getDistance());
                    jxcartrail_tvb_form_totalmileage.setText(distance + "");
                    jxcartrail_tv_form_speed.setText(carDriverInfo.getResult().getAvgSpeed() + "");
                    DecimalFormat format2 = new DecimalFormat("######0.00");
                    jxcartrail_tv_form_drivetime.setText(JXDateUtil.getTimeFormat(carDriverInfo.getResult().getTravelTime()));
                    String distance2 = format2.format(carDriverInfo.getResult().getFulConsumption());
                    String distance3 = format2.format(carDriverInfo.getResult().getFuelCons());
                    jxcartrail_tv_form_totalgasline.setText(distance2 + "");
                    jxcartrail_tv_form_percentgasline.setText(distance3);
                }

                @Override
                public void onNetDataError(RequestResult error) {
                }
            });
        } else {
            RequestParams param2 = new RequestParams(Urls.carqueryTotalMileage);
            param2.putData("sessionId", sessionid);
            param2.putData("carId", car + "");
            DataCenterManager.getDataCenter().getData(param2, null, new JXCallback.RequestCallback<String>() {
                @Override
                public void onNetDataSuccess(String json, RequestResult result) {
                    JSONObject jsonobject = null;
                    try {
                        jsonobject = new JSONObject(json);
                        // The result is kept in results so the edit popup can show it as a hint;
                        // if the text is not a number, the exception is swallowed and the label is
                        // left unchanged.
                        results = jsonobject.optString("result");
                        DecimalFormat format = new DecimalFormat("######0.00");
                        String distance = format.format(Double.parseDouble(results));
                        jxcartrail_tv_totalmileage.setText(distance + "km");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onNetDataError(RequestResult error) {
                }
            });
        }
    }

    private void showTrailPopup() {
        if (window != null) {
            window.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popu_jxcartrail_drivemilege, null);
        ImageView popu_jxcartrail_drivemilege_iv_back = (ImageView) contentView.findViewById(R.id.popu_jxcartrail_drivemilege_iv_back);
        TextView popu_jxcartrail_drivemilege_tv_save = (TextView) contentView.findViewById(R.id.popu_jxcartrail_drivemilege_tv_save);
        final EditText popu_jxcartrail_drivemilege_et_distance = (EditText) contentView.findViewById(R.id.popu_jxcartrail_drivemilege_et_distance);
        // Before the first mileage response results is null, so the field shows no hint.
        popu_jxcartrail_drivemilege_et_distance.setHint(results);
        popu_jxcartrail_drivemilege_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                window.dismiss();
            }
        });
        popu_jxcartrail_drivemilege_tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String results1 = popu_jxcartrail_drivemilege_et_distance.getText() + "";
                // Only empty input is refused; other text is sent to the server unchanged.
                if (results1.length() == 0) {
                    ToastAndLogUtil.toastMessage("请输入有效数据");
                } else {
                    RequestParams param2 = new RequestParams(Urls.caraddorEditTotalMileage);
                    param2.putData("totalMileage", results1);
                    param2.putData("sessionId", SessionId);
                    param2.putData("carId", car + "");
                    DataCenterManager.getDataCenter().getData(param2, null, new JXCallback.RequestCallback<String>() {
                        @Override
                        public void onNetDataSuccess(String json, RequestResult result) {
                            ToastAndLogUtil.toastMessage("修改成功");
                            // After a successful save the total mileage is reloaded; the null
                            // dates are not used in that mode.
                            intDate(SessionId, null, null, false);
                        }

                        @Override
                        public void onNetDataError(RequestResult error) {
                        }
                    });
                    // The popup closes as soon as the request is sent, without waiting for the
                    // response.
                    window.dismiss();
                }
            }
        });
        window = new PopupWindow();
        window.setContentView(contentView);
        window.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        window.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Unlike showPopup, this one opens as a drop-down below topLine.
        window.showAsDropDown(topLine, 0, 0);
    }


    //========================================导航==============================================================================
    private void initGuideID() {
        mRegeocodeTask = new RegeocodeTask(this.getApplicationContext());
        listener = new OnLocationGetListener() {
            @Override
            public void onLocationGet(PositionEntity result) {
                System.out.println("locationget" + result.toString());
                // The fix becomes the route start for RouteTask and the static userLocation, which
                // beginGuide passes on as the navigation start.
                RouteTask.getInstance(getApplicationContext())
                        .setStartPoint(result);
                mStartPosition = new LatLng(result.latitue, result.longitude);
                userLocation = mStartPosition;
                // guideaddMarker stores the address and builds marker options, but does not add
                // them to the map.
                guideaddMarker(mStartPosition, result.address);
                CameraUpdateFactory.newLatLngZoom(mStartPosition, 18);
                DialogUtils.hideProgressDialog();
            }

            @Override
            public void onRegecodeGet(PositionEntity result) {
            }
        };
        RouteTask.getInstance(this.getApplicationContext()).addRouteCalculateListener(new RouteTask.OnRouteCalculateListener() {
            @Override
            public void onRouteCalculate(float distance, float duration, int status) {

            }
        });


        // Receives mRecomandAdapter as it stands now; setData runs before addUIListener, which
        // creates that adapter.
        poiSearchTask = new PoiSearchTask(this.getApplicationContext(), mRecomandAdapter);
    }

    private void addGuideUIListener() {
        mRecomandAdapter = new RecomandAdapter(this.getApplicationContext());
    }


    private void guiderequest(final int flag) {
        RequestParams params = new RequestParams(Urls.carqueryuserhome);
        params.putData("sessionId", SessionId);
        // flag is sent as the "type" of saved address to look up; setUserInfo saves addresses
        // under the same type.
        params.putData("type", flag + "");
        params.putData("carId", car + "");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String json, RequestResult result) {
                final GuideHomeLocationJson locationJson = JsonApiManager.getJsonApi().parseObject(json, GuideHomeLocationJson.class);
                // A latitude or longitude of exactly 0 counts as no saved address and shows a
                // toast instead of starting navigation.
                if (locationJson.getResult() != null && locationJson.getResult().getLat() != 0 && locationJson.getResult().getLng() != 0) {
                    beginGuide(locationJson.getResult().getLat(), locationJson.getResult().getLng());
                } else {
                    ToastAndLogUtil.toastMessage("未获取到信息");
                }
            }

            @Override
            public void onNetDataError(RequestResult error) {

            }
        });

    }

    private void beginGuide(double lat, double lon) {
        destinationLocation = new LatLng(lat, lon);
        Intent intent = new Intent();
        intent.setClass(this, GPSNaviActivity.class);
        // userLocation is set only by the location listener; until it fires, navigation starts
        // with a null start point.
        intent.putExtra("start", userLocation);
        intent.putExtra("end", destinationLocation);
        startActivity(intent);
    }

    /**
     * 跳转到用户设置地址页面，返回新的地址信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1, result code 1 and extras are handled.
        if (requestCode == 1 && resultCode == 1 && data != null && data.getExtras() != null) {
            // The casts unbox the extras, so "flag", "lai" and "lon" must all be present with
            // those types.
            int flag = (Integer) data.getExtras().get("flag");
            double lai = (double) data.getExtras().get("lai");
            double lon = (double) data.getExtras().get("lon");
            // A coordinate of 0 is treated as unset, the same rule as in guiderequest, and nothing
            // is saved.
            if (lai != 0 && lon != 0) {
                setUserInfo(flag, lai, lon);
            }
        }
    }

    /**
     * Saves the chosen point under the given type for this car; on success only a toast is shown.
     */
    private void setUserInfo(int flag, double lai, double lon) {                   //设置地址
        RequestParams param = new RequestParams(Urls.caradduserhome);
        param.putData("sessionId", SessionId);
        param.putData("type", flag + "");
        param.putData("lat", lai + "");
        param.putData("lng", lon + "");
        param.putData("carId", car + "");
        DataCenterManager.getDataCenter().getData(param, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String json, RequestResult result) {
                ToastAndLogUtil.toastMessage("修改成功");
            }

            @Override
            public void onNetDataError(RequestResult error) {
            }
        });
    }

    /**
     * 构建当前位置的地址Marker选项
     *
     * @param desirePosition 当前位置
     * @param address        当前地址
     */
    private void guideaddMarker(LatLng desirePosition, String address) {
        // The address is kept in a field and set as the marker's snippet text.
        this.address = address;
        BitmapDescriptor mapBitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_1219));
        MarkerOptions mOption = new MarkerOptions();

        mOption.icon(mapBitmap);
        // Anchoring at 0.5, 0.5 centres the icon on the position instead of resting its bottom
        // edge there.
        mOption.anchor(0.5f, 0.5f);
        mOption.position(desirePosition);
        mOption.snippet(address);
    }


    /**
     * 取列表中第一个地点作为目的地
     *
     * @param list
     * @param flag 为 0 时列表只保留该地点
     */
    public static void drawLocation(ArrayList<PoiItem> list, int flag) {
        // Takes the first POI as the destination; an empty or null list changes nothing.
        if (list != null && list.size() > 0) {
            item = list.get(0);
            // flag 0 trims the caller's list down to that single item.
            if (flag == 0) {
                list.clear();
                list.add(item);
            }
            setGideData(item);
        }
    }

    private static void setGideData(PoiItem item) {
        // The destination comes from the POI's latitude and longitude; the distance is measured
        // from the static userLocation.
        destinationLocation = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        AMapUtils.calculateLineDistance(destinationLocation, userLocation);
    }


    //==============================================生命周期========================================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates, destroys the map view, and removes every pending runnable so the
        // 5-second poll loop ends with the page.
        if (m_locationClient != null) {
            m_locationClient.stopLocation();
        }
        dongtai_map.onDestroy();
        stopThread = true;
        if (handlerDongTai != null) {
            handlerDongTai.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session id is read again on each resume, so later polls and requests use the current
        // login.
        SessionId = UserData.getSessinId();
        // Lets the running poll loop send requests again.
        stopThread = false;
        dongtai_map.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The poll loop keeps ticking while paused but skips its requests.
        stopThread = true;
        dongtai_map.onPause();
    }

    private void setlukuang(boolean isOnclick) {

    }

    /**
     * Minimum horizontal move, in touch coordinates (pixels), for a fling to switch weeks.
     */
    private static final int FLING_MIN_DISTANCE = 80;//左右滑动最小距离

    /**
     * 滑动时调用
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A leftward swipe shows the next week. For example, a start x of 300 and an end x of 200
        // give 100 > 80; a move of only 60 pixels in either direction is ignored and returns
        // false.
        if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) {
            addGridView();
            currentWeek++;
            getCurrent();
            dateAdapter = new DateAdapter(this, this.getResources(), currentYear, currentMonth, currentWeek, currentNum, selectPostion, currentWeek == 1 ? true : false);
            dayNumbers = dateAdapter.getDayNumbers();
            gridView.setAdapter(dateAdapter);
            System.out.println(dateAdapter.getCurrentYear(selectPostion) + "年" + dateAdapter.getCurrentMonth(selectPostion) + "月" + dayNumbers[selectPostion] + "日");
            // The new grid goes in at index 1 and becomes visible; the old one at index 0 is then
            // removed, so the flipper holds one grid again.
            flipper1.addView(gridView, 1);
            flipper1.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
            flipper1.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
            flipper1.showNext();// 显示你的布局
            flipper1.removeViewAt(0);
            return true;
        } else if (e1.getX() - e2.getX() < -FLING_MIN_DISTANCE) {
            addGridView();
            // A rightward swipe shows the previous week; getCurrent rolls back to the previous
            // month when the week drops below 1.
            currentWeek--;
            getCurrent();
            dateAdapter = new DateAdapter(this, this.getResources(), currentYear, currentMonth, currentWeek, currentNum, selectPostion, currentWeek == 1 ? true : false);
            dayNumbers = dateAdapter.getDayNumbers();
            gridView.setAdapter(dateAdapter);
            System.out.println(dateAdapter.getCurrentYear(selectPostion) + "年" + dateAdapter.getCurrentMonth(selectPostion) + "月" + dayNumbers[selectPostion] + "日");
            flipper1.addView(gridView, 1);
            // Keeps the same weekday highlighted in the new week; only this direction sets the
            // selection explicitly.
            dateAdapter.setSeclection(selectPostion);
            flipper1.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
            flipper1.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
            flipper1.showPrevious();
            flipper1.removeViewAt(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returns false so the grid handles the down event itself and item taps still work.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
