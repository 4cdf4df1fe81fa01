/*
 * Hosts the IoT home screen: a city label, scene tabs, a scene container, a top banner ad and a
 * draggable floating ad. The views are set up in onCreateView and onViewCreated, and then
 * onActivityCreated loads the scene counts through custom(). The customResp consumer uses those
 * counts to show or hide the radio tabs, and each tab routes through a select method that fills
 * fl_scene and posts an RxBus event. RxBus subscriptions react to sorting, login, device-add and
 * scene-creation events. They are active from onViewCreated until onDestroyView.
 */
package business.iotusual.initialiotfragment.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base1.Config;

import business.iotusual.initialiotfragment.presenter.IIotPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.custom.CustomApi;
import com.zalvara.edun.api.custom.CustomModel;
import com.zalvara.edun.api.custom.CustomResp;
import com.zalvara.edun.api.custom.PictureResp;
import com.zalvara.edun.app.main.GlobalController;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.sort.rxbus.SortRxBus;
import com.zalvara.edun.user.login.rxbus.LoginStatusMessage;
import com.zalvara.edun.utils.fragment.FragmentGenerator;
import com.zalvara.edun.utils.fragment.FragmentUtils;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import io.reactivex.functions.Consumer;

/**
 * 角色：UI层，View
 *
 * @see {@link com.zalvara.edun.common.base.BaseFragment}
 * @see {@link business.iotusual.initialiotfragment.presenter.IIotPresenterImpl}
 */
@Route(path = "/app/home/initIot")
public class InitialIOTFragment extends BaseFragment implements InitialIOTFragmentView, View.OnClickListener {


    @BindView(R.id.tv_city)
    TextView tv_city;

    ImageView picture_guanggao;

    @BindView(R.id.relative_guanggao)
    RelativeLayout relative_guanggao;

    RelativeLayout linear_dragPictrues;

    ImageView image_picture_small;

    ImageView image_picture_guan;

    ImageView image_picture_delet;

    @BindView(R.id.layout_city)
    LinearLayout layout_city;
    @BindView(R.id.iot_rg)
    RadioGroup iot_rg;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.v_top_line)
    View mTopAnchorView;
    @BindView(R.id.fl_scene)
    FrameLayout mFlScene;
    @BindView(R.id.iot_rb_1)
    RadioButton mIotRb1;
    @BindView(R.id.iot_rb_2)
    RadioButton mIotRb2;
    @BindView(R.id.iot_rb_3)
    RadioButton mIotRb3;
    @BindView(R.id.iot_rb_4)
    RadioButton mIotRb4;

    IIotPresenterImpl presenter;

    @BindView(R.id.relativelayout_out)
    RelativeLayout relativelayout_out;

    /**
     * Current scene code, the same value the select methods write: 1 shop, 2 car, 3 home, 4
     * custom. It starts at 4, so sort refreshes work before any tab is picked.
     */
    private int sceneType = 4;

    public static final String HOME_FRAGMENT = "home";
    public static final String SHOP_FRAGMENT = "shop";
    public static final String CAR_FRAGMENT = "car";
    public static final String CUSTOM_FRAGMENT = "custom";
    public static final String OVERALL_FRAGMENT = "overAll";
    /**
     * Maps each radio button to its scene: rb1 custom, rb2 shop, rb3 car, rb4 home. Because the
     * listener is attached in onViewCreated, later setChecked calls also pass through here when
     * the checked button changes.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.iot_rb_1:
                    selectCustom();
                    break;
                case R.id.iot_rb_2:
                    selectShop();
                    break;
                case R.id.iot_rb_3:
                    selectCar();
                    break;
                case R.id.iot_rb_4:
                    selectHome();
                    break;
                default:
                    break;
            }
        }
    };


    @BindView(R.id.iv_setting_guide)
    ImageView mIvSettingGuide;
    @BindView(R.id.ll_setting_bar)
    LinearLayout mLlSettingBar;
    @BindView(R.id.iv_iot_add)
    ImageView iv_iot_add;
    @BindView(R.id.iv_iot_setting)
    ImageView iv_iot_setting;

    private int screenHeight;        //屏幕高度
    private int screenWidth;         //屏幕宽度
    int lastX;                       //上一次触摸的横坐标
    int lastY;                       //上一次触摸的纵坐标
    private long startTime = 0;      //记录开始按下的时间
    private long endTime = 0;        //记录手指抬起的时间
    private boolean isClick = false; //判断是否单击事件
    /**
     * One params object shared by the initial placement in onViewCreated and every drag move. The
     * touch handler therefore needs onViewCreated to have run first.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Delegate for the add and setting popup menus opened by onAdd and onSetting.
     */
    private GlobalController mGlobalController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets up the two ad views and their listeners before the view is returned. The scene
        // views are handled later, in onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState);

        mGlobalController = new GlobalController();
        final View view = inflater.inflate(R.layout.module_iot_initialiot, container, false);

        // These views are looked up directly on the inflated view so that click and touch
        // listeners can be attached here.
        linear_dragPictrues = (RelativeLayout) view.findViewById(R.id.linear_dragPictrue);
        relativelayout_out = (RelativeLayout) view.findViewById(R.id.relativelayout_out);
        relative_guanggao = (RelativeLayout) view.findViewById(R.id.relative_guanggao);
        image_picture_guan = (ImageView) view.findViewById(R.id.image_picture_guan);
        image_picture_small = (ImageView) view.findViewById(R.id.image_picture_small);
        image_picture_delet = (ImageView) view.findViewById(R.id.image_picture_delet);
        picture_guanggao = (ImageView) view.findViewById(R.id.picture_guanggao);
        image_picture_guan.setOnClickListener(this);
        image_picture_delet.setOnClickListener(this);
        // The floating ad's click listener only fires when onTouch below returns false for the
        // gesture.
        linear_dragPictrues.setOnClickListener(this);
        picture_guanggao.setOnClickListener(this);
        linear_dragPictrues.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // This replaces the display height set in onViewCreated on every press.
                        // For example, with density 3.0, dp2px(75) is 225, so a container bottom
                        // of 1800 gives a lower limit of 1575.
                        screenHeight = relativelayout_out.getBottom() - dp2px(75);  //底部边界减去自身尺寸，获得屏幕高度
                        //记录手指按下时的横坐标。
                        lastX = (int) event.getRawX();
                        //记录手指按下时的纵坐标。
                        lastY = (int) event.getRawY();
                        isClick = false;
                        startTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        isClick = true;         //手指摁下并移动才是拖动事件
                        //记录手指移动时偏移的横坐标。
                        int dx = (int) event.getRawX() - lastX;
                        //记录手指移动时偏移的纵坐标。
                        int dy = (int) event.getRawY() - lastY;
                        //获取的左边界的坐标。
                        int left = view.getLeft() + dx;
                        //获取的上边界的坐标。
                        int top = view.getTop() + dy;
                        //获取的右边界的坐标。
                        int right = view.getRight() + dx;
                        //获得下边界的坐标。
                        int bottom = view.getBottom() + dy;

                        // Each clamp moves the opposite edge with it so the view keeps its size.
                        // For example, with screenWidth 1080, width 300, old left 800 and dx 50,
                        // right becomes 1150, then clamps to 1080, and left becomes 780.
                        if (left < 0) {                    //设置不能出界
                            left = 0;
                            right = left + view.getWidth();
                        }

                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - view.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + view.getHeight();
                        }

                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - view.getHeight();
                        }

                        //  通过RelativeLayout.LayoutParams，设置完距离屏幕四边的距离后，按照原尺寸大小显示：
                        layoutParams.topMargin = top;
                        layoutParams.leftMargin = left;
                        // Only the top and left margins move the view; the 300x300 size stays as
                        // created. The right and bottom values exist only for clamping.
                        view.setLayoutParams(layoutParams);
                        // Resetting the anchor makes the next MOVE use a delta from this event
                        // rather than from the press.
                        lastX = (int) event.getRawX();
                        //重新设置开始拖动的坐标
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endTime = System.currentTimeMillis();
                        //当从点击到弹起小于0.1秒的时候,则判断为点击,如果超过则不响应点击事件
                        if ((endTime - startTime) > 0.1 * 1000L) {
                            isClick = true;
                        } else {
                            isClick = false;
                        }
                        break;
                }
                relativelayout_out.invalidate();//更新画布
                // Returning true consumes the event, so the view's own touch handling and its
                // OnClickListener do not run. DOWN returns false so the view keeps tracking the
                // gesture. UP returns false only when the press lasted 100 ms or less.
                return isClick; //当前是否监听点击事件
            }

        });

        getPicture();
        return view;
    }

    /**
     * Rounds half up. For example, 75 dp at density 2.75 is 206.25 + 0.5, which truncates to 206
     * px.
     */
    private int dp2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;

        return (int) (dipValue * scale + 0.5f);
    }

    private int px2dp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;

        return (int) (pxValue / scale + 0.5f);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration here is paired with unregister in onDestroyView, so the @Subscribe methods
        // only run while the views exist.
        RxBus.get().register(this);
        presenter = new IIotPresenterImpl(this);
        presenter.getAddress(getActivity(), false);

        iot_rg.setOnCheckedChangeListener(mOnCheckedChangeListener);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The width stays the right-hand drag limit. The height is only used for the starting
        // position, since each press recomputes screenHeight.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        layoutParams = new RelativeLayout.LayoutParams(300, 300);

        // Starts the floating ad at the right edge and 800 px above the display bottom. On a
        // 1080x1920 display that gives left 780 and top 1120.
        layoutParams.leftMargin = screenWidth - 300;
        layoutParams.topMargin = screenHeight - 800;
        linear_dragPictrues.setLayoutParams(layoutParams);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The scene data is requested only after the views are bound, because its consumer writes
        // to many bound views.
        custom();
    }

    private void selectHome() {
        mFlScene.setVisibility(View.VISIBLE);
        sceneType = 3;
        // The same OVERALL_FRAGMENT tag serves every scene, and only sceneType changes. The scene
        // event is posted only when findOrReplace returns true.
        if (FragmentUtils.findOrReplace(this, OVERALL_FRAGMENT, mFragmentGenerator, R.id.fl_scene)) {
            RxBus.get().post("selectHomeScene", new Object());
        }
    }

    private void selectCar() {
        mFlScene.setVisibility(View.VISIBLE);
        sceneType = 2;
        if (FragmentUtils.findOrReplace(this, OVERALL_FRAGMENT, mFragmentGenerator, R.id.fl_scene)) {
            RxBus.get().post("selectCarScene", new Object());
        }
    }

    private void selectShop() {
        mFlScene.setVisibility(View.VISIBLE);
        sceneType = 1;
        if (FragmentUtils.findOrReplace(this, OVERALL_FRAGMENT, mFragmentGenerator, R.id.fl_scene)) {
            RxBus.get().post("selectShopScene", new Object());
        }
    }

    private void selectCustom() {
        sceneType = 4;
        mFlScene.setVisibility(View.VISIBLE);
        if (FragmentUtils.findOrReplace(this, OVERALL_FRAGMENT, mFragmentGenerator, R.id.fl_scene)) {
            // The custom scene event carries the cached response, so nothing is posted until
            // custom() has delivered one.
            if (mCustomResp != null) {
                RxBus.get().post("selectCustomScene", mCustomResp);
            }
        }
    }

    private FragmentGenerator mFragmentGenerator = new FragmentGenerator() {
        // For the OVERALL_FRAGMENT tag this builds the equipment fragment through ARouter with
        // sceneType 4 and the current mCustomResp as "custom". Any other tag yields null.
        @Override
        public Fragment generate(String tag) {
            if (OVERALL_FRAGMENT.equals(tag)) {
                return (Fragment) ARouter.getInstance().build("/app/home/equipment").withInt("sceneType", 4).withParcelable("custom", mCustomResp).navigation();
            } else if (OVERALL_FRAGMENT.equals(tag)) {
                return (Fragment) ARouter.getInstance().build("/app/home/equipment").withInt("sceneType", 1).navigation();
            } else if (OVERALL_FRAGMENT.equals(tag)) {
                return (Fragment) ARouter.getInstance().build("/app/home/equipment").withInt("sceneType", 2).navigation();
            } else if (OVERALL_FRAGMENT.equals(tag)) {
                return (Fragment) ARouter.getInstance().build("/app/home/equipment").withInt("sceneType", 3).navigation();
            }
            return null;
        }


    };

    private CustomResp mCustomResp;
    private Consumer<CustomResp> customResp = new Consumer<CustomResp>() {
        @Override
        public void accept(CustomResp customResp) throws Exception {
            // The response is cached for selectCustom and the fragment generator. Each response
            // also clears the pending add-device flag, so an addEquipment event that arrives after
            // this is ignored.
            mCustomResp = customResp;
            isNoAddEquipment = false;
            // A non-zero code falls to the else branch, which shows the empty state with the scene
            // area hidden.
            if (customResp.getCode() == 0) {
                mLlNoEquipment.setVisibility(View.GONE);
                mIvSettingGuide.setVisibility(View.GONE);
                CustomModel customModel = customResp.mCustom;
                // With no counts at all, only the no-equipment layout is shown.
                if (customModel.mDeviceCount == 0 && customModel.mShopCount == 0
                        && customModel.mCarCount == 0 && customModel.mHomeCount == 0) {
                    mLlSettingBar.setVisibility(View.GONE);
                    mLlNoEquipment.setVisibility(View.VISIBLE);
                }
                // Devices exist but no shop, car or home scene: the setting bar stays visible, but
                // all four tabs turn INVISIBLE.
                if (customModel.mShopCount == 0 && customModel.mCarCount == 0
                        && customModel.mHomeCount == 0 && customModel.mDeviceCount > 0) {
                    iv_iot_setting.setVisibility(View.VISIBLE);
                    mLlSettingBar.setVisibility(View.VISIBLE);
                    iv_iot_add.setVisibility(View.VISIBLE);
                    mIotRb1.setVisibility(View.INVISIBLE);
                    mIotRb2.setVisibility(View.INVISIBLE);
                    mIotRb3.setVisibility(View.INVISIBLE);
                    mIotRb4.setVisibility(View.INVISIBLE);
                    mLlNoEquipment.setVisibility(View.GONE);
                }

                // Any scene count selects the custom tab. For example, shop 2 and device 0 checks
                // rb1, shows the setting guide and leaves rb2 visible, while rb3 and rb4 are GONE.
                // If rb1 was not already checked, setChecked also fires the listener, so
                // selectCustom can run twice.
                if (customModel.mShopCount > 0 || customModel.mCarCount > 0 || customModel.mHomeCount > 0) {
                    mFlScene.setVisibility(View.VISIBLE);
                    mIotRb1.setVisibility(View.VISIBLE);
                    iv_iot_add.setVisibility(View.VISIBLE);
                    iv_iot_setting.setVisibility(View.VISIBLE);
                    mLlSettingBar.setVisibility(View.VISIBLE);
                    mIotRb1.setChecked(true);
                    selectCustom();
                    if (customModel.mDeviceCount == 0){
                        mIvSettingGuide.setVisibility(View.VISIBLE);
                    }
                }

                //商店
                if (customModel.mShopCount > 0) {
                    mIotRb2.setVisibility(View.VISIBLE);
                } else {
                    mIotRb2.setVisibility(View.GONE);
                }
                //车辆
                if (customModel.mCarCount > 0) {
                    mIotRb3.setVisibility(View.VISIBLE);
                } else {
                    mIotRb3.setVisibility(View.GONE);
                }
                //家庭
                if (customModel.mHomeCount > 0) {
                    mIotRb4.setVisibility(View.VISIBLE);
                } else {
                    mIotRb4.setVisibility(View.GONE);
                }
            } else {
                // The same empty state is also applied by loginStatus for status 2.
                mFlScene.setVisibility(View.INVISIBLE);
                mLlSettingBar.setVisibility(View.GONE);
                mLlNoEquipment.setVisibility(View.VISIBLE);
            }

        }
    };


    /**
     * Failures from custom() are swallowed, so the views keep whatever state they last had.
     */
    private Consumer<Throwable> mError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    private void custom() {
        // The request is bound to the fragment lifecycle, so a response arriving after teardown is
        // not delivered to customResp.
        HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(CustomApi.class)
                .customs()
                .compose(HTTPExceptionConvert.composeAction(this.<CustomResp>bindToLifecycle()))
                .subscribe(customResp, mError);
    }

    private PictureResp mPictureResp;

    private void getPicture() {
        // A non-empty stored JSON string is parsed and shown without a request. Otherwise the
        // config is fetched, and the result is held only in mPictureResp.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("adImg", Context.MODE_PRIVATE);
        String adImgResult = sharedPreferences.getString("adImgResult", "");
        if (adImgResult != null && !adImgResult.equals("")) {
            mPictureResp = JsonApiManager.getJsonApi().parseObject(adImgResult, PictureResp.class);
            showAd();
        } else {
            HttpRetrofit.groupRetrofitHolder.retrofit.create(CustomApi.class)
                    .listAppConfig("4.0")
                    .compose(HTTPExceptionConvert.composeAction(this.<PictureResp>bindToLifecycle()))
                    .subscribe(new Consumer<PictureResp>() {
                        @Override
                        public void accept(PictureResp pictureResp) throws Exception {
                            Log.i("------", "----" + pictureResp.getCode());
                            mPictureResp = pictureResp;
                            showAd();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    private void showAd() {
        // The top banner has priority. If both ads are enabled, the banner shows and the floating
        // image is loaded but hidden. It is revealed later, when the banner is clicked or closed.
        // If only the right ad is enabled, it shows at once.
        if (mPictureResp.pictureResult.upFlow.showState != 0) {
            showUpAd(true);
            Glide.with(getContext()).load(mPictureResp.pictureResult.upFlow.imag).into(picture_guanggao);

            if (mPictureResp.pictureResult.righFlow.showState != 0) {
                showRightAd(false);
                Glide.with(getContext()).load(mPictureResp.pictureResult.righFlow.imag).into(image_picture_small);

            }
        } else {
            showUpAd(false);
            if (mPictureResp.pictureResult.righFlow.showState != 0) {
                showRightAd(true);
                Glide.with(getContext()).load(mPictureResp.pictureResult.righFlow.imag).into(image_picture_small);

            }
        }
    }

    private void showUpAd(boolean show) {
        relative_guanggao.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showRightAd(boolean show) {
        linear_dragPictrues.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 目标：id:layout_city
     * 实现功能：修改城市数据
     */
    @OnClick(R.id.layout_city)
    public void chooseCity() {
        // The chosen city is read back from Config.chooseCity in onResume.
        ARouter.getInstance().build("/app/choosecity").navigation();
    }

    /**
     * 变更目标：id:iv_add
     * 实现功能：添加按钮修改，IOT的
     */
    @OnClick({R.id.iv_add})
    public void onAddEquipment() {
        // The flag marks that this fragment started the add-device flow. Only then does an
        // addEquipment event change state.
        if (UserData.getLoginStatus()) {
            ARouter.getInstance().build("/app/function/adddevices").navigation();
            isNoAddEquipment = true;
        } else {
            ARouter.getInstance().build("/app/user/login").navigation();
        }
    }

    /**
     * The first flag means an add was started here; the second means a scene result from that add
     * is waiting for onResume.
     */
    private boolean isNoAddEquipment = false;
    private boolean isNoToAddEquipment = false;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the label from the shared city value, which chooseCity's screen or setNewCity
        // may have changed.
        tv_city.setText(Config.chooseCity);

        // Applies the scene reported by addEquipment once, using the same codes as sceneType. Any
        // other value checks rb1 and reloads data through custom() instead of selectCustom.
        if (isNoToAddEquipment) {
            if (mSceneType == 2) {
                mIotRb3.setChecked(true);
                selectCar();
            } else if (mSceneType == 3) {
                mIotRb4.setChecked(true);
                selectHome();
            } else if (mSceneType == 1) {
                mIotRb2.setChecked(true);
                selectShop();
            } else {
                mIotRb1.setChecked(true);
                custom();
            }
            isNoToAddEquipment = false;
        }
    }

    @Override
    public void setNewCity(String chooseCity, AMapLocation aMapLocation) {
        // The views are unbound once the view is destroyed; a later fix only stores the city.
        if (tv_city != null) {
            tv_city.setText(chooseCity);
        }
        // Storing the city in Config lets onResume restore the label after the view is recreated.
        Config.chooseCity = chooseCity;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }


    @OnClick(R.id.iv_iot_add)
    public void onAdd(View v) {
        // getView() gives the menu this fragment's root, while v is the tapped icon.
        mGlobalController.openAddMenu(v, getView(), getContext());
    }

    @OnClick(R.id.iv_iot_setting)
    public void onSetting(View v) {
        mGlobalController.openSettingMenu(v, getView(), getContext());
    }

    @OnClick(R.id.iv_iot_message)
    public void onSmallBell() {
        RxBus.get().post("smallBell", new Object());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The banner click opens its title and url in the web route, then hides the banner,
            // the same as the close button. The floating ad appears afterwards if the right ad is
            // enabled.
            case R.id.picture_guanggao:
                ARouter.getInstance().build("/app/JxWeb").withString("name", mPictureResp.pictureResult.upFlow.title)
                        .withString("url", mPictureResp.pictureResult.upFlow.url).navigation();
                showUpAd(false);
                if (mPictureResp.pictureResult.righFlow.showState != 0) {
                    showRightAd(true);
                }
                break;
            case R.id.image_picture_guan:
                showUpAd(false);
                if (mPictureResp.pictureResult.righFlow.showState != 0) {
                    showRightAd(true);
                }
                break;
            // The floating ad and its delete button both hide it; only the ad itself opens its
            // url.
            case R.id.linear_dragPictrue:
                ARouter.getInstance().build("/app/JxWeb").withString("name", mPictureResp.pictureResult.righFlow.title)
                        .withString("url", mPictureResp.pictureResult.righFlow.url).navigation();
                showRightAd(false);
                break;
            case R.id.image_picture_delet:
                showRightAd(false);
                break;
        }

    }

    @Subscribe(tags = {
            @Tag("sortRefreshScene")
    })
    public void sortRefreshScene(SortRxBus sortBus) {
//       修改自定义排序后，仅在自定义场景下重新刷新场景数据
        if (sceneType != 4) {
            // sceneType 4 is set by selectCustom, and it is the initial value.
            return;
        }
        custom();
    }

    private int mSceneType;

    @Subscribe(tags = {
            @Tag("addEquipment")
    })
    public void addEquipment(Integer sceneType) {
        // Events that arrive without a pending add started by onAddEquipment are ignored. The
        // scene is only stored here and is applied in onResume.
        if (isNoAddEquipment) {
            isNoAddEquipment = false;
            mSceneType = sceneType;
            isNoToAddEquipment = true;
            mLlNoEquipment.setVisibility(View.GONE);
        } else {
            return;
        }
    }

    @OnClick(R.id.iv_setting_guide)
    public void onSettingGuide() {
        mIvSettingGuide.setVisibility(View.GONE);
    }

    @Subscribe(tags = {
            @Tag("loginStatus")
    })
    public void loginStatus(LoginStatusMessage message) {
        // Status 2 applies the empty state; status 1 reloads the scene data. Other values change
        // nothing.
        if (message.getLoginStatus() == 2) {
            mFlScene.setVisibility(View.INVISIBLE);
            mLlSettingBar.setVisibility(View.GONE);
            mLlNoEquipment.setVisibility(View.VISIBLE);
        } else if (message.getLoginStatus() == 1) {
            custom();
        }
    }

    @BindView(com.module.iot.R.id.layout_noequipment)
    LinearLayout mLlNoEquipment;


    @Subscribe(tags = {
            @Tag("createHouseScene")
    })
    public void onCreateHouseScene(Object object) {
        // The tab and setting bar are only made visible; the tab is neither checked nor selected.
        // The car and shop handlers below follow the same pattern.
        if (mIotRb4.getVisibility() != View.VISIBLE) {
            mLlSettingBar.setVisibility(View.VISIBLE);
            mIotRb4.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(tags = {
            @Tag("createCarScene")
    })
    public void onCreateCarScene(Object object) {
        if (mIotRb3.getVisibility() != View.VISIBLE) {
            mLlSettingBar.setVisibility(View.VISIBLE);
            mIotRb3.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(tags = {
            @Tag("createShopScene")
    })
    public void onCreateShopScene(Object object) {
        if (mIotRb2.getVisibility() != View.VISIBLE) {
            mLlSettingBar.setVisibility(View.VISIBLE);
            mIotRb2.setVisibility(View.VISIBLE);
        }
    }

}
