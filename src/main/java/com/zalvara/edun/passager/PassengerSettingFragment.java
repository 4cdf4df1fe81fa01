/*
 * Works in three steps: onViewCreated fills the two time fields from the saved window, pick
 * replaces either field from a dialog list, and save checks the pair and sends it. The two
 * TextViews are the only state, and their text is both what is shown and what save sends. Every
 * request is bound to DESTROY_VIEW, so answers that arrive after the view is gone are dropped.
 */
package com.zalvara.edun.passager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base1.Config;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zalvara.edun.api.passenger.setting.PassengerApi;
import com.zalvara.edun.api.passenger.setting.PassengerTimeResp;
import com.zalvara.edun.api.passenger.setting.ShopCountDayResp;
import com.zalvara.edun.api.passenger.setting.ShopCountRxBus;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The shop's passenger counting window: shows the saved one, lets the user pick start and end
 * hours and saves them; after a save, today's counts in the new window go to the device's row
 * ("updatePassengerFlowUI") and the screen closes.
 */
@Route(path = "/passenger/setting/fragment")
public class PassengerSettingFragment extends BaseFragment {

    /**
     * End choices: entry i is Config.times[i + 1], so this list starts one entry later than the
     * start list. The last entry is the literal "24:00" instead of index 24, which means
     * Config.times needs at least 24 entries.
     */
    private static final String[] END_TIMES = new String[24];

    static {
        for (int i = 0; i < 24; i++) {
            END_TIMES[i] = i == 23 ? "24:00" : Config.times[i + 1];
        }
    }

    private TextView mStartTime;
    private TextView mEndTime;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passenger_fragment_setting, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStartTime = view.findViewById(R.id.popu_start_time);
        mEndTime = view.findViewById(R.id.popu_end_time);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().finish());
        mStartTime.setOnClickListener(v -> pick(mStartTime, Config.times));
        mEndTime.setOnClickListener(v -> pick(mEndTime, END_TIMES));
        view.findViewById(R.id.popu_save).setOnClickListener(v -> save());
        // Prefills both fields from the shop's saved window; a failed request leaves the fields as
        // the layout set them.
        api().passengerQueryOne(UserData.getAccount().getAccountId(), getArguments().getInt("shopId"))
                .compose(HTTPExceptionConvert.<PassengerTimeResp>composeAction(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(resp -> {
                    // Both hours must be present, so a window with only one of them is not shown
                    // at all.
                    if (resp.getCode() == 0 && resp.mPassenger != null && resp.mPassenger.mStartHour != null && resp.mPassenger.mEndHour != null) {
                        // "08:00:00" is shown as "08:00"
                        mStartTime.setText(resp.mPassenger.mStartHour.substring(0, 5));
                        mEndTime.setText(resp.mPassenger.mEndHour.substring(0, 5));
                    }
                }, error -> { });
    }

    private static PassengerApi api() {
        return HttpRetrofit.applyRetrofitHolder.retrofit.create(PassengerApi.class);
    }

    /**
     * Shows times as a dialog list and writes the tapped entry into time. The same array serves as
     * labels and values, so the field's text is always an entry of times; Cancel leaves the field
     * unchanged.
     */
    private void pick(final TextView time, final String[] times) {
        new AlertDialog.Builder(getContext()).setTitle("选择时间").setItems(times, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                time.setText(times[which]);
            }
        }).setNegativeButton("取消", null).show();
    }

    private void save() {
        final String start = mStartTime.getText().toString().trim();
        final String end = mEndTime.getText().toString().trim();
        // Compares as strings, which orders zero-padded "HH:mm" text like times: "08:00" against
        // "18:00" is negative and passes, and "24:00" sorts after every "23:xx".
        if (start.compareTo(end) >= 0) {
            CustomToast.showLong(start.equals(end) ? "开始时间不能等于结束时间" : "开始时间不能大于结束时间");
            return;
        }
        final int shopId = getArguments().getInt("shopId");
        int configId = getArguments().getInt("configId");
        String accountName = UserData.getAccount().getPhone();
        int accountId = UserData.getAccount().getAccountId();
        // with the config id the saved window is changed, without it one is made
        Flowable<BaseResponse> saving = configId == 0
                ? api().passengerSetting(accountId, accountName, shopId, start + ":00", end + ":00")
                : api().passengerSetting(accountId, accountName, shopId, start + ":00", end + ":00", configId);
        // Today's date in the device's default time zone; the count request then covers that whole
        // day, from 00:00:00 to 23:59:59.
        final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // only a saved window (code 0) is counted anew; an error was shown as a toast
        saving.compose(HTTPExceptionConvert.<BaseResponse>composeAction(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .filter(response -> response.getCode() == 0)
                .flatMap(response -> api().passengerShopCounting(today + " 00:00:00", today + " 23:59:59", shopId)
                        .compose(HTTPExceptionConvert.<ShopCountDayResp>composeAction(bindUntilEvent(FragmentEvent.DESTROY_VIEW))))
                .filter(resp -> resp.getCode() == 0)
                .subscribe(resp -> {
                    // Reached only when both the save and the count answered with code 0. Any
                    // failure ends the chain in the empty error handler, and the screen stays
                    // open.
                    CustomToast.showLong("保存成功");
                    // deviceId comes from this screen's arguments, but the config id comes from
                    // the count response, not from the argument, which is 0 for a new window.
                    RxBus.get().post("updatePassengerFlowUI", new ShopCountRxBus(getArguments().getInt("deviceId"), resp.getConfigId(), resp));
                    getActivity().finish();
                }, error -> { });
    }
}
