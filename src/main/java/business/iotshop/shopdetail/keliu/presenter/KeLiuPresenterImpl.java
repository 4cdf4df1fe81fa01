/*
 * Drives a shop's visitor-count screen. On construction it requests today's counts, fills four
 * summary text views and builds a spline chart that compares today with yesterday. The chart is
 * built on a worker thread and passed to the handler's thread in a message that swaps it into the
 * chart container. A second flow loads the shop's counting-hours setting and shows it in a
 * full-screen popup with hour pickers. It then checks the picked range, saves it and reloads
 * today's data. configId links the two flows: it comes from the count response and names the
 * setting record to update.
 */
package business.iotshop.shopdetail.keliu.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appdata.Urls;

import base1.Config;
import base1.CountUser;
import base1.KeliuSettingTime;

import business.iotshop.shopdetail.keliu.model.KeLiuInterator;
import business.iotshop.shopdetail.keliu.model.KeLiuInteratorImpl;

import com.coorchice.library.SuperTextView;
import com.zalvara.edun.api.passenger.setting.ShopCountDayResp;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.clientapp.module.jiexinapi.api.view.KeliuSplineChart01View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class KeLiuPresenterImpl implements KeLiuPresenter, KeLiuInterator.OnGetDataFinishListener {
    String shopId;
    RelativeLayout rl_chart;
    View top_line;
    Context ctx;
    KeLiuInteratorImpl interator;
    RelativeLayout.LayoutParams tenlayoutParams;
    PopupWindow keliuSettingWindow;
    KeliuSplineChart01View keliuSplineChart01View;
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * creates the presenter, so message 1 swaps in the chart on that thread after the worker
     * thread has built it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored; removeAllViews runs first so the container keeps
            // only one chart.
            if (msg.what == 1) {
                rl_chart.removeAllViews();
                rl_chart.addView(keliuSplineChart01View, tenlayoutParams);
            }
        }
    };
    /**
     * Today's and yesterday's points, cleared and refilled on each successful load before a new
     * chart is built from them.
     */
    List<CountUser> nowlist = new ArrayList<>();
    List<CountUser> lastlist = new ArrayList<>();
    //顶部文字
    private TextView shop_count_tv_today;   //今日累计进入
    private TextView shop_count_tv_yesterday;   // 昨日同时累计进入
    private TextView shop_count_tv_different;   // 与昨日同期的差值
    private TextView shop_count_tv_differentpercent;    //于昨天同期比上升百分比

    /**
     * These defaults show in the settings popup when the server returns no hours; the query result
     * and a successful save overwrite them.
     */
    private String keliuStartTime = "00:00";
    private String keliuEndTime = "23:00";
    /**
     * Day bounds of the current count query, set by init.
     */
    String startTime;
    String endTime;
    /**
     * Setting record id from the last count response; while it is 0, modifykeliuSetting leaves the
     * id out of its request.
     */
    int configId;

    /**
     * Construction sizes the chart and starts the first data request at once, so the context and
     * the passed views are used as soon as the response arrives.
     */
    public KeLiuPresenterImpl(RelativeLayout rl_chart, Context context, String shopId, View top_line, TextView shop_count_tv_today, TextView shop_count_tv_yesterday, TextView shop_count_tv_different, TextView shop_count_tv_differentpercent) {
        this.shopId = shopId;
        this.rl_chart = rl_chart;
        this.ctx = context;
        this.top_line = top_line;
        this.shop_count_tv_today = shop_count_tv_today;
        this.shop_count_tv_yesterday = shop_count_tv_yesterday;
        this.shop_count_tv_different = shop_count_tv_different;
        this.shop_count_tv_differentpercent = shop_count_tv_differentpercent;
        interator = new KeLiuInteratorImpl();
        init();
    }

    /**
     * Also re-run after each saved setting to reload today's counts and chart.
     */
    private void init() {
        setchartparams();
        long now = System.currentTimeMillis();

        // Digits and colons are not pattern letters in SimpleDateFormat, so they are copied
        // literally: a day D becomes "D 23:59:59" here and "D 00:00:00" below, bracketing the
        // whole local day.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        endTime = simpleDateFormat2.format(now);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        startTime = simpleDateFormat.format(now);

        interator.getData(0, shopId, startTime, endTime, this);
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void getDataSuccess(final ShopCountDayResp json) {
        // A null response leaves the texts and chart as they were.
        if (json == null) return;
        configId = json.getConfigId();
        // The final 0 selects the branch that prints the difference and percentage; the other
        // branches are not reached from here.
        setUIData(json.getSum(), json.getLastDaySum(), json.getDifference(), json.getDifferencePercent(), 0);
        // Copying the lists and building the chart run off the calling thread; the finished view
        // is attached only through the handler's message.
        new Thread() {
            @Override
            public void run() {
                nowlist.clear();
                lastlist.clear();
                List<ShopCountDayResp.ListBean> list = json.getList();
                for (int a = 0; a < list.size(); a++) {
                    nowlist.add(new CountUser(list.get(a).getShowTime(), list.get(a).getInNum()));
                }
                List<ShopCountDayResp.LastDayBean> lastDay = json.getLastDay();
                for (int a = 0; a < lastDay.size(); a++) {
                    lastlist.add(new CountUser(lastDay.get(a).getShowTime(), lastDay.get(a).getInNum()));
                }
                // Yesterday's list is passed before today's.
                keliuSplineChart01View = new KeliuSplineChart01View(ctx, lastlist, nowlist, 3, 1);
                handler.sendEmptyMessage(1);
            }
        }.start();

    }

    /**
     * The chart takes the full screen width and height in pixels, e.g. 1080 by 1920 on such a
     * screen; the "* 1" factors change nothing.
     */
    private void setchartparams() {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // 屏幕宽度（像素）
        int width = displayMetrics.widthPixels * 1;
        // 屏幕高度（像素）
        int height = displayMetrics.heightPixels * 1;
        tenlayoutParams = new RelativeLayout.LayoutParams(
                width,
                height
        );
    }

    /**
     * Example for type 0: difference 5.0 with percent "20" shows "5" and "(+20%)", and difference
     * -2.0 with percent "-10" shows "-2" and "(-10%)". The int cast truncates, so 2.7 shows as
     * "2". Zero counts as non-negative and gets the plus sign. Types 1 and 2 show the same
     * no-comparison text and clear the percentage.
     */
    private void setUIData(int todayCount, int yesterdayCount, double difference, String differencePercent, int type) {
        shop_count_tv_today.setText("" + todayCount);
        shop_count_tv_yesterday.setText("" + yesterdayCount);
        switch (type) {
            case 0:
                shop_count_tv_different.setText("" + (int) difference);
                if (difference >= 0) {
                    shop_count_tv_differentpercent.setText("(+" + differencePercent + "%)");
                } else {
                    shop_count_tv_differentpercent.setText("(" + differencePercent + "%)");
                }
                break;
            case 1:
                shop_count_tv_different.setText("暂无对比");
                shop_count_tv_differentpercent.setText("");
                break;
            case 2:
                shop_count_tv_different.setText("暂无对比");
                shop_count_tv_differentpercent.setText("");
                break;
        }
    }


    // 查询客流配置

    public void querykeliuSetting() {
        DialogUtils.showProgrssDialog(ctx);
        RequestParams requestParams = new RequestParams(Urls.keliuqueryTime);
        // Without a logged-in account no request is sent.
        if (UserData.getAccount() == null) return;
        requestParams.putData("accountId", "" + UserData.getAccount().getAccountId());
        requestParams.putData("accountName", UserData.getAccount().getPhone());
        requestParams.putData("shopId", shopId);

        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult requestResult) {
                DialogUtils.hideProgressDialog();
                KeliuSettingTime setting = JsonApiManager.getJsonApi().parseObject(data, KeliuSettingTime.class);
                // If the result or either hour is missing, the defaults or the hours stored
                // earlier stay in place; the popup opens either way.
                if (setting.getResult() == null || setting.getResult().getStartHour() == null || setting.getResult().getEndHour() == null)
                    ;
                else {
                    keliuStartTime = setting.getResult().getStartHour();
                    keliuEndTime = setting.getResult().getEndHour();
                }
                showWindow();
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                // On error only the progress dialog closes and no popup is shown.
                DialogUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Builds a fresh popup on every call and first closes one that is still showing, so the field
     * refers to the window now on screen.
     */
    void showWindow() {
        if (keliuSettingWindow != null && keliuSettingWindow.isShowing())
            keliuSettingWindow.dismiss();

        View popupView;
        //获取view
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.passenger_fragment_setting, null);

        ImageView backView = popupView
                .findViewById(com.module.iot.R.id.iv_back);
        final SuperTextView start_time = popupView
                .findViewById(R.id.popu_start_time);
        final SuperTextView end_time = popupView
                .findViewById(R.id.popu_end_time);
        final SuperTextView saveView = popupView
                .findViewById(R.id.popu_save);

        // The pickers start from the stored strings as they are, e.g. "00:00" and "23:00" by
        // default or whatever the query returned.
        start_time.setText(keliuStartTime);
        end_time.setText(keliuEndTime);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // keliuSettingWindow is assigned below before the popup is shown, so it is set by
                // the time this click can happen.
                keliuSettingWindow.dismiss();
            }
        });
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(true, start_time);
            }
        });
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog(false, end_time);
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped.
                if (JXButtonUtils.isFastClick()) return;
                String start = start_time.getText().toString().trim();
                String end = end_time.getText().toString().trim();

                // Picked values have no seconds, so they match the stored values only when those
                // carry a ":00" suffix, e.g. stored "08:00:00" with picked "08:00". A match closes
                // the popup without saving.
                if (keliuStartTime.equals(start+":00") && keliuEndTime.equals(end+":00")) {
                    keliuSettingWindow.dismiss();
                    return;
                }

                // A start equal to or later than the end is refused with a toast and the popup
                // stays open; only a strictly earlier start is saved.
                if (JXDateUtil.getdaytime5(start) > JXDateUtil.getdaytime5(end)) {
                    ToastAndLogUtil.toastMessage("开始时间不能大于结束时间");
                } else if (JXDateUtil.getdaytime5(start) == JXDateUtil.getdaytime5(end)) {
                    ToastAndLogUtil.toastMessage("开始时间不能等于结束时间");
                } else {
                    modifykeliuSetting(start, end);
                }

            }
        });

        //创建PopupWindow
        keliuSettingWindow = new PopupWindow();
        //设置PopupWindow显示的内容
        keliuSettingWindow.setContentView(popupView);
        //设置PopupWindow的宽度
        keliuSettingWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高度
        keliuSettingWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow可获取焦点
        keliuSettingWindow.setFocusable(true);
        //设置PopupWindow外部可点击
        keliuSettingWindow.setOutsideTouchable(true);
        //设置PopupWindow的背景
        keliuSettingWindow.setBackgroundDrawable(new BitmapDrawable());
        keliuSettingWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 以图表容器作为父视图，取其窗口令牌
        keliuSettingWindow.showAtLocation(rl_chart, Gravity.CENTER, 0, 0);
    }


    /**
     * Sends the picked hours with ":00" appended, so "08:00" goes out as "08:00:00".
     */
    void modifykeliuSetting(final String start, final String end) {
        RequestParams requestParams = new RequestParams(Urls.keliuCreateTime);
        if (UserData.getAccount() == null) return;
        requestParams.putData("accountId", "" + UserData.getAccount().getAccountId());
        requestParams.putData("accountName", UserData.getAccount().getPhone());
        requestParams.putData("shopId", shopId);
        requestParams.putData("startHour", start+":00");
        requestParams.putData("endHour", end+":00");
        // With configId 0 no id is sent; otherwise the id from the last count response names the
        // record to change.
        if (configId != 0) requestParams.putData("id", ""+configId);

        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult requestResult) {
                ToastAndLogUtil.toastMessage("保存成功");
                if (keliuSettingWindow != null && keliuSettingWindow.isShowing()) {
                    keliuSettingWindow.dismiss();
                }
                // The stored hours keep the picker form without seconds, and init then reloads
                // today's counts and chart.
                keliuStartTime = start;
                keliuEndTime = end;
                init();
            }

            // A failed save shows nothing and leaves the popup open.
            @Override
            public void onNetDataError(RequestResult requestResult) {

            }
        });
    }


    /**
     * isstart picks the list: Config.times for the start view, a fixed 01:00 to 24:00 list for the
     * end view. A tap writes the chosen text into textView and closes the dialog.
     */
    private void showTimeDialog(boolean isstart, final SuperTextView textView) {
        final AlertDialog dialog;
        if (isstart) {
            dialog = (new AlertDialog.Builder(ctx))
                    .setTitle("选择时间")
                    .setItems(Config.times, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            textView.setText(Config.times[which]);
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
        } else {
            // The 24 entries run from 01:00 to 24:00, so an end time can never be 00:00.
            final String[] endtimes = new String[]{"01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00","14:00","15:00","16:00","17:00","18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
            dialog = (new AlertDialog.Builder(ctx))
                    .setTitle("选择时间")
                    .setItems(endtimes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            textView.setText(endtimes[which]);
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
        }

        // The height is set after show(), using the screen width as the dialog height, e.g. 1080
        // px on a screen 1080 pixels wide.
        dialog.show();
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = displayMetrics.widthPixels;
        dialog.getWindow().setAttributes(layoutParams);
    }

}
