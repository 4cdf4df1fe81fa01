/*
 * Runs the app's main home screen. It injects views with xUtils, hands city, location and news
 * work to a MainFragmentPresenterImpl, and fetches the home list through a HomePresenter. The
 * presenter reports back through MainFragmentView callbacks such as refreashView, setNewCity,
 * showCity and resetLayout. refreashView keeps the news object and splits its first three result
 * groups into safeList, specialList and shareList, which navigateToWeb later reads by tile index.
 * The single window field is shared by the side-menu popup and the city chooser, so opening either
 * one first dismisses whatever is showing. Pull-to-refresh, onResume and becoming visible each ask
 * the presenter to set the default city again.
 */
package basicmodule.fragment.mainfragment.view;

import adapter.CityGroupAdapter;
import adapter.JXMenuAdapter;
import adapter.ServiceCityLVAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import appdata.Urls;

import base1.CityNews;
import base1.Config;
import base1.ScenceJson;
import base1.ServiceCity;

import basicmodule.fragment.mainfragment.presenter.MainFragmentPresenterImpl;
import basicmodule.login.view.LoginActivity;
import basicmodule.web.view.JXWeb;

import business.iotcar.carinfo.main.view.CarInfo;
import business.iotcar.carmodel.view.CarModel;
import business.iothome.home.list.mvp.HomePresenter;
import business.iothome.home.list.mvp.IViewHome;
import business.iothome.homedetail.view.HomeDetailActivity;
import business.iothome.homemodel.view.HomeModel;
import business.iotshop.shopdetail.main.view.ShopDetail;
import business.iotshop.shopmodel.view.ShopModel;
import business.usual.choosecity.view.ChooseCity;
import business.usual.sos.soslist.view.SOSList;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.zalvara.edun.home.model.list.HomeListResp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuCustomItem;
import com.shehabic.droppy.DroppyMenuItem;
import com.shehabic.droppy.DroppyMenuPopup;
import com.shehabic.droppy.animations.DroppyFadeInAnimation;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.clientapp.module.jiexinapi.api.view.CitySideView;

import config.task.BackTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MainFragment extends RxFragment implements MainFragmentView, View.OnClickListener, DroppyClickCallbackInterface, IViewHome {

    /**
     * Shared instance used by getInstance. onDestroy resets it to null so the next getInstance
     * call builds a fresh fragment.
     */
    static MainFragment fragment;

    /**
     * Badge on the group entry, toggled by showBadge.
     */
    @ViewInject(R.id.bg_group_newmessage)
    BGABadgeTextView bg_group_newmessage;
    /**
     * Anchor line: both the menu popup and the city chooser drop down directly below it.
     */
    @ViewInject(R.id.top_line)
    View top_line;
    @ViewInject(R.id.fragment_main_address)
    TextView tv_address;
    @ViewInject(R.id.share_news_1_iv)
    ImageView iv_share_news_1;
    @ViewInject(R.id.share_news_2_iv)
    ImageView iv_share_news_2;
    @ViewInject(R.id.share_news_3_iv)
    ImageView iv_share_news_3;
    @ViewInject(R.id.share_news_4_iv)
    ImageView iv_share_news_4;
    @ViewInject(R.id.share_news_1_tv_name)
    TextView tv_share_news_1_name;
    @ViewInject(R.id.share_news_2_tv_name)
    TextView tv_share_news_2_name;
    @ViewInject(R.id.share_news_3_tv_name)
    TextView tv_share_news_3_name;
    @ViewInject(R.id.share_news_4_tv_name)
    TextView tv_share_news_4_name;
    @ViewInject(R.id.fragment_menu)
    ImageView iv_menu;
    @ViewInject(R.id.share_news_1_tv_company)
    TextView tv_share_news_1_company;
    @ViewInject(R.id.share_news_2_tv_company)
    TextView tv_share_news_2_company;
    @ViewInject(R.id.share_news_3_tv_company)
    TextView tv_share_news_3_company;
    @ViewInject(R.id.share_news_4_tv_company)
    TextView tv_share_news_4_company;
    @ViewInject(R.id.fragment_main_shop)
    LinearLayout layout_shop;
    @ViewInject(R.id.fragment_main_group)
    LinearLayout layout_group;
    @ViewInject(R.id.fragment_main_car)
    LinearLayout layout_car;
    @ViewInject(R.id.fragment_main_home)
    LinearLayout layout_home;
    @ViewInject(R.id.security_news_more)
    LinearLayout layout_security_more;
    @ViewInject(R.id.special_news_more)
    LinearLayout layout_special_more;
    @ViewInject(R.id.share_news_more)
    LinearLayout layout_share_more;
    @ViewInject(R.id.security_news_1)
    LinearLayout layout_security_news_1;
    @ViewInject(R.id.security_news_2)
    LinearLayout layout_security_news_2;
    @ViewInject(R.id.special_news_1)
    ImageView imageView_special_news_1;
    @ViewInject(R.id.special_news_2)
    ImageView imageView_special_news_2;
    @ViewInject(R.id.special_news_3)
    ImageView imageView_special_news_3;
    @ViewInject(R.id.share_news_1)
    LinearLayout layout_share_news_1;
    @ViewInject(R.id.share_news_2)
    LinearLayout layout_share_news_2;
    @ViewInject(R.id.share_news_3)
    LinearLayout layout_share_news_3;
    @ViewInject(R.id.share_news_4)
    LinearLayout layout_share_news_4;
    @ViewInject(R.id.security_news_1_iv_style)
    ImageView iv_security_news_1_style;
    @ViewInject(R.id.security_news_2_iv_style)
    ImageView iv_security_news_2_style;
    @ViewInject(R.id.security_news_1_tv_title)
    TextView tv_security_news_1_title;
    @ViewInject(R.id.security_news_2_title)
    TextView tv_security_news_2_title;
    /**
     * Pull-to-refresh container; refresh calls presenter.setDefaultCity and resetLayout ends the
     * animation.
     */
    @ViewInject(R.id.refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * City label inside the city chooser popup. It stays null until showWindow inflates that
     * popup, which is why setNewCity checks it before use.
     */
    TextView local_city;
    MainFragmentPresenterImpl presenter;
    DroppyMenuPopup droppyMenu;
    PopupWindow window;
    ServiceCityLVAdapter cityLVAdapter;
    /**
     * Measured row heights of the city list, filled by showWindow right after its adapter is set.
     */
    List<Integer> list_length;
    /**
     * Items of news group 0, the two security tiles; navigateToWeb needs at least two entries
     * here.
     */
    List<CityNews.ResultBean.ListBean> safeList;
    /**
     * Items of news group 1, the three special tiles; navigateToWeb needs at least three entries
     * here.
     */
    List<CityNews.ResultBean.ListBean> specialList;
    /**
     * Items of news group 2, the four share tiles; navigateToWeb needs at least four entries here.
     */
    List<CityNews.ResultBean.ListBean> shareList;
    /**
     * Last location passed to setNewCity; the SOS menu entry sends its coordinates and address
     * when it is not null.
     */
    AMapLocation aMapLocation;
    /**
     * name, url, sharetitle, shareimage and id hold the target of the latest news click.
     * navigateToWeb writes them and navigateToNews builds its intent from them, so they must stay
     * set between the two calls.
     */
    String name = null;
    String url = null;
    String sharetitle = null;
    String shareimage = null;
    int id = 0;
    /**
     * Maps a start position in the flattened city list to its group's initial letter; handed to
     * ServiceCityLVAdapter.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();
    /**
     * Reverse of map: initial letter to the group's start position in arrayList, used for side-bar
     * scrolling and by getPositionForSection.
     */
    Map<String, Integer> map2 = new HashMap<String, Integer>();
    /**
     * All cities of every letter group, flattened in group order; list-view positions index into
     * it directly.
     */
    ArrayList<ServiceCity.ResultBean.RegionBean.ListBean> arrayList = new ArrayList<>();
    HomePresenter mHomePresenter;
    /**
     * Last news object accepted by refreashView. navigateToWeb does nothing while it is null or
     * empty.
     */
    private CityNews cityNews;


    /**
     * Creates the instance lazily on the first call, and again after the stored one has been
     * destroyed.
     */
    public static MainFragment getInstance() {
        if (null == fragment) {
            fragment = new MainFragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Clears the shared reference only when it points to this instance, so destroying some
        // other MainFragment leaves the current one reachable.
        if (fragment == this) {
            fragment = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and no attach; the view is returned for the framework to attach.
        View view = inflater.inflate(R.layout.fragment_newmain, null, false);
        // Injection must run before anything below, because init and addUIlistener read the
        // @ViewInject fields.
        x.view().inject(this, view);
        // Both presenters are created before addUIlistener, whose refresh listener calls
        // presenter.setDefaultCity.
        presenter = new MainFragmentPresenterImpl(this);
        mHomePresenter = new HomePresenter(this, getContext());
        init();
        presenter.init(getActivity());
        addUIlistener();
        return view;
    }

    /**
     * Fills the news tiles from the locally cached CityNews when there is one. Otherwise the tiles
     * stay empty until the presenter delivers news through refreashView.
     */
    private void init() {
        //初始化 底部新闻
        CityNews news = DBApiManager.getDBApi().get(CityNews.class);
        //能开始就开始，不能开始就等着刷新，刷新回来就开始刷。
        if (news != null) {
            refreashView(news);
        }
    }

    /**
     * 设置群消息红点
     *
     * @param badgeNum 新消息数量，大于0时显示红点，否则隐藏红点
     */
    @Override
    public void showBadge(int badgeNum) {
        // A badge whose text is a single space shows as a plain dot, not a count. The isShowBadge
        // checks stop repeated show or hide calls, and the null checks cover calls made before the
        // view is injected.
        if (badgeNum > 0) {
            if (bg_group_newmessage != null) {
                if (!bg_group_newmessage.isShowBadge()) {
                    bg_group_newmessage.showTextBadge(" ");
                }
            }
        } else {
            if (bg_group_newmessage != null) {
                if (bg_group_newmessage.isShowBadge()) {
                    bg_group_newmessage.hiddenBadge();
                }
            }
        }
    }

    @Override
    public void navigateToHomeModel() {
        // Opens the home model screen with no extras.
        Intent intent = new Intent(getActivity(), HomeModel.class);
        startActivity(intent);
    }

    @Override
    public void navigateToHomeInfo(ScenceJson json) {
        // The scene is passed as a Serializable under the key "scenceJson", the same key the shop
        // and car detail navigations use.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scenceJson", json);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), HomeDetailActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Every clickable view is routed to this fragment's onClick, which dispatches on the view id.
     */
    private void addUIlistener() {

        tv_address.setOnClickListener(this);
        layout_shop.setOnClickListener(this);
        layout_home.setOnClickListener(this);
        layout_car.setOnClickListener(this);
        layout_group.setOnClickListener(this);
        layout_security_more.setOnClickListener(this);
        layout_special_more.setOnClickListener(this);
        layout_share_more.setOnClickListener(this);
        layout_security_news_1.setOnClickListener(this);
        layout_security_news_2.setOnClickListener(this);
        imageView_special_news_1.setOnClickListener(this);
        imageView_special_news_2.setOnClickListener(this);
        imageView_special_news_3.setOnClickListener(this);
        layout_share_news_1.setOnClickListener(this);
        layout_share_news_2.setOnClickListener(this);
        layout_share_news_3.setOnClickListener(this);
        layout_share_news_4.setOnClickListener(this);
        iv_menu.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down asks the presenter to reload for the current city; resetLayout then
                // stops the refresh indicator.
                presenter.setDefaultCity();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more fetches nothing; it only ends the indicator after 500 ms.
                smartRefreshLayout.finishLoadmore(500);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Debounce: a click that JXButtonUtils judges too fast after the last one is dropped.
        if (JXButtonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_menu:
                showPopu();
                break;
            case R.id.fragment_main_address:
                startActivity(new Intent(getActivity(), ChooseCity.class));
                break;
            case R.id.fragment_main_shop:
                presenter.clickShop();
                break;
            case R.id.fragment_main_car:
                presenter.clickCar();
                break;
            case R.id.fragment_main_group:
                // The group page needs a logged-in user; otherwise the login screen opens instead.
                if (UserData.getLoginStatus()) {

                    Intent intent = new Intent(getActivity(), JXWeb.class);
                    intent.putExtra("name", "我的群");
                    intent.putExtra("url", Urls.JXGroup);
                    intent.putExtra("serviceType", 192);
                    getActivity().startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.fragment_main_home:
                // bindUntilEvent(DESTROY) ties the home-list request to this fragment's lifecycle,
                // so it is disposed when the fragment is destroyed.
                mHomePresenter.getHomeList(this.bindUntilEvent(FragmentEvent.DESTROY));
                break;
            // News clicks map to (type, index). Type 1 is security, 2 special, 3 share; index 0 is
            // the group's "more" list and index n is list item n-1. For example, share_news_3
            // calls navigateToWeb(3, 3), which reads shareList.get(2).
            case R.id.security_news_more:
                navigateToWeb(1, 0);
                break;
            case R.id.security_news_1:
                navigateToWeb(1, 1);
                break;
            case R.id.security_news_2:
                navigateToWeb(1, 2);
                break;
            case R.id.special_news_more:
                navigateToWeb(2, 0);
                break;
            case R.id.special_news_1:
                navigateToWeb(2, 1);
                break;
            case R.id.special_news_2:
                navigateToWeb(2, 2);
                break;
            case R.id.special_news_3:
                navigateToWeb(2, 3);
                break;
            case R.id.share_news_more:
                navigateToWeb(3, 0);
                break;
            case R.id.share_news_1:
                navigateToWeb(3, 1);
                break;
            case R.id.share_news_2:
                navigateToWeb(3, 2);
                break;
            case R.id.share_news_3:
                navigateToWeb(3, 3);
                break;
            case R.id.share_news_4:
                navigateToWeb(3, 4);
                break;

        }
    }

    private void showPopu() {
        // Dismisses any popup already showing, whether the menu or the city chooser, because both
        // share the window field.
        if (null !=window){
            window.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popu_menu_main, null);

        ImageView iv_back = (ImageView) contentView.findViewById(R.id.iv_back);
        ListView lv_menu = (ListView) contentView.findViewById(R.id.lv_menu);
        View menu_non = contentView.findViewById(R.id.menu_non);
        // Menu labels in list order. The item listener below switches on the same positions 0 to
        // 3, so the two must change together.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("保险");
        arrayList.add("查信");
        arrayList.add("融资");
        arrayList.add("理财");
        lv_menu.setAdapter(new JXMenuAdapter(arrayList, getActivity()));
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        startActivity(new Intent(getActivity(),JXWeb.class).putExtra("name","保险").putExtra("url",Urls.baoXian)
                                .putExtra("isShowTitle",false)
                                .putExtra("serviceType", 195));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(),JXWeb.class).putExtra("name","查信").putExtra("url",Urls.chaxin));
                        break;
                    case 2:
                        // The third entry builds one of three query strings. With a login and both
                        // account and user cached, it sends shop id, phone, isLogin=1, type=1 and
                        // the account id as customerKey. With a login but no cached data, it sends
                        // isLogin=0&type=1 and an empty phone. With no login, it sends isLogin=0
                        // without type.
                        if (UserData.getLoginStatus()) {
                            if (UserData.getAccount() == null || UserData.getUser()==null){
                                /**说明缓存中没有服务器的登陆结果,导航时就不传登陆参数*/
                                startActivity(new Intent(getActivity(),JXWeb.class)
                                        .putExtra("name","融资")
                                        .putExtra("url",Urls.rongzi + "?isLogin=0&type=1&accountTel="));
                            }else {
                                startActivity(new Intent(getActivity(),JXWeb.class)
                                        .putExtra("name","融资")
                                        .putExtra("url",Urls.rongzi + "?shopId="+ UserData.getUser().getDefShopId() + "&accountTel="+
                                                UserData.getAccount().getPhone() +  "&isLogin=1&type=1&customerKey=" + UserData.getAccount().getAccountId())
                                        .putExtra("isShowTitle",false));
                            }
                        }else {
                            startActivity(new Intent(getActivity(),JXWeb.class)
                                    .putExtra("name","融资")
                                .putExtra("url",Urls.rongzi + "?isLogin=0&accountTel="));
                        }
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(),JXWeb.class).putExtra("name","理财").putExtra("url",Urls.licai));
                        break;
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // window is read when the button is tapped, and by then it holds the popup
                // assigned below.
                window.dismiss();
            }
        });
        window = new PopupWindow();
        window.setContentView(contentView);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, outside-touchable and a non-null background drawable together let a touch
        // outside the popup or the back key dismiss it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Full-screen popup placed directly under top_line with zero offsets.
        window.showAsDropDown(top_line, 0, 0);
    }


    private void navigateToWeb(int type, int index) {
        // With no news loaded, every tile click is ignored.
        if (cityNews == null
                || cityNews.getResult() == null
                || cityNews.getResult().isEmpty()) {
            return;
        }
        try {
            // Default title for a single article; the index-0 branches overwrite it with the list
            // title.
            name = "资讯详情";
            switch (type) {
                case 1:
                    //安全
                    if (safeList == null
                            || safeList.size() < 2) {
                        return;
                    }
                    switch (index) {
                        case 0:
                            name = "资讯";
                            // The "more" URL is group 0's moreUrl with a comma and the current
                            // region id appended. For example, moreUrl "u" with regionId 7 gives
                            // "u,7".
                            url = cityNews.getResult().get(0).getMoreUrl() + "," + Config.regionId;
                            break;
                        case 1:
                            url = safeList.get(0).getContentUrl();
                            id = safeList.get(0).getId();
                            sharetitle = safeList.get(0).getTitle();
                            shareimage = safeList.get(0).getImgUrl();
                            break;
                        case 2:
                            url = safeList.get(1).getContentUrl();
                            id = safeList.get(1).getId();
                            sharetitle = safeList.get(1).getTitle();
                            shareimage = safeList.get(1).getImgUrl();
                            break;
                    }
                    break;
                case 2:
                    name = "专题";
                    //专题
                    if (specialList == null
                            || specialList.size() < 3) {
                        return;
                    }
                    // An item whose special flag is 1 goes to the comma-split card flow, and flag
                    // 2 goes to the car-money flow. index - 1 converts the tile number to a list
                    // position. Both branches return before the fields below are written, so name,
                    // url and id keep their previous values.
                    if (index != 0 && specialList.get(index - 1).getSpecialFlag() == 1) {
                        toCreditCard(specialList.get(index - 1));
                        return;
                    }
                    if (index != 0 && specialList.get(index - 1).getSpecialFlag() == 2) {
                        toApplyCarMoney(specialList.get(index - 1));
                        return;
                    }
                    switch (index) {
                        case 0:
                            name = "资讯";
                            // The special "more" link reads result group 1 and also appends the
                            // region id.
                            url = cityNews.getResult().get(1).getMoreUrl() + "," + Config.regionId;
                            break;
                        case 1:
                            url = specialList.get(0).getContentUrl();
                            id = specialList.get(0).getId();
                            sharetitle = specialList.get(0).getTitle();
                            shareimage = specialList.get(0).getImgUrl();
                            break;
                        case 2:
                            url = specialList.get(1).getContentUrl();
                            id = specialList.get(1).getId();
                            sharetitle = specialList.get(1).getTitle();
                            shareimage = specialList.get(1).getImgUrl();
                            break;
                        case 3:
                            url = specialList.get(2).getContentUrl();
                            id = specialList.get(2).getId();
                            sharetitle = specialList.get(2).getTitle();
                            shareimage = specialList.get(2).getImgUrl();
                            break;
                    }
                    break;
                case 3:
                    name = "人物";
                    //人物
                    if (shareList == null
                            || shareList.size() < 4) {
                        return;
                    }
                    switch (index) {
                        case 0:
                            name = "资讯";
                            // The share "more" link uses group 2's moreUrl as is, with no region
                            // id appended.
                            url = cityNews.getResult().get(2).getMoreUrl();
                            break;
                        case 1:
                            url = shareList.get(0).getContentUrl();
                            id = shareList.get(0).getId();
                            sharetitle = shareList.get(0).getTitle();
                            shareimage = shareList.get(0).getImgUrl();
                            break;
                        case 2:
                            url = shareList.get(1).getContentUrl();
                            id = shareList.get(1).getId();
                            sharetitle = shareList.get(1).getTitle();
                            shareimage = shareList.get(1).getImgUrl();
                            break;
                        case 3:
                            url = shareList.get(2).getContentUrl();
                            id = shareList.get(2).getId();
                            sharetitle = shareList.get(2).getTitle();
                            shareimage = shareList.get(2).getImgUrl();
                            break;
                        case 4:
                            url = shareList.get(3).getContentUrl();
                            id = shareList.get(3).getId();
                            sharetitle = shareList.get(3).getTitle();
                            shareimage = shareList.get(3).getImgUrl();
                            break;
                    }
                    break;
            }
            // Index 0 opens the list page with only the URL and service type; no title or share
            // data is passed.
            if (index == 0) {
                //打开展示列表
                startActivity(new Intent(getActivity(),JXWeb.class)
                .putExtra("url",url)
                .putExtra("serviceType",191));
            } else {
                // Security articles are not opened here. The click is first reported through
                // presenter.addClick(id), and the fields set above stay in place for
                // navigateToNews, which builds the page intent from them.
                if (type == 1) {
                    //需要调用接口记录
                    presenter.addClick(id);
                    return;
                }
                // Special and share articles open at once. BackTask.formatUrl combines the URL
                // with the item id, and the image goes under both "shareimages" and "shareimage".
                startActivity(new Intent(getActivity(),JXWeb.class)
                .putExtra("url",BackTask.formatUrl(url, id))
                .putExtra("shareimages",shareimage)
                .putExtra("sharetitle",sharetitle)
                .putExtra("shareimage",shareimage)
                .putExtra("viewid","sharehtml")
                .putExtra("serviceType", 191));
            }
        } catch (Exception e) {
            // Any exception from the lookups or the intent building is printed and swallowed, so a
            // failed click just leaves the screen as it was.
            e.printStackTrace();
        }
    }

    private void toApplyCarMoney(CityNews.ResultBean.ListBean listBean) {
        // The car-money page needs both a login and a cached account, because the query carries
        // the account id as customerKey and the phone as accountTel. Otherwise the login screen
        // opens with isFinish set.
        if (UserData.getLoginStatus() && UserData.getAccount() != null) {
            startActivity(new Intent(getActivity(),JXWeb.class)
                    .putExtra("url",listBean.getContentUrl() +
                "?isLogin=1&from=app&type=2&customerKey=" +  UserData.getAccount().getAccountId() +
            "&accountTel=" + UserData.getAccount().getPhone()).putExtra("isShowTitle",false));
        } else {
            startActivity(new Intent(getActivity(),LoginActivity.class).putExtra("isFinish",true));
        }
    }

    private void toCreditCard(CityNews.ResultBean.ListBean listBean) {
        // contentUrl holds comma-separated parts; at least two are required, or nothing happens.
        // For example, "p,q" opens page "p" and stores "q" in Config.cardInfo.
        String[] urls = listBean.getContentUrl().split(",");
        List<String> list = Arrays.asList(urls);
        if (list != null && !list.isEmpty() && list.size()>1) {

            // A logged-in user with a cached account adds phone, area code and nickname to the
            // query; anyone else gets only the area code.
            if (UserData.getLoginStatus() && UserData.getAccount() != null){
                startActivity(new Intent(getActivity(),JXWeb.class)
                        .putExtra("url",list.get(0)+"?phone="+ UserData.getAccount().getPhone() + "&adcode="+ Config.adCode
                        + "&nickname=" + UserData.getAccount().getNickName() )
                        .putExtra("serviceType",185).putExtra("name",listBean.getTitle()));
            }else {
                startActivity(new Intent(getActivity(),JXWeb.class).putExtra("url",list.get(0)+"?adcode="+ Config.adCode)
                        .putExtra("serviceType",185).
                                putExtra("name",listBean.getTitle()));
            }
            // Runs after the page is launched, in both login cases; it marks the card for the
            // current area code and then keeps the second URL part.
            BackTask.markCard(Config.adCode, 1);
            Config.cardInfo = list.get(1);
        }
    }


    private void initMenu() {
        // Builds a Droppy popup anchored to the menu icon. triggerOnAnchorClick(false) stops the
        // icon from opening it by itself. Items are added in the order 查信, 健康, 安居, 乐业, 运程, 警示, 救援,
        // then a custom layout, and clicks are delivered to this fragment's call method.
        DroppyMenuPopup.Builder builder = new DroppyMenuPopup.Builder(getActivity(), iv_menu);
        builder
                .addMenuItem(new DroppyMenuItem("查信"))
                .addMenuItem(new DroppyMenuItem("健康"))
                .addMenuItem(new DroppyMenuItem("安居"))
                .addMenuItem(new DroppyMenuItem("乐业"))
                .addMenuItem(new DroppyMenuItem("运程"))
                .addMenuItem(new DroppyMenuItem("警示"))
                .addMenuItem(new DroppyMenuItem("救援"))
                .setPopupAnimation(new DroppyFadeInAnimation())
                .triggerOnAnchorClick(false);
        builder.addMenuItem(new DroppyMenuCustomItem(R.layout.shop_menu_fun))
                .setOnClick(this);
        droppyMenu = builder.build();
    }


    /**
     *
     * 点击城市控件弹出窗口
     *
     * @param type          为0时显示城市选择窗口
     * @param city          当前的城市
     * @param groupList     城市列表
     * @param hotRegionList 热门列表
     */
    private void showWindow(int type, String city, final List<ServiceCity.ResultBean.RegionBean> groupList, final List<ServiceCity.ResultBean.RegionBean.ListBean> hotRegionList) {
        // Builds and shows the city chooser over the current screen, closing any open popup first.
        // All of the content is built only when type is 0. The group list supplies the letter
        // groups and the hot list supplies the grid.
        closeWindow();
        View contentView = null;
        if (type == 0) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.popu_choose_city, null);

            ImageView back = (ImageView) contentView.findViewById(R.id.popu_iv_back);
            TextView relocation = (TextView) contentView.findViewById(R.id.relocation);
            // Stored in the field so that setNewCity can update this label while the popup exists,
            // for example after a relocation.
            local_city = (TextView) contentView.findViewById(R.id.local_city);
            GridView gv = (GridView) contentView.findViewById(R.id.gv);
            CitySideView sidebar = (CitySideView) contentView.findViewById(R.id.sidebar);
            final ListView lv_city = (ListView) contentView.findViewById(R.id.lv_city);
            final ScrollView sv = contentView.findViewById(R.id.scrollview);
            final LinearLayout layout_height = contentView.findViewById(R.id.layout_height);

            final TextView dialog = (TextView) contentView.findViewById(R.id.dialog);
            sidebar.setTextView(dialog);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWindow();
                }
            });
            relocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChooseCity acts as a debounce for the relocation button; an accepted tap
                    // asks the presenter for a location with the flag set to true.
                    if (JXButtonUtils.isChooseCity()) {
                        return;
                    }
                    presenter.getLocation(getActivity(), true);
                }
            });
            local_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing the located city writes the label with a leading space, updates
                    // Config.chooseCity, closes the popup, and lets presenter.setCity reload for
                    // that name.
                    tv_address.setText(" " + local_city.getText().toString());
                    Config.chooseCity = local_city.getText().toString();
                    closeWindow();
                    presenter.setCity(local_city.getText().toString());
                }
            });
            sidebar.setOnTouchingLetterChangedListener(new CitySideView.OnTouchingLetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = getPositionForSection(s);
                    // position is the letter's start index in arrayList, or -1 for a letter
                    // missing from map2, such as the leading "热门" entry. Only a found letter
                    // scrolls the view.
                    if (position != -1) {
                        if (list_length.size()>=position) {
                            int height = 0;
                            for (int i = 0; i < position; i++) {
                                ToastAndLogUtil.tagMessage("height", "" + String.valueOf(list_length.get(i)));
                                height = height + list_length.get(i);
                            }
                        }
                        Object o = new Object();
                        // The scroll target is the header block's height plus ten pixels for each
                        // step of (group start - group count). For example, a 300 px header, 20
                        // groups and a letter starting at city 45 give 300 + (45 - 20) * 10 = 550.
                        sv.smoothScrollTo(0, layout_height.getHeight() + (map2.get(s) - map2.size())*10);
                        ToastAndLogUtil.tagMessage("height", "" + (layout_height.getHeight() + (map2.get(s) - map2.size()) * 10));
                        ToastAndLogUtil.tagMessage("layout_height", "" + layout_height.getHeight());
                        ToastAndLogUtil.tagMessage("map", "" + (map2.get(s) - map2.size()) * 10);
                    }
                }
            });

            //显示当前城市
            local_city.setText(city);
            //热门城市列表
            gv.setAdapter(new CityGroupAdapter(hotRegionList, getActivity()));
            //禁止焦点
            gv.setFocusable(false);

            // Side-bar letters: slot 0 is "热门", then each group's initial in order, so the array
            // is one longer than groupList.
            String[] data = new String[groupList.size() + 1];
            data[0] = "热门";
            int start = 0;
            // The shared collections are rebuilt on every open because the adapter, the side bar
            // and the list listener all read them.
            arrayList.clear();
            map.clear();
            map2.clear();
            // Example: groups A with 3 cities and B with 2 give data ["热门", "A", "B"], map {0:
            // "A", 3: "B"}, map2 {"A": 0, "B": 3}, and five entries in arrayList.
            for (int i = 0; i < groupList.size(); i++) {
                data[i + 1] = groupList.get(i).getInitial();
                //记录每个首字母分组在城市列表中的起始位置
                List<ServiceCity.ResultBean.RegionBean.ListBean> list = groupList.get(i).getList();
                map.put(start, groupList.get(i).getInitial());
                map2.put(groupList.get(i).getInitial(), start);
                start += list.size();
                for (int j = 0; j < list.size(); j++) {
                    arrayList.add(list.get(j));
                }
            }

            sidebar.setData(data);
            // The adapter takes the flattened cities together with the start-position map.
            cityLVAdapter = new ServiceCityLVAdapter(getActivity(), arrayList,map);
            lv_city.setAdapter(cityLVAdapter);
            lv_city.setFocusable(false);
            // Measures the adapter's first groupList.size() rows with unspecified size specs and
            // records each row's height in order.
            list_length = new ArrayList<>();
            for (int j = 0; j < groupList.size(); j++) {
                View view = cityLVAdapter.getView(j, null, lv_city);
                view.measure(0, 0);
                list_length.add(view.getMeasuredHeight());
                ToastAndLogUtil.tagMessage("高度", "" + view.getMeasuredHeight());
            }
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a hot city sets the region id and city name in Config, then has the
                    // presenter reload for it.
                    Config.regionId = hotRegionList.get(position).getRegionId();
                    tv_address.setText(" " + hotRegionList.get(position).getRegionName());
                    Config.chooseCity = hotRegionList.get(position).getRegionName();
                    closeWindow();
                    presenter.setDefaultCity();
                }
            });
            lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List positions match arrayList because the adapter was built from that same
                    // flattened list.
                    Config.regionId = arrayList.get(position).getRegionId();
                    tv_address.setText(" " + arrayList.get(position).getRegionName());
                    Config.chooseCity = arrayList.get(position).getRegionName();
                    closeWindow();
                    presenter.setDefaultCity();
                }
            });
        }
        // Same full-screen setup as the menu popup, but without setOutsideTouchable.
        window = new PopupWindow();
        window.setContentView(contentView);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.showAsDropDown(top_line, 0, 0);
    }

    /**
     * 获取此字母首次出现的位置
     *
     * @param section 城市的首字母
     * @return 位置，没有则返回-1
     */
    private int getPositionForSection(String section) {
        // Same lookup as map2.get, but returns -1 instead of null for an unknown letter.
        if (map2.containsKey(section)) {
            return map2.get(section);
        }
        return -1;
    }

    /**
     * 关闭弹窗
     */
    private void closeWindow() {
        // Does nothing when no popup exists or the current one is already hidden.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    public void showProgress() {
        // Shows the shared progress dialog on this fragment's activity.
        DialogUtils.showProgrssDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        DialogUtils.hideProgressDialog();
    }

    @Override
    public void setNewCity(String chooseCity, AMapLocation aMapLocation) {
        // Stores the location for the SOS entry, then writes the city to the address label, to
        // Config, and to the chooser label if that popup was ever built.
        this.aMapLocation = aMapLocation;
        tv_address.setText(chooseCity);
        Config.chooseCity = chooseCity;
        if (null != local_city) {
            local_city.setText(chooseCity);
        }
    }

    @Override
    public void refreashView(CityNews cityNews) {
        // News needs at least three result groups: 0 security, 1 special, 2 share. Shorter data is
        // ignored and the previous cityNews stays in use.
        if (cityNews == null || cityNews.getResult() == null || cityNews.getResult().size() < 3) return;
        this.cityNews = cityNews;
        setSecurityView(cityNews.getResult().get(0));
        setSpecialView(cityNews.getResult().get(1));
        setShareView(cityNews.getResult().get(2));
    }

    @Override
    public void resetLayout() {
        // Ends the pull-to-refresh animation with no delay.
        smartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void showCity(String city, List<ServiceCity.ResultBean.RegionBean> cityList, List<ServiceCity.ResultBean.RegionBean.ListBean> hotCityList) {
        // The presenter's city data is always shown as the type-0 chooser.
        showWindow(0, city,cityList,hotCityList);
    }

    @Override
    public void navigateToShopModel() {
        // Opens the shop model screen with no extras.
        Intent switchMainIntent = new Intent(getActivity(), ShopModel.class);
        startActivity(switchMainIntent);
    }

    @Override
    public void navigateToShopInfo(ScenceJson json) {
        // The scene goes under "scenceJson", as in the home and car detail navigations.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scenceJson", json);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), ShopDetail.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToCarModel() {
        // Opens the car model screen with no extras.
        Intent switchMainIntent = new Intent(getActivity(), CarModel.class);
        startActivity(switchMainIntent);
    }

    @Override
    public void navigateToCarInfo(ScenceJson json) {
        // The scene goes under "scenceJson", as in the home and shop detail navigations.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("scenceJson", json);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), CarInfo.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onOpenHomeModel() {
        // Routes to the home model screen by its ARouter path.
        ARouter.getInstance().build("/app/HomeModel").navigation();
    }

    @Override
    public void onOpenHomeDetail(HomeListResp resp) {
        // Passes the home-list response as a Parcelable extra named "homeList".
        ARouter.getInstance().build("/app/homeDetail").withParcelable("homeList",resp).navigation();
    }

    @Override
    public void navigateToNews() {
        // Opens the article chosen by the latest navigateToWeb call, using the name, url, id and
        // share fields that call left behind.
        startActivity(new Intent(getActivity(), JXWeb.class)
                .putExtra("name",name)
                .putExtra("url",BackTask.formatUrl(url, id))
                .putExtra("sharetitle",sharetitle)
                .putExtra("shareimage",shareimage)
                .putExtra("shareimages",shareimage)
                .putExtra("viewid","sharehtml")
                .putExtra("serviceType",191));
    }

    private void setShareView(CityNews.ResultBean resultBean) {

        if (resultBean == null) {
            return;
        }
        List<CityNews.ResultBean.ListBean> list = resultBean.getList();
        // The list is stored before the size check. Even a list too short to display replaces
        // shareList, and navigateToWeb then ignores every share click.
        shareList = list;

        if (list == null || list.isEmpty() || list.size() < 4) {
            return;
        }
        CityNews.ResultBean.ListBean item1 = list.get(0);
        CityNews.ResultBean.ListBean item2 = list.get(1);
        CityNews.ResultBean.ListBean item3 = list.get(2);
        CityNews.ResultBean.ListBean item4 = list.get(3);
        // Glide loads the four images with the activity as context; names and company names fill
        // the tiles in the same order.
        Glide.with(getActivity()).load(item1.getImgUrl()).into(iv_share_news_1);
        Glide.with(getActivity()).load(item2.getImgUrl()).into(iv_share_news_2);
        Glide.with(getActivity()).load(item3.getImgUrl()).into(iv_share_news_3);
        Glide.with(getActivity()).load(item4.getImgUrl()).into(iv_share_news_4);
        tv_share_news_1_name.setText(item1.getPersonName());
        tv_share_news_2_name.setText(item2.getPersonName());
        tv_share_news_3_name.setText(item3.getPersonName());
        tv_share_news_4_name.setText(item4.getPersonName());
        tv_share_news_1_company.setText(item1.getCompanyName());
        tv_share_news_2_company.setText(item2.getCompanyName());
        tv_share_news_3_company.setText(item3.getCompanyName());
        tv_share_news_4_company.setText(item4.getCompanyName());
    }

    private void setSpecialView(CityNews.ResultBean resultBean) {

        if (resultBean == null) {
            return;
        }
        List<CityNews.ResultBean.ListBean> list = resultBean.getList();
        // Stored before the check, as in setShareView. Only images are shown, because the three
        // special tiles have no text.
        specialList = list;
        if (list == null || list.isEmpty() || list.size() < 3) {
            return;
        }
        Glide.with(getActivity()).load(list.get(0).getImgUrl()).into(imageView_special_news_1);
        Glide.with(getActivity()).load(list.get(1).getImgUrl()).into(imageView_special_news_2);
        Glide.with(getActivity()).load(list.get(2).getImgUrl()).into(imageView_special_news_3);
    }

    private void setSecurityView(CityNews.ResultBean resultBean) {

        if (resultBean == null) {
            return;
        }
        List<CityNews.ResultBean.ListBean> list = resultBean.getList();
        // Stored before the check, as in setShareView. The two security tiles show titles and
        // optional icons.
        safeList = list;

        if (list == null || list.isEmpty() || list.size() < 2) {
            return;
        }
        CityNews.ResultBean.ListBean item1 = list.get(0);
        CityNews.ResultBean.ListBean item2 = list.get(1);
        tv_security_news_1_title.setText(item1.getTitle());
        tv_security_news_2_title.setText(item2.getTitle());
        // A missing icon URL skips the load and leaves the tile's current image in place.
        if (item1.getIconImg() != null) {
            Glide.with(getActivity()).load(item1.getIconImg()).into(iv_security_news_1_style);
        }
        if (item2.getIconImg() != null) {
            Glide.with(getActivity()).load(item2.getIconImg()).into(iv_security_news_2_style);
        }
    }

    @Override
    public void call(View view, int resId) {
        // Cases 0 to 5 open the JxWeb route with the same labels, in the same order, as the items
        // initMenu adds; case 6 opens SOSList.
        switch (resId) {
            case 0:
                ARouter.getInstance().build("/app/JxWeb")
                        .withString("name", "查信")
                        .withString("url", Urls.chaxin)
                        .navigation();
                break;
            case 1:
                ARouter.getInstance().build("/app/JxWeb")
                        .withString("name", "健康")
                        .withString("url", Urls.health)
                        .navigation();
                break;
            case 2:
                ARouter.getInstance().build("/app/JxWeb")
                        .withString("name", "安居")
                        .withString("url", Urls.safeLife)
                        .navigation();
                break;
            case 3:
                ARouter.getInstance().build("/app/JxWeb")
                        .withString("name", "乐业")
                        .withString("url", Urls.happy)
                        .navigation();
                break;
            case 4:
                ARouter.getInstance().build("/app/JxWeb")
                        .withString("name", "运程")
                        .withString("url", Urls.fortune)
                        .navigation();
                break;
            case 5:
                ARouter.getInstance().build("/app/JxWeb")
                        .withString("name", "警示")
                        .withString("url", Urls.warning)
                        .navigation();
                break;
            case 6:
                // With a known location, SOSList gets latitude, longitude and an address joined as
                // "province,city,district".
                if (aMapLocation != null) {
                    startActivity(new Intent(getActivity(),SOSList.class).putExtra("lat",aMapLocation.getLatitude())
                            .putExtra("lon",aMapLocation.getLongitude()).putExtra("address", aMapLocation.getProvince() + "," +
                                    aMapLocation.getCity() + "," + aMapLocation.getDistrict()));
                } else {
                    //尚未定位，不传位置信息
                    startActivity(new Intent(getActivity(),SOSList.class));
                }
                break;
        }
    }

    /**
     * Public entry for a location request; it passes false, where the chooser's relocation button
     * passes true, and does nothing before onCreateView has created the presenter.
     */
    public void relocation() {
        if (presenter != null) {
            presenter.getLocation(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen asks the presenter to reload for the current city.
        if (null != presenter) {
            presenter.setDefaultCity();
        }
        if (tv_address != null) {
            // Restores the label from Config.chooseCity, which every city pick in this class
            // updates. Unlike the pick handlers, it adds no leading space.
            tv_address.setText(Config.chooseCity);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can call this before onCreateView, while presenter is still null, so the
        // reload runs only once the presenter exists and the page is visible.
        if (isVisibleToUser && presenter != null) {
            if (null != presenter) {
                presenter.setDefaultCity();
            }
        }
    }

}
