/*
 * Shows and edits a car's vehicle-licence details. On creation it reads the car id, session id and
 * a trial flag from the intent, queries the car record and fills six row TextViews from it.
 * Tapping a row opens a full-screen popup: a date picker for the registration and validity dates,
 * or a text editor for the owner, identification code, engine number and file number. The popup's
 * save copies the value into that row only. Nothing reaches the server until the menu save reads
 * all six rows, checks the owner name, posts the non-empty fields and closes the screen on
 * success.
 */
package business.iotcar.userlicence.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appdata.Urls;

import base1.JXCarUserCarOneJson;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvara.edun.car.R;
import com.zalvara.edun.common.base.BaseActivity;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.CheckUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.clientapp.module.jiexinapi.api.view.ContainsEmojiEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 行驶证信息界面
 */
public class DrivingCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * carId keys both the query and the update. sessionId comes from the intent and is sent only
     * with the update.
     */
    private String carId;
    private String sessionId;
    private LinearLayout layout_register, layout_owner, layout_idcode, layout_filenum, layout_enginenum, layout_validtime;
    private TextView tv_registertime, tv_owner, tv_idcode, tv_filenum, tv_enginenum, tv_validtime;
    PopupWindow window;
    /**
     * Holds the intent's try extra. When it is true, menu save shows a dialog instead of
     * submitting anything.
     */
    boolean istry;
    String registertime;
    /**
     * Parsed car record from the query. It stays null until a successful response arrives, and
     * every method that reads it checks for null first.
     */
    JXCarUserCarOneJson.ResultBean result;
    @BindView(com.ixlerix.clientapp.R.id.usercardetail_topline)
    View top_line;
    /**
     * Edit box of the text popup opened most recently. The popup's save listener reads this field,
     * so it always acts on the current popup's editor.
     */
    ContainsEmojiEditText et;
    DatePickerDialog dateDialog;

    @BindView(com.module.iot.R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_menu)
    TextView mTvMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixlerix.clientapp.R.layout.activity_drivingcard);
        mTvTitle.setText("行驶证信息");
        mTvMenu.setText(com.ixlerix.eid.R.string.save);
        istry = getIntent().getBooleanExtra("try", false);
        carId = getIntent().getStringExtra("carId");
        sessionId = getIntent().getStringExtra("sessionId");
        // setData writes into the TextViews that initId looks up, so the response has to be
        // handled after initId has run.
        request();
        initId();
        setViewClickEvent();
    }

    private void request() {
        RequestParams requestParams = new RequestParams();
        requestParams.setUrl(Urls.carqueryOne);
        requestParams.putData("id",carId);
        // The query takes its session from UserData, while submit sends the sessionId from the
        // intent.
        requestParams.putData("sessionId", UserData.getSessinId());
        Log.i("------", "carId------------" + carId);
        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String str, RequestResult requestResult) {
                Log.i("------", "行驶证信息" + str);
                JXCarUserCarOneJson datailJson = JsonApiManager.getJsonApi().parseObject(str, JXCarUserCarOneJson.class);
                setData(datailJson);
            }

            // A failed query leaves result null and the rows unchanged. Rows can still be filled
            // through the popups, and their editors then open empty.
            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });

    }


    private void setData(JXCarUserCarOneJson json) {
        // Keeping the record lets the popups prefill their editors and lets the date picker start
        // from the stored registration time.
        result = json.getResult();
        if (result != null) {
            // Registration time is only null-checked. The value is cast to String, turned into a
            // long time and reformatted for display.
            if (result.getVehicleRegistrationTime() != null) {
                long time = JXDateUtil.getdaytime2((String) result.getVehicleRegistrationTime());//车辆注册时间
                tv_registertime.setText(JXDateUtil.getFormatedDateTime1(time));
            }
            // Null or empty strings are skipped, so the row keeps whatever text it already had.
            if (result.getVehicleOwner() != null && !result.getVehicleOwner().equals("")) {
                tv_owner.setText("" + result.getVehicleOwner());
            }
            if (result.getVehicleCode() != null && !result.getVehicleCode().equals("")) {
                tv_idcode.setText("" + result.getVehicleCode());
            }
            if (result.getEngineCode() != null && !result.getEngineCode().equals("")) {
                tv_enginenum.setText("" + result.getEngineCode());
            }
            if (result.getFileCode() != null && !result.getFileCode().equals("")) {
                tv_filenum.setText("" + result.getFileCode());
            }
            if (result.getAnnualExpirationTime() != null && !result.getAnnualExpirationTime().equals("")) {
                long time = JXDateUtil.getdaytime2((String) result.getAnnualExpirationTime());//有效期到
                tv_validtime.setText(JXDateUtil.getFormatedDateTime1(time));
            }
        }

    }

    /**
     * Binds the six row layouts and their value TextViews by id. Their contents are both what
     * setData fills and what checkandSubmit later reads.
     */
    private void initId() {
        tv_registertime = (TextView) findViewById(com.ixlerix.clientapp.R.id.drivingcard_tv_registertime);
        tv_owner = (TextView) findViewById(com.ixlerix.clientapp.R.id.drivingcard_tv_owner);
        tv_idcode = (TextView) findViewById(com.ixlerix.clientapp.R.id.drivingcard_tv_idcode);
        tv_enginenum = (TextView) findViewById(com.ixlerix.clientapp.R.id.drivingcard_tv_engine);
        tv_filenum = (TextView) findViewById(com.ixlerix.clientapp.R.id.drivingcard_tv_filenum);
        layout_register = (LinearLayout) findViewById(com.ixlerix.clientapp.R.id.drivingcard_layout_registertime);
        layout_owner = (LinearLayout) findViewById(com.ixlerix.clientapp.R.id.drivingcard_layout_owner);
        layout_idcode = (LinearLayout) findViewById(com.ixlerix.clientapp.R.id.drivingcard_layout_idcode);
        layout_enginenum = (LinearLayout) findViewById(com.ixlerix.clientapp.R.id.drivingcard_layout_engine);
        layout_filenum = (LinearLayout) findViewById(com.ixlerix.clientapp.R.id.drivingcard_layout_filenum);
        layout_validtime = (LinearLayout) findViewById(com.ixlerix.clientapp.R.id.drivingcard_layout_validtime);
        tv_validtime = (TextView) findViewById(com.ixlerix.clientapp.R.id.drivingcard_tv_vaildtime);
    }

    private void setViewClickEvent() {
        layout_owner.setOnClickListener(this);
        layout_register.setOnClickListener(this);
        layout_idcode.setOnClickListener(this);
        layout_filenum.setOnClickListener(this);
        layout_enginenum.setOnClickListener(this);
        layout_validtime.setOnClickListener(this);
    }

    @Override
    public void click(View view) {
        finish();
    }

    @OnClick(R.id.tv_menu)
    public void onSave() {
        // Trial users are stopped here, before any validation or request.
        if (istry) {
            ToastAndLogUtil.showDialog(this, "体验用户不能修改行驶证信息");
        } else {
            checkandSubmit();
        }
    }

    @Override
    public void onClick(View view) {
        // Each row maps to a popup type: 0 registration time, 1 owner, 2 identification code, 3
        // engine number, 4 file number, 5 validity date. showPopup treats 0 and 5 as date popups
        // and 1 to 4 as text popups.
        switch (view.getId()) {
            case com.ixlerix.clientapp.R.id.drivingcard_layout_registertime://注册时间
                showPopup(0);
                break;
            case com.ixlerix.clientapp.R.id.drivingcard_layout_owner: //车辆所有人
                showPopup(1);
                break;
            case com.ixlerix.clientapp.R.id.drivingcard_layout_idcode:  //车辆识别号
                showPopup(2);
                break;
            case com.ixlerix.clientapp.R.id.drivingcard_layout_engine: //发动机编号
                showPopup(3);
                break;
            case com.ixlerix.clientapp.R.id.drivingcard_layout_filenum://档案编号
                showPopup(4);
                break;
            case com.ixlerix.clientapp.R.id.drivingcard_layout_validtime: //有效期至
                showPopup(5);
                break;
        }
    }

    /**
     * Reads the screen rows rather than result, so what is submitted is whatever setData displayed
     * or a popup copied in.
     */
    private void checkandSubmit() {
        String registertime = tv_registertime.getText().toString().trim();
        String owner = tv_owner.getText().toString().trim();
        String idcode = tv_idcode.getText().toString().trim();
        String enginnum = tv_enginenum.getText().toString().trim();
        String filenum = tv_filenum.getText().toString().trim();
        String validtime = tv_validtime.getText().toString().trim();
        // If all six rows are empty, only a toast is shown and no request is made.
        if (registertime.equals("") && owner.equals("") && idcode.equals("") && enginnum.equals("") && filenum.equals("") && validtime.equals("")) {
            ToastAndLogUtil.toastMessage("未输入数据");
        } else {
            //车辆所有人
            if (!owner.equals("")) {
                // Only the owner is validated, and only when it is non-empty. A rejected name
                // blocks the whole submission, while the other five fields are passed on
                // unchecked.
                if (!CheckUtils.isRegName(owner)) {
                    ToastAndLogUtil.toastMessage("请输入正确车辆所有人");
                } else {
                    submit(registertime, owner, idcode, enginnum, filenum, validtime);
                }
            } else {
                submit(registertime, owner, idcode, enginnum, filenum, validtime);
            }
        }
    }

    /**
     * Builds an update keyed by carId. Each empty field is left out of the request instead of
     * being sent blank.
     */
    private void submit(String registertime, String owner, String idcode, String enginnum, String filenum, String vaildtime) {
        RequestParams request = new RequestParams(Urls.caraddOrUpdate);
        request.putData("sessionId",sessionId);
        request.putData("id", carId);

        if(!registertime.equals("")){
            // Dates on screen are plain year-month-day strings, so a midnight time is appended.
            // For example, month index 0 and day 9 from the picker give Y-1-9, which is sent as
            // Y-1-9 00:00:00.
            request.putData("vehicleRegistrationTime", registertime + " 00:00:00");
        }
        if(!owner.equals("")){
            request.putData("vehicleOwner", owner);
        }
        if(!idcode.equals("")){
            request.putData("vehicleCode", idcode);
        }
        if(!enginnum.equals("")){
            request.putData("engineCode", enginnum);
        }
        if(!filenum.equals("")){
            request.putData("fileCode", filenum);
        }
        if(!vaildtime.equals("")){
            request.putData("annualExpirationTime", vaildtime + " 00:00:00");
        }

        DataCenterManager.getDataCenter().getData(request, this, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String str, RequestResult requestResult) {
                ToastAndLogUtil.toastMessage("修改成功");

                // On success the screen closes. On error the callback does nothing, so the edited
                // rows stay on screen.
                DrivingCardActivity.this.finish();
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }

    private void showPopup(int type) {
        // Any open popup is dismissed first. The window field then holds the new popup, which the
        // save and back listeners dismiss.
        if (window != null) {
            window.dismiss();
        }
        View contentview;
        ImageView back;
        // Types 0 and 5 use the date layout, whose field is a TextView filled by the picker. The
        // other types use the layout with an emoji-checking edit box.
        if (type == 0 || type == 5) {
            contentview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.ixlerix.clientapp.R.layout.popu_info, null);
            back=(ImageView)contentview.findViewById(com.module.iot.R.id.iv_back);
            TextView save=(TextView)contentview.findViewById(R.id.tv_menu);
            save.setText(com.ixlerix.eid.R.string.save);
            TextView modifytitle = (TextView) contentview.findViewById(com.module.iot.R.id.tv_title);
            final TextView infomodify = (TextView) contentview.findViewById(com.ixlerix.clientapp.R.id.editinfo_tv);
            // Prefill prefers the row's current text and falls back to the stored record.
            setinfolayoutData(type, modifytitle, infomodify);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The value is copied into the row only when it is non-empty and differs from
                    // the row. The popup then closes either way.
                    if (type == 0) {
                        if (!infomodify.getText().toString().trim().equals("") && !infomodify.getText().toString().trim().
                                equals(tv_registertime.getText())) {
                            tv_registertime.setText(infomodify.getText().toString().trim());
                        }
                    } else {
                        if (!infomodify.getText().toString().trim().equals("") && !infomodify.getText().toString().trim().
                                equals(tv_validtime.getText())) {
                            tv_validtime.setText(infomodify.getText().toString().trim());
                        }
                    }

                    window.dismiss();
                }
            });
            // The date field is filled by tapping it, which opens the picker. The picked date is
            // written back into this field.
            infomodify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDateDialog(infomodify);
                }
            });
        } else {
            contentview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.ixlerix.clientapp.R.layout.popup_modifyname, null);
            back=(ImageView)contentview.findViewById(com.module.iot.R.id.iv_back);
            TextView save=(TextView)contentview.findViewById(R.id.tv_menu);
            save.setText("保存");
            TextView title = (TextView) contentview.findViewById(com.module.iot.R.id.tv_title);
            et = (ContainsEmojiEditText) contentview.findViewById(com.ixlerix.clientapp.R.id.editname_name);
            // Prefill for text popups comes from result, not from the row.
            setNamelayoutData(type, et, title);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each type writes back only to its own row. Any other type value falls
                    // through to a plain dismiss.
                    if(type==1) {
                        if (!et.getText().toString().trim().equals("")&&!et.getText().toString().trim().equals(tv_owner.getText())) {
                            tv_owner.setText(et.getText().toString().trim());
                        }
                    }else if(type==2){
                        if (!et.getText().toString().trim().equals("")&&!et.getText().toString().trim().equals(tv_idcode.getText())) {
                            tv_idcode.setText(et.getText().toString().trim());
                        }

                    }else if(type==3){
                        if (!et.getText().toString().trim().equals("")&&!et.getText().toString().trim().equals(tv_enginenum.getText())) {
                            tv_enginenum.setText(et.getText().toString().trim());
                        }

                    }else if(type==4){
                        if (!et.getText().toString().trim().equals("")&&!et.getText().toString().trim().equals(tv_filenum.getText())) {
                            tv_filenum.setText(et.getText().toString().trim());
                        }

                    }
                    window.dismiss();
                }
            });
        }
        // Back closes the popup without copying anything, so unsaved edits in the popup are
        // dropped.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // The window fills the screen and is anchored below top_line. Being focusable lets the
        // edit box take the keyboard, and ADJUST_RESIZE resizes the popup so it stays visible
        // above the keyboard.
        window = new PopupWindow();
        window.setContentView(contentview);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.showAsDropDown(top_line, 0, 0);

    }

    /**
     * Prefills from the server record, not from the row, so a row value that was changed but not
     * yet submitted shows up as the server value in the editor. The title is set before the null
     * check, so an unloaded record still gives a titled, empty editor.
     */
    private void setNamelayoutData(int type, ContainsEmojiEditText et, TextView title) {
        switch (type) {
            case 1:
                title.setText("车辆所有人");
                if (result == null) {
                    return;
                }
                et.setText((String) result.getVehicleOwner());
                break;
            case 2:
                title.setText("车辆识别代码");
                if (result == null) {
                    return;
                }
                et.setText((String) result.getVehicleCode());
                break;
            case 3:
                title.setText("发动机号码");
                if (result == null) {
                    return;
                }
                et.setText((String) result.getEngineCode());
                break;
            case 4:
                title.setText("档案编号");
                if (result == null) {
                    return;
                }
                et.setText((String) result.getFileCode());
                break;
        }
    }

    /**
     * Same as setNamelayoutData for the two date fields: the date the screen shows, as last
     * chosen, comes first; else the stored date string is parsed and reformatted for display.
     */
    private void setinfolayoutData(int type, TextView modifytitle, TextView infomodify) {
        if (type == 5) {
            modifytitle.setText("有效期");
            if (!tv_validtime.getText().toString().trim().equals("")) {
                infomodify.setText(tv_validtime.getText().toString().trim());
                return;
            }
            if (result == null) {
                return;
            }
            // A null stored date leaves the field empty, and the user must pick one to fill it.
            if (result.getAnnualExpirationTime() != null) {
                long time = JXDateUtil.getdaytime2((String) result.getAnnualExpirationTime());
                infomodify.setText(JXDateUtil.getFormatedDateTime1(time));
            }

        }
        if (type == 0) {
            modifytitle.setText("车辆注册时间");
            if (!tv_registertime.getText().toString().trim().equals("")) {
                infomodify.setText(tv_registertime.getText().toString().trim());
                return;
            }
            if (result == null) {
                return;
            }
            if (result.getVehicleRegistrationTime()!= null) {
                long time = JXDateUtil.getdaytime2((String) result.getVehicleRegistrationTime());
                infomodify.setText(JXDateUtil.getFormatedDateTime1(time));
            }
        }
    }

    private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            registertime = year + "-" + (month+1) + "-" + dayOfMonth;
            tv_registertime.setText(registertime);
        }
    };

    String saveage = null;

    /**
     * Chooses the picker's starting date. It uses the stored registration time when result has one
     * that yields a non-zero time, for both date popups, and otherwise today.
     */
    private void showDateDialog(final TextView infomodify) {
        int year;
        int month;
        int day;
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM");
        final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd");
        long time= 0;
        if (result != null)
        {
            if(result.getVehicleRegistrationTime()!= null)
            {
                time=JXDateUtil.getdaytime2((String) result.getVehicleRegistrationTime());
            }
        }
        // Both branches end with a 1-based month. Format MM gives 03, which parses to 3.
        // Calendar.MONTH gives 2, and adding 1 also gives 3. Passing month - 1 turns it back into
        // the 0-based index that DatePickerDialog expects.
        if (time != 0) {
            year = Integer.parseInt(simpleDateFormat.format(time));
            month = Integer.parseInt(simpleDateFormat2.format(time));
            day = Integer.parseInt(simpleDateFormat3.format(time));
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // onDateSet receives a 0-based month and adds 1, so the text is year-month-day
                // without zero padding. It goes into the popup field only, and reaches the row
                // when the popup's save is pressed.
                saveage = year + "-" + (month + 1) + "-" + dayOfMonth;
                infomodify.setText(saveage);
                dateDialog.dismiss();
            }
        }, year, month - 1, day);
        dateDialog.show();
    }
}
