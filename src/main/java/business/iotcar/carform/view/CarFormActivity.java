/*
 * Edits one car scene. getData loads it by entityId with type "2" into jxcar, and refreashView
 * fills the form. The user may then pick a new model in JXCarSort (request code 1), a fuel label,
 * a plate prefix from the province popup, and the default and no-plate switches. Save validates
 * the plate and sends the changed name, logo, brand and fuel, plus the plate state, to editScene.
 * Delete removes the loaded car by its id. jxcar stays null until the load succeeds, and every
 * action that needs the car's id checks it first. onRestart re-reads only the OBD id.
 */
package business.iotcar.carform.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.CarJson;
import base1.CarSceneJson;
import base1.JXCarSortCJson;
import base1.JXCarUserCarOneJson;

import business.iotcar.carsort.view.JXCarSort;
import business.iotcar.check.view.JXCarCheckInsurance;
import business.iotcar.userlicence.view.DrivingCard;

import com.alanapi.switchbutton.SwitchButton;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 *车辆信息默认展示界面
 */
@Route(path = "/app/car/scene")
@ContentView(R.layout.activity_usercardetail)
public class CarFormActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used only as the anchor under which the province popup opens.
     */
    private View top_line;

    private TextView tv_save;
    private ImageView iv_car_icon;
    private TextView tv_car_name;

    /**
     * Tag image on the car row. It is hidden for a non-default car and left as laid out for a
     * default one.
     */
    private ImageView iv_tag;

    private LinearLayout layout_car;
    private LinearLayout layout_gasline;
    private LinearLayout layout_card_show;
    private LinearLayout layout_insurance;
    private LinearLayout layout_drivingcard;

    private SwitchButton btn_isLicense;
    /**
     * Reflects the loaded default flag. Submit sends its checked state as isDefault, either 1 or
     * 0.
     */
    private SwitchButton btn_isdefault;

    /**
     * Holds the one-character plate prefix: the loaded one, one picked from the grid, or "特".
     */
    private TextView tv_license;
    /**
     * Holds the plate without its first character. Submit requires exactly six characters here
     * after trimming.
     */
    private EditText et_licensenum;
    /**
     * Shows the fuel label. On save its trimmed text is compared with jxcar's fuel.
     */
    private TextView tv_gasline;
    private TextView tv_delete;
    TextView title_tv;
    /**
     * Scene id from the launching intent. It is sent on load and on save, but never on delete.
     */
    String entityId;
    /**
     * Replaced by each successful load and read by submit to spot changed fields. request()
     * updates its OBD id in place.
     */
    private CarSceneJson.ResultBean jxcar = null;

    /**
     * Built when the field is initialised, but it reads list through the outer instance, so it
     * sees the provinces added in initId.
     */
    GvAdapter adapter = new GvAdapter();
    /**
     * Copy of s, filled once and never changed afterwards.
     */
    private List<String> list = new ArrayList<>();
    private String sessionId;

    /**
     * Model picked in JXCarSort. Once set it stays for the life of the activity and overrides the
     * loaded name, logo and brand on save.
     */
    JXCarSortCJson.ResultBean type;

    /**
     * The last province popup shown, kept so that a new one can dismiss it.
     */
    PopupWindow window;

    AlertDialog dialog;
    /**
     * 31 one-character province prefixes, which the popup grid shows in this order.
     */
    String[] s = {"川", "鄂", "赣", "桂", "贵", "甘", "沪", "黑", "京", "津", "冀", "晋",
            "吉", "苏", "辽", "鲁", "蒙", "闽", "宁", "琼", "青", "陕", "皖", "湘", "新", "渝", "豫", "粤",
            "云", "浙", "藏"};// 需要显示的数据。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //控件赋值
        initId();
        // getData() must run after initId(), because initId() reads entityId from the intent and
        // the request sends it.
        getData();
        setViewClickEvent();

    }

    private void getData(){
        RequestParams params = new RequestParams(Urls.getScenceForm);
        params.putData("entityId", entityId);
        // Submit sends the same type "2" with the same entityId, so load and save address the same
        // scene.
        params.putData("type","2");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                // The raw response is written to the log before parsing.
                Log.i("------","-----------CarForm------------"+jsonData);
                // Parsed through the shared JSON API into CarSceneJson, where getResult gives the
                // scene bean.
                CarSceneJson json = JsonApiManager.getJsonApi().parseObject(jsonData,CarSceneJson.class);
                // A response without a result leaves jxcar null, and refreashView then changes
                // nothing.
                jxcar = json.getResult();
                refreashView();
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    /**
     * Collects the views, the province list, entityId and the session. It must run before anything
     * that reads those fields.
     */
    private void initId() {

        // The grid adapter reads list, so the provinces are copied into it before any popup can be
        // shown. Grid position equals the index in s.
        for (int i = 0; i < s.length; i++) {
            list.add(s[i]);
        }
        // entityId comes from the launching intent. When the extra is absent it is null and is
        // sent as such.
        entityId = getIntent().getStringExtra("entityId");
        layout_card_show = (LinearLayout) findViewById(R.id.layout_card_show);
        top_line = findViewById(R.id.usercardetail_topline);
        tv_save = (TextView) findViewById(R.id.usercardetail_save);
        iv_car_icon = (ImageView) findViewById(R.id.usercardetail_car_iv);
        tv_car_name = (TextView) findViewById(R.id.usercardetail_car_tv);

        layout_car = (LinearLayout) findViewById(R.id.usercardetail_layout_car);
        layout_gasline = (LinearLayout) findViewById(R.id.usercardetail_layout_gasline);

        layout_insurance = (LinearLayout) findViewById(R.id.usercardetail_layout_insurance);
        layout_drivingcard = (LinearLayout) findViewById(R.id.usercardetail_layout_driveingcard);

        btn_isLicense = (SwitchButton) findViewById(R.id.usercardetail_sbtn_islincense);
        btn_isdefault = (SwitchButton) findViewById(R.id.usercardetail_sbtn_isdefault);

        tv_license = (TextView) findViewById(R.id.usercardetail_tv_lincense);
        et_licensenum = (EditText) findViewById(R.id.usercardetail_et_lincensenum);
        tv_gasline = (TextView) findViewById(R.id.usercardetail_tv_gasline);
        tv_delete = (TextView) findViewById(R.id.usercardetail_tv_delete);
        title_tv = (TextView) findViewById(R.id.title_tv);
        iv_tag = (ImageView) findViewById(R.id.usercardetail_car_iv_tag);

        // The session is read from UserData, not from the intent, and is passed on to the
        // insurance and driving card screens.
        sessionId = UserData.getSessinId();
    }

    /**
     * Fills the form from the loaded scene data. It does nothing while jxcar is still null, so the
     * form keeps its layout defaults until getData() succeeds.
     */
    private void refreashView() {
        if (jxcar != null) {
            // The name set here is what checkAndSubmit compares with jxcar's type to detect a
            // newly picked model.
            tv_car_name.setText(jxcar.getType());
            // asBitmap loads the logo URL as a still image into the car icon.
            Glide.with(this).asBitmap().load(jxcar.getLogo()).into(iv_car_icon);
            tv_gasline.setText(jxcar.getFuel());
            // Plate prefix: "京A12345" gives "京", and an empty card gives an empty prefix.
            tv_license.setText(jxcar.getCard().length() >= 1 ? jxcar.getCard().substring(0, 1) : "");

            // The edit box gets the card minus its first character, since the province prefix is
            // picked separately. For example, "京A12345" gives "A12345". An empty card leaves the
            // box untouched.
            if (jxcar.getCard().length() >= 1) {
                et_licensenum.setText(jxcar.getCard().substring(1));
            }

            // A non-default car can be switched on as default. An existing default car is locked
            // as checked so it cannot be switched off from here.
            if (jxcar.getIsDefaultCar()==0) {//不是默认车辆
                btn_isdefault.setChecked(false);
                iv_tag.setVisibility(View.GONE);
            } else {//是默认车辆
                // Making the switch unclickable first does not block the setChecked call that
                // follows; it only stops taps.
                btn_isdefault.setClickable(false);
                btn_isdefault.setChecked(true);

            }
        }
    }

    /**
     * Attaches listeners to every tap target after initId has found the views.
     */
    private void setViewClickEvent() {
        // All these views share one listener, onClick, which dispatches on the view id.
        tv_save.setOnClickListener(this);
        layout_car.setOnClickListener(this);
        layout_gasline.setOnClickListener(this);
        layout_insurance.setOnClickListener(this);
        layout_drivingcard.setOnClickListener(this);
        tv_license.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        // When checked, this switch hides the plate section and disables plate editing. When
        // unchecked, it shows and enables them again.
        btn_isLicense.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    layout_card_show.setVisibility(View.GONE);
                    et_licensenum.setEnabled(false);
                } else {
                    layout_card_show.setVisibility(View.VISIBLE);
                    et_licensenum.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void click(View view) {
        // Title bar back closes the screen without setting a result, unlike a successful save,
        // which sets 101.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.usercardetail_layout_car:
                Intent intent2 = new Intent();
                intent2.setClass(CarFormActivity.this, JXCarSort.class);
                // Request code 1 must match the check in onActivityResult, which reads the chosen
                // type from it.
                startActivityForResult(intent2, 1);
                break;

            case R.id.usercardetail_layout_gasline:
                // Fuel can be chosen even before the car has loaded. Submit then sends the chosen
                // label.
                showgasDialog();
                break;

            case R.id.usercardetail_layout_insurance:
                if (jxcar == null) break;
                Intent intentcar = new Intent();
                intentcar.putExtra("sessionId", sessionId);
                // jxcar is null until getData() succeeds, so this click does nothing until the data
                // has loaded.
                intentcar.putExtra("carId", jxcar.getId());
                intentcar.setClass(CarFormActivity.this, JXCarCheckInsurance.class);
                startActivity(intentcar);
                break;

            case R.id.usercardetail_layout_driveingcard:
                // The tap is logged before the null check, so the log entry appears even when
                // nothing opens.
                Log.i("------", "点击了行驶证");
                if (jxcar == null) break;
                Intent intentcard = new Intent();
                intentcard.putExtra("sessionId", sessionId);
                intentcard.putExtra("carId", jxcar.getId());
                // The driving card screen gets the same session and car id extras as the insurance
                // screen.
                intentcard.setClass(CarFormActivity.this, DrivingCard.class);
                startActivity(intentcard);
                break;

            case R.id.usercardetail_save:
                checkAndSubmit();

                break;

            case R.id.usercardetail_tv_lincense:
            	// The province picker opens only while the car has a plate, that is while the
            	// no-plate switch is off.
            	if (!btn_isLicense.isChecked()) {
            		showPopup();
            	}
            	break;

            case R.id.usercardetail_tv_delete:
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the edited fields and validates the plate. It returns early with a toast on a bad
     * plate, or silently when jxcar is null and no new type was picked. Fields not set here are
     * sent as null.
     */
    private void checkAndSubmit() {
        String car_name = null;
        String car_logo = null;
        int isONcard = 0;
        int isDefaultCar = 0;
        String card = null;
        String fuel = null;
        String brand_id = null;
        // The model fields are filled only when no car is loaded or the shown name differs from
        // it. If the name still matches, name, logo and brand stay null. After a JXCarSort pick
        // with a new name, the picked values are used.
        if (jxcar == null || !tv_car_name.getText().toString().equals(jxcar.getType())) {
            // A type picked in JXCarSort takes precedence over the loaded data for name, logo and
            // brand.
            if (type != null) {
                car_name = type.getModels_name();
                car_logo = type.getBrand_logo();
                // Concatenating with "" turns the brand id into text for CarJson.setBrand.
                brand_id = type.getBrand_id()+"";
            } else {
                if (jxcar == null) {
                    return;
                }
                // Reached only when the name differs but no type was picked. The loaded values are
                // then sent again as they are.
                car_name = jxcar.getType();
                car_logo = jxcar.getLogo();
                brand_id = jxcar.getBrand()+"";
            }
        }

        // When the switch is checked the car counts as having no plate. In that case card stays
        // null and isONcard stays 0, so neither plate check runs.
        if (!btn_isLicense.isChecked()) {
            // The six-character check plus the one-character prefix gives the seven characters
            // that isCarnumberNO requires. The regex then checks the character classes.
            if (et_licensenum.getText().toString().trim().length() != 6) {
                // For example, "A1234" (five characters) or "A123456" (seven) fail here before the
                // regex runs.
                ToastAndLogUtil.toastMessage("车牌号格式错误");
                return;
            }
            // The prefix comes from tv_license, which holds a province from the popup grid or "特".
            // "特" is still a CJK character, so it passes the regex.
            card = tv_license.getText().toString() + et_licensenum.getText().toString().trim();
            // Six characters can still fail here, for example "a12345" with a lowercase letter, or
            // "1A2345" with a digit first.
            if (!isCarnumberNO(card)) {
                ToastAndLogUtil.toastMessage("车牌号格式错误");
                return;
            }
            // Marks that a valid plate is being sent. It stays 0 on the no-plate path.
            isONcard = 1;
        }

        // fuel is sent only when this test passes. Otherwise it stays null in the request.
        if (jxcar == null || !tv_gasline.getText().toString().trim().equals(jxcar.getFuel())) {
            // Example: a loaded fuel of "93#(京92#)" with the same label still shown gives null
            // here, while picking "98#" sends "98#".
            fuel = tv_gasline.getText().toString().trim();
        }
        // refreashView locks a default car's switch as checked, so a default car always sends 1.
        if(btn_isdefault.isChecked()){
            isDefaultCar = 1;
        }else{
            isDefaultCar = 0;
        }
        submit(car_name,car_logo,brand_id,isONcard,card,fuel,isDefaultCar);
    }


    /**
     * Accepts exactly seven characters: one CJK character (the province), one uppercase letter,
     * then five of A–Z, 0–9 or '_'. matches() must cover the whole string, so "京A12345" passes and
     * "京A123456" or "京a12345" fail. Null and empty input return false.
     */
    public static boolean isCarnumberNO(String carnumber) {
        String carnumRegex = "[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}";
        if (TextUtils.isEmpty(carnumber)) return false;
        else return carnumber.matches(carnumRegex);
    }

    /**
     * Sends one editScene request from the values that checkAndSubmit prepared. It does no checks
     * of its own.
     */
    private void submit(String car_name,String car_logo,String brand_id,int isONcard,String card,
                        String fuel,int isDefaultCar ){
        RequestParams params = new RequestParams(Urls.editScene);
        CarJson carjson = new CarJson();
        // Arguments that checkAndSubmit left null go into CarJson as null.
        carjson.setBrand(brand_id);
        carjson.setCard(card);
        carjson.setFuel(fuel);
        carjson.setIsOnCard(isONcard);
        carjson.setLogo(car_logo);
        carjson.setType(car_name);
        // The server receives the car as the string form of CarJson, together with the same
        // entityId and type "2" that getData() used to load it.
        params.putData("carJson",carjson.toString());
        params.putData("entityId",entityId);
        params.putData("type","2");
        // The default flag travels as its own parameter, "1" or "0", not inside carJson.
        params.putData("isDefault", "" + isDefaultCar);
        DataCenterManager.getDataCenter().getData(params, this, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                ToastAndLogUtil.toastMessage("修改成功");
                // Result code 101 tells the caller that the car was edited before this screen
                // closes.
                setResult(101);
                // finish runs only in the success callback. On error the screen stays open with
                // its edits.
                finish();
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    /**
     * Dialog rows appear in this order, and the listener's which argument is an index into this
     * array.
     */
    final String[] items = {"90#(京89#)","93#(京92#)", "97#(京95#)", "0#(柴油)","98#"};

    private void showgasDialog() {
        // Both the fuel and delete dialogs share this one field. Any dialog still showing is
        // dismissed before a new one replaces it.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(CarFormActivity.this)
                .setTitle("选择燃油标号")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The label text itself, such as "93#(京92#)", is what goes into tv_gasline
                        // and later into the fuel field.
                        tv_gasline.setText(items[which]);
                        dialog.dismiss();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Asks for confirmation. Only the positive button leads to deletecar.
     */
    void showDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(CarFormActivity.this).setMessage("您确定要删除？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request uses the loaded car's id, not entityId. On success
                        // the activity closes without setting a result.
                        deletecar();
                        // deletecar only starts the request, so the dialog closes before any
                        // response arrives.
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void deletecar() {
        // Without a loaded car there is no id to delete, so confirming does nothing.
        if (jxcar == null) {
            return;
        }
        RequestParams params = new RequestParams(Urls.cardelete);
        params.putData("id",jxcar.getId());
        DataCenterManager.getDataCenter().getData(params, this, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                // Posts the tag addOrDeleteCarScene with a plain Object payload, so only the tag
                // carries meaning to subscribers.
                RxBus.get().post("addOrDeleteCarScene", new Object());
                ToastAndLogUtil.toastMessage("删除成功");
                finish();
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });

    }

    /**
     * Builds the province picker. The chosen prefix goes into tv_license.
     */
    private void showPopup() {
        // Only one picker popup exists at a time. Reopening it dismisses the previous one first.
        if (window != null) {
            window.dismiss();
        }
        // Each opening inflates a fresh popup layout; only the grid adapter is reused.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popu_jxcarregister_lince, null);
        GridView gv = (GridView) view.findViewById(R.id.popu_jxcarregister_gv);
        TextView tv = (TextView) view.findViewById(R.id.jxcarregister_teshu_tv);
        View blank = view.findViewById(R.id.popu_jxcarregister_blank);
        // A new PopupWindow replaces the field each time, so the listeners below dismiss the
        // latest one.
        window = new PopupWindow();
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A background drawable is set so that the focusable popup can be dismissed by outside
        // touches and the back key.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The popup is anchored under the top line view and fills the rest of the screen. The
        // blank area dismisses it.
        window.showAsDropDown(top_line, 0, 0);// 设置layout在PopupWindow中显示的位置
        // The one adapter created with the activity serves every popup, since its data never
        // changes.
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list mirrors s, so position 0 gives "川" and the last position gives "藏".
                tv_license.setText(list.get(position));
                window.dismiss();
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // "特" is offered as a separate prefix outside the province grid.
                tv_license.setText("特");
                window.dismiss();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Returning to this screen, for example from the insurance or driving card pages, refreshes
     * only the OBD id of the loaded car and not the rest of the form.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        request();
    }

    /**
     * Re-queries a single car by its id. It is skipped when the first load has not finished yet.
     */
    private void request(){
        // car data not loaded yet
        if (jxcar == null) {
            return;
        }
        RequestParams params = new RequestParams(Urls.carqueryOne);
        // Queried by the loaded car's id, not by entityId.
        params.putData("id",jxcar.getId());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                // Parsed as JXCarUserCarOneJson, a different shape from the CarSceneJson used by
                // the first load.
                JXCarUserCarOneJson json = JsonApiManager.getJsonApi().parseObject(jsonData,JXCarUserCarOneJson.class);
                // Only the OBD id is copied into jxcar, and the view is not redrawn.
                jxcar.setObdId(json.getResult().getObdId()+"");
            }

            @Override
            public void onNetDataError(RequestResult result) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from JXCarSort (code 1) that carry extras are read. A failed cast is
        // swallowed, and a null type leaves the screen showing the old car.
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            try {
                // If the cast throws, type keeps whatever an earlier pick stored.
                type = (JXCarSortCJson.ResultBean) data.getSerializableExtra("type");
            } catch (Exception e) {

            }

            if (type != null) {
                // Changing the name makes it differ from jxcar's type, which is what lets
                // checkAndSubmit send the picked model.
                tv_car_name.setText(type.getModels_name());
                // The picked brand logo replaces the icon at once, before anything is saved.
                Glide.with(this).asBitmap().load(type.getBrand_logo()).into(iv_car_icon);
            }


        }
    }



    /**
     * Adapter for the province grid. It inflates a fresh cell for each position without reusing
     * convertView, which is fine for the fixed 31 entries.
     */
    class GvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Always 31, the size of s.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, which matches the index into list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflating with the parent but with attach set to false keeps the cell layout's
            // params without adding the cell twice.
            View view = LayoutInflater.from(CarFormActivity.this).inflate(R.layout.item_province, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.item_province_tv);
            tv.setText(list.get(position));
            return view;
        }

    }

}
