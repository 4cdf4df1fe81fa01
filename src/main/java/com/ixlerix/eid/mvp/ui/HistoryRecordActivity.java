/*
 * Shows a paged, filterable list of verification records fetched from the history endpoint. A
 * three-tab drop-down menu for month, borrower name and status sets timePosition, personQueStr and
 * statusPosition. Creation, pull-to-refresh and every filter change call query for page 1, while
 * the load-more footer requests the next page. query posts all filters and, on success, either
 * replaces or extends both the adapter and historyList, which must stay aligned because item
 * clicks index historyList. Tapping a record routes by its flowStatus to a follow-up screen
 * carrying the record's details.
 */
package com.ixlerix.eid.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.adapter.HistoryRecordViewHolder;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.bean.HistoryResponse;
import com.ixlerix.eid.bean.MessageEvent;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.constants.KeyConstant;
import com.ixlerix.eid.mvp.adapter.ListDropDownAdapter;
import com.ixlerix.eid.mvp.ui.activity.CodeCheActivity;
import com.ixlerix.eid.mvp.ui.activity.PhoneCheInputActivity;
import com.ixlerix.eid.mvp.ui.activity.PhoneCheResultActivity;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;
import com.ixlerix.eid.mvp.ui.activity.identity.IdentityInfoResultActivity;
import com.ixlerix.eid.mvp.ui.activity.identity.IdentityResultActivity;
import com.ixlerix.eid.utils.JUtils;
import com.ixlerix.eid.utils.core.IDCardInfoUtils;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnRefreshListener so the recycler view's pull-to-refresh can call onRefresh directly.
 */
public class HistoryRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Seven labels: "全部" at index 0, then the current month and the five months before it as
     * yyyy-MM. An index here equals the time menu position and timePosition.
     */
    private String[] times;
    private ListDropDownAdapter timeAdapter;
    private ListDropDownAdapter personAdapter;
    private ListDropDownAdapter statusAdapter;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Popup views are added in the same order as headers (time, person, status), because
     * setDropDownMenu pairs each tab with the view at the same index.
     */
    private List<View> popupViews = new ArrayList<>();

    /**
     * Tab labels. Index 0 and index 2 are restored when the time or status filter goes back to
     * "全部", and index 1 is always restored after a name search.
     */
    private String headers[] = {"时间", "被查询人", "状态"};
    /**
     * Each position here selects the string at the same index in statusUploads, which is sent as
     * flowStatusArry. Position 0 sends an empty string, 1 sends the in-progress codes and 2 sends
     * the finished codes.
     */
    private String status[] = {"全部", "进行中", "已结束"};
    //1收到运营商报告
    //10核验成功
    //-1核验失败
    //30身份证查询成功
    //40无报告
    //20重新提交照片--身份证号码与提交照片信息不符异常
    //-30 重新提交照片--运营商信息授权码错误不合法
    //-10 信息不准确，需要人工审核
    //-20 身份证照片为空
    //25 收到重发验证码
    //-5 收到的-30，次数已经用完，需要提供手机服务密码

    private String statusUploads[] = {"", "-10,-5,1,10,20,25,30,-30", "-20,-1,40"};
    /**
     * Current filter selections, where 0 means "全部". They are kept as fields so that changing one
     * filter re-queries with the other two unchanged.
     */
    private int timePosition = 0;
    private int statusPosition = 0;
    private RecyclerArrayAdapter<HistoryResponse.ListBean> adapter;
    private String mIdentirySouce;
    private String source;
    private String personQueStr = "";
    /**
     * Each request asks for 20 records. pageIndex is 1-based and is overwritten by query with the
     * page it actually requests.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * Mirrors the adapter's contents in the same order, so an adapter position can be used to look
     * up the clicked record.
     */
    List<HistoryResponse.ListBean> historyList = new ArrayList<>();

    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeaderActIdeGat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        // Binding must follow setContentView, because the bound views, such as dropDownMenu and
        // the title text, only exist once the layout is inflated.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue), 0);
        tvTitleHeaderActIdeGat.setText("历史记录");
        Intent intent = getIntent();
        // source is read here so that backTo can decide whether leaving this screen should return
        // to IdeGatStep1Activity.
        if (intent != null) {
            source = intent.getStringExtra(KeyConstant.IntentKey.SOURCE);
            mIdentirySouce = intent.getStringExtra(KeyConstant.IntentKey.SOURCE);
        }
        //init time menu
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to get the calendar month number from 1 to
        // 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        times = new String[7];
        times[0] = "全部";
        // Counts back i-1 months from the current one and wraps into the previous year when the
        // value drops below 1. For example, with month 3 of year Y, the loop gives Y-03, Y-02 and
        // Y-01, then i=4 gives 3-4+1=0, which becomes 12+3-4+1=12 in year Y-1, followed by 11 and
        // 10.
        for (int i = 1; i < times.length; i++) {
            int timesValue = month - i + 1;
            int timesYear = year;
            if (timesValue < 1) {
                timesValue = 12 + month - i + 1;
                timesYear = year - 1;
            }

            // Pads single-digit months with a zero so each label reads yyyy-MM. query appends
            // "-01-00-00-00" to the label before converting it.
            if (timesValue < 10) {
                times[i] = timesYear + "-0" + timesValue;
            } else {
                times[i] = timesYear + "-" + timesValue;
            }
        }

        final ListView timeView = new ListView(this);
        timeView.setDividerHeight(0);
        timeAdapter = new ListDropDownAdapter(this, Arrays.asList(times));
        timeView.setAdapter(timeAdapter);

        // Panel for the person filter: a text field plus a button that runs the search.
        View personView = LayoutInflater.from(this).inflate(R.layout.item_person_drop_down, null);
        final Button queryPerson = (Button) personView.findViewById(R.id.bt_item_person_drop_down);
        final EditText personName = (EditText) personView.findViewById(R.id.et_item_person_drop_down);
        // An empty name becomes "", which sends no name filter. The tab text is reset to the
        // header rather than set to the typed name. The menu and keyboard are closed, then page 1
        // is queried with the current time and status filters.
        queryPerson.setOnClickListener((View v) -> {
            String personStr = personName.getText().toString();
            personQueStr = TextUtils.isEmpty(personStr) ? "" : personStr;
            dropDownMenu.setTabText(headers[1]);
            dropDownMenu.closeMenu();
            JUtils.closeInputMethod(this);
            query(timePosition, statusPosition, personQueStr, 1);
        });


        final ListView statusView = new ListView(this);
        statusAdapter = new ListDropDownAdapter(this, Arrays.asList(status));
        statusView.setAdapter(statusAdapter);

        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("内容显示区域");
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // This recycler view is the content area shown beneath the drop-down tabs.
        EasyRecyclerView recyclerView = new EasyRecyclerView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<HistoryResponse.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HistoryRecordViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(adapter);
        // When the load-more footer becomes visible, onMoreShow requests the next page with the
        // current filters; clicking the footer does nothing.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // The pre-increment means that after page 1 has loaded, this requests page 2.
                // query then assigns the same value back to pageIndex.
                query(timePosition, statusPosition, personQueStr, ++pageIndex);
            }

            @Override
            public void onMoreClick() {

            }
        });

        // Uses the adapter position as an index into historyList. This only works because query
        // adds and clears the adapter and historyList together.
        adapter.setOnItemClickListener(position -> goActivity(historyList.get(position)));
        // Pull-to-refresh goes through onRefresh, which reloads page 1 with the current filters.
        recyclerView.setRefreshListener(this);

        //init dropdownview
        popupViews.add(timeView);
        popupViews.add(personView);
        popupViews.add(statusView);

        // Marks the picked month, stores its index and shows the month label on the tab (or "时间"
        // for "全部"), then reloads from page 1.
        timeView.setOnItemClickListener((parent, view, position, id) -> {
            timeAdapter.setCheckItem(position);
            timePosition = position;
            dropDownMenu.setTabText(position == 0 ? headers[0] : times[position]);
            dropDownMenu.closeMenu();
            query(timePosition, statusPosition, personQueStr, 1);
        });

        // Same flow as the time menu: store the status index, label the tab (or "状态" for "全部"),
        // close the menu and reload page 1.
        statusView.setOnItemClickListener((parent, view, position, id) -> {
            statusAdapter.setCheckItem(position);
            statusPosition = position;
            dropDownMenu.setTabText(position == 0 ? headers[2] : status[position]);
            dropDownMenu.closeMenu();
            query(timePosition, statusPosition, personQueStr, 1);
        });

        // Hands the tab labels, the popup panels (paired by index) and the recycler view as the
        // content area to the menu.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recyclerView);
        // Initial load: page 1 with every filter at "全部" and an empty name.
        onRefresh();
    }

    /**
     * Chooses the next screen from the record's flowStatus string. A null status returns at once,
     * and a status matching no case leaves intent null so nothing starts. Statuses 10, -10, 1, 20,
     * -1, -5 and -20 call IDCardInfoUtils.saveIdCarFromHistory before navigating; 40, 30, 25 and
     * -30 do not.
     */
    private void goActivity(HistoryResponse.ListBean listBean) {
        if (listBean.flowStatus == null) return;
        Intent intent = null;
        switch (listBean.flowStatus) {
            case "10":
                //核验成功
                intent = new Intent(HistoryRecordActivity.this, IdentityResultActivity.class);
                // The literal keys "source" and "isSuccess" have the same values as
                // KeyConstant.IntentKey.SOURCE and IS_SUC.
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra("isSuccess", true);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IMGURL, listBean.imgUrl);
                intent.putExtra(KeyConstant.IntentKey.FACEURL, listBean.faceUrl);
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.VALID_DATE, listBean.validDate);
                IDCardInfoUtils.saveIdCarFromHistory(listBean);
                break;
            // Same target as status 10, but with isSuccess false and IS_MAN_WORK false.
            case "-10"://信息不准确，需要人工审核
                intent = new Intent(HistoryRecordActivity.this, IdentityResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra("isSuccess", false);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IS_MAN_WORK, false);

                intent.putExtra(KeyConstant.IntentKey.IMGURL, listBean.imgUrl);
                intent.putExtra(KeyConstant.IntentKey.FACEURL, listBean.faceUrl);

                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.VALID_DATE, listBean.validDate);
                IDCardInfoUtils.saveIdCarFromHistory(listBean);
                break;
            case "1"://收到运营商报告
                intent = new Intent(HistoryRecordActivity.this, IdentityInfoResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.FLOWSTATUS, "1");
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.VALID_DATE, listBean.validDate);

                intent.putExtra(KeyConstant.IntentKey.FRONT_IMAGE, listBean.frontImage);
                intent.putExtra(KeyConstant.IntentKey.BACK_IMAGE, listBean.backImage);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);

                intent.putExtra(KeyConstant.IntentKey.IMGURL, listBean.imgUrl);
                IDCardInfoUtils.saveIdCarFromHistory(listBean);
                break;
            // Forwards FLOWSTATUS "1", exactly as status 1 does, so the receiving screen handles
            // 20 and 1 the same way.
            case "20"://重新提交照片
                intent = new Intent(HistoryRecordActivity.this, IdentityInfoResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.FLOWSTATUS, "1");
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.VALID_DATE, listBean.validDate);

                intent.putExtra(KeyConstant.IntentKey.FRONT_IMAGE, listBean.frontImage);
                intent.putExtra(KeyConstant.IntentKey.BACK_IMAGE, listBean.backImage);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IMGURL, listBean.imgUrl);
                IDCardInfoUtils.saveIdCarFromHistory(listBean);
                break;
            case "-1"://核验失败,去展示身份证信息，然后点击 进行人工认证
                intent = new Intent(HistoryRecordActivity.this, IdentityInfoResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.FLOWSTATUS, "-1");
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.VALID_DATE, listBean.validDate);

                intent.putExtra(KeyConstant.IntentKey.FRONT_IMAGE, listBean.frontImage);
                intent.putExtra(KeyConstant.IntentKey.BACK_IMAGE, listBean.backImage);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IMGURL, listBean.imgUrl);
                IDCardInfoUtils.saveIdCarFromHistory(listBean);
                break;
            // Forwards "-5" itself, unlike -20, which is sent on as "-1".
            case "-5"://收到的-30，次数已经用完，需要提供手机服务密码 //去展示身份证信息，然后点击  手机认证
                intent = new Intent(HistoryRecordActivity.this, IdentityInfoResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.FLOWSTATUS, "-5");
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.VALID_DATE, listBean.validDate);

                intent.putExtra(KeyConstant.IntentKey.FRONT_IMAGE, listBean.frontImage);
                intent.putExtra(KeyConstant.IntentKey.BACK_IMAGE, listBean.backImage);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IMGURL, listBean.imgUrl);
                IDCardInfoUtils.saveIdCarFromHistory(listBean);
                break;
            // Opens the phone check result with IS_SUC true; status -30 opens the same screen with
            // IS_SUC false.
            case "40"://无报告
                intent = new Intent(HistoryRecordActivity.this, PhoneCheResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.MOBILE, listBean.mobile);
                Logger.i("itemId=" + listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.IS_SUC, true);
                break;
            case "30":
                //身份证查询成功，需要重新输入运营商短信验证码
                intent = new Intent(HistoryRecordActivity.this, CodeCheActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                Logger.i("itemId=" + listBean.itemId + "  name =" + listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.MOBILE, listBean.mobile);

                break;
            // The only case that sends no "source" extra.
            case "25":
                //运营商重发验证码 需要在次重发运营商短信验证码
                intent = new Intent(HistoryRecordActivity.this, PhoneCheInputActivity.class);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                Logger.i("itemId=" + listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);

                Logger.i("手机号验证  ITEM_ID=" + listBean.itemId);
                break;
            case "-30":
                //去填写手机服务密码 然后查看报告
                intent = new Intent(HistoryRecordActivity.this, PhoneCheResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.IS_SUC, false);
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.MOBILE, listBean.mobile);
                Logger.i("itemId=" + listBean.itemId + "    listBean.mobile=" + listBean.mobile);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                break;
            // Forwards FLOWSTATUS "-1", so the receiving screen treats -20 the same as -1.
            case "-20":
                //展示身份证信息，点击后重新提交照片信息
                intent = new Intent(HistoryRecordActivity.this, IdentityInfoResultActivity.class);
                intent.putExtra("source", "HistoryRecordActivity");
                intent.putExtra(KeyConstant.IntentKey.FLOWSTATUS, "-1");
                intent.putExtra(KeyConstant.IntentKey.NAME, listBean.borrowerName);
                intent.putExtra(KeyConstant.IntentKey.IDE_NUM, listBean.cardNum);
                intent.putExtra(KeyConstant.IntentKey.VALID_DATE, listBean.validDate);

                intent.putExtra(KeyConstant.IntentKey.FRONT_IMAGE, listBean.frontImage);
                intent.putExtra(KeyConstant.IntentKey.BACK_IMAGE, listBean.backImage);
                intent.putExtra(KeyConstant.IntentKey.ITEM_ID, listBean.itemId);
                intent.putExtra(KeyConstant.IntentKey.IMGURL, listBean.imgUrl);
                IDCardInfoUtils.saveIdCarFromHistory(listBean);
                break;
        }
        // A record whose status matched no case leaves intent null and the tap is ignored.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Sends one history page request with all filters. The time filter is empty for position 0;
     * otherwise it is the chosen month label plus "-01-00-00-00" converted by JUtils.getTime. The
     * status filter is statusUploads[statusPosition], and the name is sent as given, where ""
     * means no name filter.
     */
    private void query(int timesValue, int statusPosition, String personNameStr, int pageIndex) {
        //keep the paging counter in step with the page being requested
        this.pageIndex = pageIndex;
        String time = timesValue == 0 ? "" : JUtils.getTime(times[timesValue] + "-01-00-00-00");
        PostRequest params = OkGo.post(HttpConstants.HISTORY_RECORD)
                .params(KeyConstant.NetParams.START_TIME, time)
                .params(KeyConstant.NetParams.PAGE_SIZE, pageSize)
                .params(KeyConstant.NetParams.PAGE_INDEX, pageIndex)
                .params(KeyConstant.NetParams.BORROWERNAME, personNameStr)
                .params(KeyConstant.NetParams.FLOWSTATUS, statusUploads[statusPosition]);

        // The request goes through TokenUtils.wrapTokenParams before it is executed, and the
        // results are handled in the callbacks below.
        TokenUtils.wrapTokenParams(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String bodyStr, Call call, Response response) {
                HistoryResponse obj = new Gson().fromJson(bodyStr, HistoryResponse.class);
                // Code 0 means success and the list is applied. Code 1002 calls autoLogin. Any
                // other code shows obj.error through onError, if one was returned.
                if (obj.code == 0) {
                    List<HistoryResponse.ListBean> listBeen = obj.list;
                    // Page 1, from a refresh or a filter change, replaces both lists; later pages
                    // append. The adapter and historyList are always changed together so that
                    // positions keep matching.
                    if (pageIndex == 1) {
                        adapter.clear();
                        historyList.clear();
                    }
                    adapter.addAll(listBeen);
                    historyList.addAll(listBeen);
                }else if(obj.code == 1002){
                    //用户同时登录
                    autoLogin();
                } else {
                    // With a non-zero code and no error text, the failure is silently dropped.
                    if (obj.error != null) {
                        HistoryRecordActivity.this.onError(obj.error);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport failures all show the same network-check message, whatever the cause.
                HistoryRecordActivity.this.onError(R.string.error_please_check_network);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1, keeping the current month, status and name filters.
        query(timePosition, statusPosition, personQueStr, 1);
    }

    @OnClick(R.id.imv_title_header_act_ide_gat_left)
    public void back(View view) {
        // When btUtil.check() returns true the click is ignored; the hardware back key in
        // onKeyDown skips this check.
        if (btUtil.check()) return;
        backTo();
    }

    private void backTo() {
        // When opened from IdeGatStep2Activity, FLAG_ACTIVITY_CLEAR_TOP brings IdeGatStep1Activity
        // forward and finishes the activities above it, and a "reset" MessageEvent is posted for
        // subscribers. In every case this screen then finishes.
        if ("IdeGatStep2Activity".equals(source)) {
            Intent intent = new Intent(this, IdeGatStep1Activity.class);
            //把IdeGatStep1Activity之上的activity都关掉
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            EventBus.getDefault().post(new MessageEvent("reset"));
        }
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is consumed and routed through backTo, so back navigation follows the
        // same source check; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backTo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
