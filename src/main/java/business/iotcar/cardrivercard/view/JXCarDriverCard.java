/*
 * Loads the licence expiry for the session passed in the intent, lets the user pick a new day, and
 * saves it. The text view is the only state. The load writes a formatted date into it, the picker
 * overwrites it, and submit sends whatever it holds with a midnight time appended. A successful
 * save closes the screen, and load and save errors are ignored.
 */
package business.iotcar.cardrivercard.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import appdata.Urls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.common.base.BaseActivity;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.Calendar;

/**
 * 驾照 (the driver's licence): its expiry date, loaded for the account on open and sent back on
 * save. The car dashboard's check rates the licence by it.
 */
public class JXCarDriverCard extends BaseActivity {

    TextView tv_endtime;
    String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jxcardrivercard);
        tv_endtime = (TextView) findViewById(R.id.jxcardrivercard_tv_endtime);
        // The session comes only from the launching intent. Without that extra it is null, and
        // both requests send null.
        sessionId = getIntent().getStringExtra("sessionId");
        findViewById(R.id.jxcardrivercard_layout_endtime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        findViewById(R.id.tv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkandSubmit();
            }
        });
        request();
    }

    private void request() {
        RequestParams params = new RequestParams(Urls.licenseaqueryByAccountId);
        params.putData("sessionId", sessionId);
        DataCenterManager.getDataCenter().getData(params, null,
                new JXCallback.RequestCallback<String>() {
                    @Override
                    public void onNetDataSuccess(String data, RequestResult requestResult) {
                        // Only a result object that has an expirationTime changes the field.
                        // Otherwise the field keeps its layout text.
                        JSONObject licence = JSON.parseObject(data).getJSONObject("result");
                        if (licence != null && licence.getString("expirationTime") != null) {
                            // The server value goes through getdaytime2 and then
                            // getFormatedDateTime1 before display. That displayed text is what
                            // submit later sends.
                            tv_endtime.setText(JXDateUtil.getFormatedDateTime1(
                                    JXDateUtil.getdaytime2(licence.getString("expirationTime"))));
                        }
                    }

                    @Override
                    public void onNetDataError(RequestResult requestResult) {
                    }
                });
    }

    private void checkandSubmit() {
        String endtime = tv_endtime.getText().toString().trim();
        // A field that is blank after trimming blocks the save with a toast, so nothing is sent
        // until a date exists.
        if (endtime.equals("")) {
            ToastAndLogUtil.toastMessage("未输入数据");
            return;
        }
        RequestParams params = new RequestParams(Urls.licenseaddOrUpdate);
        params.putData("sessionId", sessionId);
        // The day text has no time part, so a fixed " 00:00:00" suffix is added before sending.
        params.putData("expirationTime", endtime + " 00:00:00");
        DataCenterManager.getDataCenter().getData(params, this,
                new JXCallback.RequestCallback<String>() {
                    @Override
                    public void onNetDataSuccess(String data, RequestResult requestResult) {
                        ToastAndLogUtil.toastMessage("修改成功");
                        // The screen closes only after the server accepts the save.
                        finish();
                    }

                    @Override
                    public void onNetDataError(RequestResult requestResult) {
                    }
                });
    }

    /** Opens on today; the picked day reads "yyyy-M-d". */
    private void showDateDialog() {
        // Calendar.getInstance gives the current local day, used only as the picker's starting
        // selection.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months count from 0, so one is added. There is no zero padding, so
                // the third month is written as 3, not 03.
                tv_endtime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
