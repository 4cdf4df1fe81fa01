/*
 * An Android screen that loads one car's driving-licence record from the server, shows six of its
 * fields, lets the user edit each field in a full-screen popup, and posts the non-empty values
 * back. onCreate reads the intent extras, starts the query, binds the views and attaches the click
 * handlers. The parsed server record is kept in the result field. setData and the popup prefill
 * code both read it. Edits only change the on-screen TextViews, and nothing reaches the server
 * until the save button runs checkandSubmit and then submit.
 */
package business.iotcar.userlicence.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.JXCarUserCarOneJson;

import com.ixlerix.clientapp.R;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_drivingcard)
public class DrivingCard extends BaseActivity implements View.OnClickListener{

    /**
     * Closes the screen on any click routed to this override, whichever view was clicked.
     */
    @Override
    public void click(View v) {
        finish();
    }

    /**
     * These TextViews are the single source of the values sent by checkandSubmit, so anything
     * written into them, whether from the server or from a popup, is what gets submitted.
     */
    private TextView tv_registertime,tv_owner,tv_idcode,tv_enginenum,tv_filenum,tv_validtime,tv_save;
    /**
     * Each clickable row maps to one popup type code in onClick, numbered 0 to 5.
     */
    private LinearLayout layout_register,layout_owner,layout_idcode,layout_enginenum,layout_filenum,layout_validtime;
    /**
     * Bound by xUtils injection rather than findViewById; the popup is shown as a drop-down
     * anchored to this view.
     */
    @ViewInject(R.id.usercardetail_topline)
    private View top_line;

    String registertime;
    /**
     * Holds the popup currently on screen; showPopup dismisses any previous one before creating a
     * new one, so at most one is open at a time.
     */
    PopupWindow window;
    /**
     * The edit box of the most recently built text popup; the save handler reads this field, not a
     * local copy.
     */
    ContainsEmojiEditText et;
    /**
     * Trial-user flag from the "try" extra, false when absent; when set, saving shows a dialog
     * instead of submitting.
     */
    boolean istry;
    private String carId; private String sessionId;

    DatePickerDialog dateDialog;
    /**
     * The last server record; it stays null until the query succeeds, and the prefill methods
     * check it before use.
     */
    JXCarUserCarOneJson.ResultBean result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras leave carId and sessionId null.
        istry=getIntent().getBooleanExtra("try",false);
        carId=getIntent().getStringExtra("carId");
        sessionId=getIntent().getStringExtra("sessionId");
        // The request is started before initId binds the views, so setData depends on its callback
        // arriving after onCreate has finished binding.
        request();
        initId();
        setViewClickEvent();
    }

    /**
     * Queries one car by carId, using the session id from UserData rather than the intent extra
     * that submit uses.
     */
    private void request() {
        RequestParams params=new RequestParams();
        params.setUrl(Urls.carqueryOne);
        params.putData("id",carId);
        params.putData("sessionId", UserData.getSessinId());
        Log.i("------","carId------------"+carId);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                Log.i("------","行驶证信息"+jsonData);
                JXCarUserCarOneJson json=JsonApiManager.getJsonApi().parseObject(jsonData, JXCarUserCarOneJson.class);
                setData(json);
            }

            // Failure is ignored, so the rows keep their layout defaults and result stays null.
            @Override
            public void onNetDataError(RequestResult result) {

            }
        });
    }

    /**
     * Copies each present field into its row. Text fields are skipped when null or empty. Dates
     * pass through getdaytime2 and then getFormatedDateTime1, so the rows show the reformatted
     * date and not the raw server string.
     */
    private void setData(JXCarUserCarOneJson json) {
        result = json.getResult();
        if (result !=null){
            if (result.getVehicleRegistrationTime()!=null){
                // The getter's value is cast to String, so a non-string value would throw
                // ClassCastException. The registration time is checked only for null, unlike the
                // expiry time below, which is also checked for being empty.
                long daytime = JXDateUtil.getdaytime2((String) result.getVehicleRegistrationTime());
                String isocaltimecode = JXDateUtil.getFormatedDateTime1(daytime);
                tv_registertime.setText(isocaltimecode);
            }
            if (result.getVehicleOwner()!=null&&!result.getVehicleOwner().equals("")){
                tv_owner.setText(""+result.getVehicleOwner());
            }
            if (result.getVehicleCode()!=null&&!result.getVehicleCode().equals("")){
                tv_idcode.setText(""+result.getVehicleCode());
            }
            if (result.getEngineCode()!=null&&!result.getEngineCode().equals("")){
                tv_enginenum.setText(""+result.getEngineCode());
            }
            if (result.getFileCode()!=null&&!result.getFileCode().equals("")){
                tv_filenum.setText(""+result.getFileCode());
            }
            if (result.getAnnualExpirationTime()!=null&&!result.getAnnualExpirationTime().equals("")){
                long daytime = JXDateUtil.getdaytime2((String) result.getAnnualExpirationTime());
                String isocaltimecode = JXDateUtil.getFormatedDateTime1(daytime);
                tv_validtime.setText(isocaltimecode);
            }
        }

    }

    /**
     * The owner row's layout id and its TextView id differ in spelling (engine versus enginenum,
     * vaildtime versus validtime), so keep these lookups in step with the layout file.
     */
    private void initId() {
        tv_save=(TextView) findViewById(R.id.drivingcard_tv_save);
        tv_registertime=(TextView) findViewById(R.id.drivingcard_tv_registertime);
        tv_owner=(TextView) findViewById(R.id.drivingcard_tv_owner);
        tv_idcode=(TextView) findViewById(R.id.drivingcard_tv_idcode);
        tv_enginenum=(TextView) findViewById(R.id.drivingcard_tv_engine);
        tv_filenum=(TextView) findViewById(R.id.drivingcard_tv_filenum);

        layout_register=(LinearLayout) findViewById(R.id.drivingcard_layout_registertime);
        layout_owner=(LinearLayout) findViewById(R.id.drivingcard_layout_owner);
        layout_idcode=(LinearLayout) findViewById(R.id.drivingcard_layout_idcode);
        layout_enginenum=(LinearLayout) findViewById(R.id.drivingcard_layout_engine);
        layout_filenum=(LinearLayout) findViewById(R.id.drivingcard_layout_filenum);
        layout_validtime=(LinearLayout) findViewById(R.id.drivingcard_layout_validtime);

        tv_validtime=(TextView) findViewById(R.id.drivingcard_tv_vaildtime);

    }

    private void setViewClickEvent() {
        tv_save.setOnClickListener(this);
        layout_owner.setOnClickListener(this);
        layout_register.setOnClickListener(this);
        layout_idcode.setOnClickListener(this);
        layout_filenum.setOnClickListener(this);
        layout_enginenum.setOnClickListener(this);
        layout_validtime.setOnClickListener(this);

    }

    /**
     * Type codes passed to showPopup are 0 for registration time, 1 to 4 for owner, identification
     * code, engine number and file number, and 5 for the expiry date. Types 0 and 5 get the date
     * popup and the others get the text popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.drivingcard_tv_save:
                if(istry){
                    ToastAndLogUtil.showDialog(this,"体验用户不能修改行驶证信息");
                }else {
                    checkandSubmit();
                }
                break;
            case R.id.drivingcard_layout_registertime:
                showPopup(0);
                break;
            case R.id.drivingcard_layout_owner:
                showPopup(1);
                break;
            case R.id.drivingcard_layout_idcode:
                showPopup(2);
                break;
            case R.id.drivingcard_layout_engine:
                showPopup(3);
                break;
            case R.id.drivingcard_layout_filenum:
                showPopup(4);
                break;
            case R.id.drivingcard_layout_validtime:
                showPopup(5);
                break;
        }
    }

    /**
     * Rejects a submit where all six trimmed rows are empty. Only the owner is validated, and only
     * when it is non-empty, through CheckUtils.isRegName. The other fields go through as typed.
     */
    private void checkandSubmit() {
        String time=tv_registertime.getText().toString().trim();
        String owner=tv_owner.getText().toString().trim();
        String carcode=tv_idcode.getText().toString().trim();
        String enginenum=tv_enginenum.getText().toString().trim();
        String filecode=tv_filenum.getText().toString().trim();
        String validtime=tv_validtime.getText().toString().trim();
        if(time.equals("")&&owner.equals("")&&carcode.equals("")&&enginenum.equals("")&&filecode.equals("")&&validtime.equals("")){
            ToastAndLogUtil.toastMessage("未输入数据");
        }else{
            if(!owner.equals("")&&!CheckUtils.isRegName(owner)){
                ToastAndLogUtil.toastMessage("请输入正确车辆所有人");
            }else {
                submit(time,owner,carcode,enginenum,filecode,validtime);
            }
        }
    }

    /**
     * Only non-empty fields are added, so a blank row is left out of the request rather than sent
     * as an empty value.
     */
    private void submit(String time, String owner, String carcode, String enginenum, String filecode, String validtime) {
        RequestParams params=new RequestParams(Urls.caraddOrUpdate);
        params.putData("sessionId",sessionId);
        params.putData("id",carId);
        if(!time.equals("")){
            // The picked date has no time part, so midnight is appended; a pick of 7 March 2019
            // shows as "2019-3-7" and is sent as "2019-3-7 00:00:00".
            params.putData("vehicleRegistrationTime",time+" 00:00:00");
        }
        if(!owner.equals("")){
            params.putData("vehicleOwner",owner);
        }
        if(!carcode.equals("")){
            params.putData("vehicleCode",carcode);
        }
        if(!enginenum.equals("")){
            params.putData("engineCode",enginenum);
        }
        if(!filecode.equals("")){
            params.putData("fileCode",filecode);
        }
        if(!validtime.equals("")){
            params.putData("annualExpirationTime",validtime+" 00:00:00");
        }
        // Unlike the query, this call passes the activity as the second argument. On success it
        // shows a toast and closes the screen. Errors are ignored, and the user stays on the
        // screen with the edited values.
        DataCenterManager.getDataCenter().getData(params, this, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                ToastAndLogUtil.toastMessage("修改成功");
                finish();
            }

            @Override
            public void onNetDataError(RequestResult result) {

            }
        });
    }

    /**
     * Builds a new PopupWindow on each call. For date types the content is a TextView that opens a
     * date picker. For text types it is an emoji-filtering edit box. Each save handler copies the
     * trimmed value into its row only when it is non-empty and differs, and then closes the popup.
     */
    private void showPopup(final int type) {
        if(window!=null){
            window.dismiss();
        }
        View view=null; ImageView popu_back=null;
        if(type==0||type==5){
            view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_info, null);
            popu_back=(ImageView) view.findViewById(R.id.editinfo_back);
            TextView save=(TextView) view.findViewById(R.id.editinfo_enter);
            final TextView infomodify=(TextView) view.findViewById(R.id.editinfo_tv);
            TextView title=(TextView) view.findViewById(R.id.editinfo_title);
            // The prefill comes from the displayed row first, so a date chosen earlier and not yet
            // submitted reappears when the popup is reopened.
            setinfolayoutData(type,title,infomodify);

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type is final and captured, so this handler always writes to the row whose
                    // popup it belongs to.
                    if(type==0){
                        if(!infomodify.getText().toString().trim().equals("")&&
                                !infomodify.getText().toString().trim().equals(tv_registertime.getText()))
                            tv_registertime.setText(infomodify.getText().toString().trim());
                    }else{//有效期
                        if(!infomodify.getText().toString().trim().equals("")&&
                                !infomodify.getText().toString().trim().equals(tv_validtime.getText()))
                            tv_validtime.setText(infomodify.getText().toString().trim());
                    }
                    // The popup closes even when nothing was copied, so clearing the field and
                    // saving leaves the old row value in place.
                    window.dismiss();
                }
            });
            infomodify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen date is written into this popup's TextView and only moves to the
                    // row when save is pressed.
                    showDateDialog(infomodify);

                }
            });

        }else{
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.popup_modifyname, null);
            popu_back=(ImageView) view.findViewById(R.id.editname_back);
            TextView save= (TextView) view.findViewById(R.id.editname_enter);
            TextView title= (TextView) view.findViewById(R.id.editname_title);
            et=(ContainsEmojiEditText) view.findViewById(R.id.editname_name);
            // Unlike the date popups, text popups prefill from the server record rather than from
            // the row. A value edited earlier but not submitted therefore shows the server value
            // again when the popup is reopened.
            setNamelayoutData(type,et,title);

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1 to 4 each update their own row under the same rule, keeping the old
                    // text if the new one is empty or unchanged.
                    if(type==1){
                        if(!et.getText().toString().trim().equals("")&&
                                !et.getText().toString().trim().equals(tv_owner.getText()))
                            tv_owner.setText(et.getText().toString().trim());
                    }else if(type==2){
                        if(!et.getText().toString().trim().equals("")&&
                                !et.getText().toString().trim().equals(tv_idcode.getText()))
                            tv_idcode.setText(et.getText().toString().trim());
                    }else if(type==3){
                        if(!et.getText().toString().trim().equals("")&&
                                !et.getText().toString().trim().equals(tv_enginenum.getText()))
                            tv_enginenum.setText(et.getText().toString().trim());
                    }else if(type==4){
                        if(!et.getText().toString().trim().equals("")&&
                                !et.getText().toString().trim().equals(tv_filenum.getText()))
                            tv_filenum.setText(et.getText().toString().trim());
                    }
                    window.dismiss();
                }
            });
        }

        // The back icon only closes the popup and discards whatever was typed.
        popu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The popup is full-size and focusable, so the edit box can take input. It can also be
        // dismissed by an outside touch. The soft-input mode leaves the keyboard as it was when
        // the popup opened.
        window=new PopupWindow();
        window.setContentView(view);
        window.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        window.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.showAsDropDown(top_line, 0, 0);
    }

    /**
     * Sets the popup title for types 1 to 4. When result is non-null it also loads that field from
     * it, and the value is cast to String, so non-string data would throw. Any other type leaves
     * the title and edit box unchanged.
     */
    private void setNamelayoutData(int type,ContainsEmojiEditText editText, TextView view) {
        switch (type){
            case 1:
                view.setText("车辆所有人");
                if (result!=null)
                    editText.setText((String) result.getVehicleOwner());
                break;
            case 2:
                view.setText("车辆识别代码");
                if (result!=null)
                    editText.setText((String) result.getVehicleCode());
                break;
            case 3:
                view.setText("发动机号码");
                if (result!=null)
                    editText.setText((String) result.getEngineCode());
                break;
            case 4:
                view.setText("档案编号");
                if (result!=null)
                    editText.setText((String) result.getFileCode());
                break;
        }
    }

    /**
     * Fills the title and prefilled date for types 5 (expiry) and 0 (registration). The date the
     * screen shows, as last chosen, comes first; else the server time string is reformatted with
     * the same helpers that setData uses, so the text matches what the main screen shows.
     */
    private void setinfolayoutData(int type,TextView view,final TextView edit) {
        if(type==5){
            view.setText("有效期");
            if (!tv_validtime.getText().toString().trim().equals("")){
                edit.setText(tv_validtime.getText().toString().trim());
            }else if (result==null){
            }else if (result.getAnnualExpirationTime()!=null){
                long daytime = JXDateUtil.getdaytime2((String) result.getAnnualExpirationTime());
                String isocaltimecode = JXDateUtil.getFormatedDateTime1(daytime);
                edit.setText(isocaltimecode);
            }
        }
        if(type==0){
            view.setText("车辆注册时间");
            if (!tv_registertime.getText().toString().trim().equals("")){
                edit.setText(tv_registertime.getText().toString().trim());
            }else if (result==null){

            }else if (result.getVehicleRegistrationTime()!=null){
                long daytime = JXDateUtil.getdaytime2((String) result.getVehicleRegistrationTime());
                String isocaltimecode = JXDateUtil.getFormatedDateTime1(daytime);
                edit.setText(isocaltimecode);
            }
        }

    }
    /**
     * Scratch holder for the last date string built by the picker; it is overwritten on each pick.
     */
    String saveage=null;
    private final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String year_s=String.valueOf(year);
            String month_s=String.valueOf(monthOfYear+1);
            String day_s=String.valueOf(dayOfMonth);
            registertime=year_s+"-"+month_s+"-"+day_s;
            tv_registertime.setText(registertime);
        }
    };
    /**
     * Seeds the picker from the server registration time, even when it is opened for the expiry
     * date. It falls back to today when there is no registration time or the parsed time is 0.
     * SimpleDateFormat gives a 1-based month, so 7 March 2019 gives 2019, 3 and 7, and the dialog
     * receives month index 2 because DatePickerDialog counts months from 0.
     */
    private void showDateDialog(final TextView tv) {
        SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
        int year; int month; int day;
        long daytime = 0;
        if (result!=null && result.getVehicleRegistrationTime()!=null){
            daytime = JXDateUtil.getdaytime2((String) result.getVehicleRegistrationTime());
        }
        // A parsed value of 0 is treated the same as an absent value, so a time that parses to 0
        // also falls back to today.
        if (daytime != 0) {
            year = Integer.parseInt(sdf0.format(daytime));
            month = Integer.parseInt(sdf1.format(daytime));
            day = Integer.parseInt(sdf2.format(daytime));
        } else {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        dateDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month index is shifted back to 1-based and nothing is zero-padded, so year
                // 2019, month index 2 and day 7 become "2019-3-7".
                String year_s=String.valueOf(year);
                String month_s=String.valueOf(monthOfYear+1);
                String day_s=String.valueOf(dayOfMonth);
                saveage=year_s+"-"+month_s+"-"+day_s;
                tv.setText(saveage);
                // Writes into the TextView handed in by showPopup, so the same dialog code serves
                // both the registration and expiry popups.
                dateDialog.dismiss();
            }
        }, year, month-1, day);
        dateDialog.show();
    }

}
