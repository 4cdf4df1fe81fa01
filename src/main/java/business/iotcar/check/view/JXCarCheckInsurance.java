/*
 * A screen for viewing and editing a car's insurance expiry date and insurer name. On start it
 * reads carId and sessionId from the launching Intent, loads the car record and shows its two
 * values; setData keeps the record in result for later popups. Tapping either row opens a
 * full-screen popup: a fixed list of insurer names, or a date editor backed by a DatePickerDialog.
 * Both popups write only into the on-screen text views tv_company and tv_endtime. The title-bar
 * save button then sends whatever those views show to the update endpoint and closes the screen on
 * success.
 */
package business.iotcar.check.view;

import adapter.JXCarCheckproblemAdapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import appdata.Urls;

import base1.JXCarUserCarOneJson;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvara.edun.common.base.BaseActivity;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements View.OnClickListener so that both row layouts share the onClick switch below.
 */
public class JXCarCheckInsurance extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.jxcarcheckinsurance_layout_endtime)
    LinearLayout layout_endtime;
    @BindView(R.id.jxcarcheckinsurance_layout_company)
    LinearLayout layout_company;
    @BindView(R.id.jxcarcheckinsurance_tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.jxcarcheckinsurance_tv_company)
    TextView tv_company;

    @BindView(R.id.top_line_1)
    View top_line;
    @BindView(com.module.iot.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.zalvara.edun.car.R.id.tv_menu)
    TextView mTvSave;

    /**
     * Both values come from Intent extras and are null when an extra is absent; the save request
     * sends them as given.
     */
    String carId, sessionId;
    /**
     * Only one popup is kept at a time; every dismiss call in the callbacks acts on whatever this
     * field points to when the click happens.
     */
    PopupWindow window;
    /**
     * Insurer names for the list popup; the list is rebuilt on each open and indexed by the
     * clicked row position.
     */
    private List<String> sortlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carcheckinsurance);
        mTvTitle.setText("保险信息");
        mTvSave.setText(com.ixlerix.eid.R.string.save);

        Intent intent = getIntent();
        carId = intent.getStringExtra("carId");
        sessionId = intent.getStringExtra("sessionId");

        // The listeners are attached after the load request is issued.
        request();
        addListener();
    }

    /**
     * The binding class attaches this handler to the title-bar menu view through a debounced
     * listener.
     */
    @OnClick(com.zalvara.edun.car.R.id.tv_menu)
    public void onSave() {
        checkandSubmit();
    }

    private void addListener() {
        layout_company.setOnClickListener(this);
        layout_endtime.setOnClickListener(this);
    }

    /**
     * 请求数据
     */
    private void request() {
        // Loads a single car record by carId. The session id here comes from UserData, while
        // submit uses the one from the Intent.
        RequestParams params = new RequestParams(Urls.carqueryOne);
        params.putData("id", carId);
        params.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(params, null,
                new JXCallback.RequestCallback<String>() {
                    @Override
                    public void onNetDataSuccess(String data,
                                                 RequestResult requestResult) {
                        Log.i("------", "保险的信息" + data);
                        // The response is parsed into JXCarUserCarOneJson and handed to setData;
                        // the error callback is empty, so on failure the fields keep their layout
                        // text.
                        JXCarUserCarOneJson carOneInfo = JsonApiManager
                                .getJsonApi().parseObject(data,
                                        JXCarUserCarOneJson.class);
                        setData(carOneInfo);
                    }

                    @Override
                    public void onNetDataError(RequestResult requestResult) {
                    }
                });
    }

    /**
     * Holds the last loaded record, or null before setData runs; setinfolayoutData and
     * showDateDialog read the expiry date from it.
     */
    JXCarUserCarOneJson.ResultBean result;

    /**
     * 设置数据
     */
    private void setData(JXCarUserCarOneJson carInfo) {

        // The field is stored even when it is null, so the popups can tell that no record is
        // available.
        result = carInfo.getResult();
        if (result != null) {
            if (result.getInsuranceExpirationTime() != null) {
                // The expiry value is cast to String, turned into milliseconds by getdaytime2 and
                // formatted again for display; this shown text is what submit sends back if it is
                // left unedited.
                long newedate = JXDateUtil
                        .getdaytime2((String) result
                                .getInsuranceExpirationTime());
                tv_endtime.setText(JXDateUtil.getFormatedDateTime1(newedate));
            }
            // Both a real null and the literal text "null" are skipped, so that word never appears
            // in the field.
            if (result.getInsuranceCompanyName() != null
                    && !result.getInsuranceCompanyName().equals("null"))
                tv_company.setText("" + result.getInsuranceCompanyName());

        }
    }

    @Override
    public void onClick(View v) {
        // The company row opens popup 0 (the insurer list) and the end-time row opens popup 1 (the
        // date editor); any other id does nothing.
        switch (v.getId()) {
            case R.id.jxcarcheckinsurance_layout_company:
                showPopup(0);
                break;
            case R.id.jxcarcheckinsurance_layout_endtime:
                showPopup(1);
                break;
        }
    }

    /**
     * 检测数据输入情况
     */
    private void checkandSubmit() {
        // The values are read from the screen, so they come either from the loaded record or from
        // popup choices.
        String Endtime = tv_endtime.getText().toString().trim();
        String Company = tv_company.getText().toString().trim();
        // A save happens when at least one field has text; if both are blank, only a toast is
        // shown.
        if (Endtime.equals("") && Company.equals("")) {
            ToastAndLogUtil.toastMessage("未输入数据");
        } else {
            submit(Endtime, Company);
        }
    }

    /**
     * 提交修改
     */
    private void submit(String Endtime, String Company) {
        // The id and sessionId are always sent; each blank field is left out of the request.
        RequestParams params = new RequestParams(Urls.caraddOrUpdate);
        params.putData("sessionId", sessionId);
        params.putData("id", carId);
        if (!Endtime.equals(""))
            params.putData("insuranceExpirationTime", Endtime + " 00:00:00");
        if (!Company.equals(""))
            params.putData("insuranceCompanyName", Company);

        // Unlike the load, this call passes the activity as its second argument. On success it
        // shows a toast and closes the screen; the error callback does nothing.
        DataCenterManager.getDataCenter().getData(params, this,
                new JXCallback.RequestCallback<String>() {
                    @Override
                    public void onNetDataSuccess(String data,
                                                 RequestResult requestResult) {
                        ToastAndLogUtil.toastMessage("修改成功");
                        finish();
                    }

                    @Override
                    public void onNetDataError(RequestResult requestResult) {
                    }
                });
    }

    @Override
    public void click(View view) {
        finish();
    }

    /**
     * 页面弹出
     */
    private void showPopup(int i) {
        // The old popup is dismissed first because the window field is replaced further down,
        // which keeps at most one popup on screen.
        if (window != null) {
            window.dismiss();
        }
        View view = null;
        ImageView back = null;
        // Callers pass 0 or 1. For any other value, view and back stay null when they are used
        // after the branches.
        if (i == 0) {
            // Clearing first stops repeated opens from appending duplicate names; the list then
            // holds the fixed insurer options in display order.
            sortlist.clear();
            sortlist.add("富德产险");
            sortlist.add("中煤保险");
            sortlist.add("众诚保险");
            sortlist.add("鑫安保险");
            sortlist.add("信达财产保险");
            sortlist.add("北部湾保险");
            sortlist.add("紫金保险");
            sortlist.add("国泰产险");
            sortlist.add("诚泰保险");
            sortlist.add("安联保险");
            sortlist.add("安华保险");
            sortlist.add("永安保险");
            sortlist.add("合众财险");
            sortlist.add("富邦财险");
            sortlist.add("人保车险");
            sortlist.add("锦泰保险");
            sortlist.add("英大财险");
            sortlist.add("泰山保险");
            sortlist.add("平安车险");
            sortlist.add("太平洋车险");
            sortlist.add("中国人寿车险");
            sortlist.add("阳光车险");
            sortlist.add("天安车险");
            sortlist.add("太平车险");
            sortlist.add("天平车险");
            sortlist.add("永诚车险");
            sortlist.add("都邦车险");
            sortlist.add("华泰车险");
            sortlist.add("中银车险");
            sortlist.add("安邦车险");
            sortlist.add("中华联合车险");
            sortlist.add("利宝车险");
            sortlist.add("华安车险");
            sortlist.add("渤海车险");
            sortlist.add("安诚车险");
            sortlist.add("民安车险");
            sortlist.add("长安责任车险");
            sortlist.add("安信车险");
            sortlist.add("中国大地车险");
            sortlist.add("大众车险");
            sortlist.add("长江财产保险");
            sortlist.add("恒邦保险");
            sortlist.add("浙商保险");
            sortlist.add("华农保险");
            sortlist.add("鼎和保险");
            sortlist.add("中航安盟保险");
            sortlist.add("三星财产保险");
            sortlist.add("众安保险");
            sortlist.add("中意财险");

            LayoutInflater listplayout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = listplayout.inflate(R.layout.popup_jxcarsort, null);
            back = (ImageView) view.findViewById(com.module.iot.R.id.iv_back);
            TextView title = (TextView) view.findViewById(com.module.iot.R.id.tv_title);
            ListView listView = (ListView) view
                    .findViewById(R.id.popu_jxcarsort_lv);

            title.setText("保险");
            // The adapter receives the same sortlist, so each row position maps directly to a name
            // in onItemClick.
            listView.setAdapter(new JXCarCheckproblemAdapter(this, sortlist));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Choosing a name only changes the on-screen field; nothing is sent until the
                    // title-bar save button is pressed.
                    tv_company.setText(sortlist.get(position));
                    window.dismiss();
                }
            });
        } else if (i == 1) {
            LayoutInflater layout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The date editor has its own save button, and the picked date reaches tv_endtime only
            // when that button is pressed.
            view = layout.inflate(R.layout.popu_info, null);
            back = (ImageView) view.findViewById(com.module.iot.R.id.iv_back);
            TextView menu = (TextView) view.findViewById(com.zalvara.edun.car.R.id.tv_menu);
            menu.setText("保存");
            TextView title = (TextView) view.findViewById(com.module.iot.R.id.tv_title);
            final TextView infomodify = (TextView) view
                    .findViewById(R.id.editinfo_tv);
            setinfolayoutData(title, infomodify);
            // Saving copies the trimmed edited text into tv_endtime when it is not blank, then
            // closes the popup in every case.
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 保存
                    if (!infomodify.getText().toString().trim().equals("")
                            && !infomodify.getText().toString().trim()
                            .equals(tv_endtime.getText()))
                        tv_endtime.setText(infomodify.getText().toString()
                                .trim());
                    window.dismiss();
                }
            });
            // Tapping the date text opens the picker, which writes its result back into this same
            // view.
            infomodify.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showDateDialog(infomodify);
                }
            });

        }
        // Both popup layouts provide an iv_back view that only dismisses the popup.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // A new PopupWindow is built on each open, at full width and height. It is focusable so
        // the list and buttons receive input, and it has a background drawable together with
        // outside-touchable so touches outside it can close it.
        window = new PopupWindow();
        window.setContentView(view);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is anchored below top_line with no offset.
        window.showAsDropDown(top_line, 0, 0);
    }

    /**
     * 弹窗编辑页面数据设置
     */
    private void setinfolayoutData(TextView title, TextView infomodify) {

        title.setText("保险到期时间");
        // The date currently shown on the screen is used first; when it is empty and no record is
        // loaded or it has no expiry date, the field is left as laid out in the XML.
        if (!tv_endtime.getText().toString().trim().equals(""))
            infomodify.setText(tv_endtime.getText().toString().trim());
        else if (result != null)
            if (result.getInsuranceExpirationTime() != null) {
                long newedate = JXDateUtil
                        .getdaytime2((String) result
                                .getInsuranceExpirationTime());
                infomodify.setText(JXDateUtil.getFormatedDateTime1(newedate));
            }
    }

    /**
     * Holds the last picked date as year-month-day with no zero padding.
     */
    String saveage = null;
    /**
     * Kept as a field so the OnDateSetListener can dismiss the dialog it belongs to.
     */
    DatePickerDialog dateDialog;

    /*
     * 时间设置
     */
    private void showDateDialog(final TextView infomodify) {

        // birth stays 0 when no record or expiry date is loaded, which makes the picker start at
        // today. The picker never starts from a date already edited on screen.
        long birth = 0;
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
        SimpleDateFormat format2 = new SimpleDateFormat("MM");
        SimpleDateFormat format3 = new SimpleDateFormat("dd");

        int year = 0;
        int month = 0;
        int day = 0;

        if (result != null)
            if (result.getInsuranceExpirationTime() != null) {
                birth = JXDateUtil
                        .getdaytime2("" + result.getInsuranceExpirationTime());
            }
        if (birth != 0) {
            // Each part is formatted from the millisecond value and parsed back to an int, so
            // month here is 1-based.
            year = Integer.parseInt(format1.format(birth));
            month = Integer.parseInt(format2.format(birth));
            day = Integer.parseInt(format3.format(birth));
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month from the other
            // branch.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // The constructor receives month - 1 because DatePickerDialog expects a 0-based month.
        dateDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is 0-based, hence the +1. For year Y, monthOfYear 2 and day
                        // 7, the text becomes "Y-3-7".
                        saveage = year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth;
                        infomodify.setText(saveage);
                        dateDialog.dismiss();
                    }
                }, year, month - 1, day);

        dateDialog.show();
    }

}
