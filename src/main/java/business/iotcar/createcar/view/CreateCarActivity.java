/*
 * Collects a car's plate, model and fuel grade for the device named in the launching intent,
 * checks them, and posts them to the scene-creation endpoint. onCreate reads deviceType and
 * deviceId, binds the views, fills the province list and wires the listeners. onClick then sends
 * each tap to the submit check, the JXCarSort model picker (answered in onActivityResult), the
 * fuel dialog or the province popup. The values gathered across these steps live in fields: the
 * plate prefix in tv_card_city's text, the model in type and the fuel index in oil. On success it
 * posts two RxBus events and clears the stack back to MainActivity.
 */
package business.iotcar.createcar.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import base1.JXCarSortCJson;

import basicmodule.mainui.view.MainActivity;

import business.iotcar.carsort.view.JXCarSort;

import com.alanapi.switchbutton.SwitchButton;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so it can be opened by the path string instead of by
 * class.
 */
@Route(path = "/app/create/car")
public class CreateCarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Registers a car for the device given in the intent extras, with plate, model from JXCarSort
     * and fuel grade, then returns to MainActivity.
     */
    private View view_line;
    private TextView tv_skip;
    private LinearLayout layout_card;
    private SwitchButton swBtn;
    private TextView tv_card_city;
    private TextView tv_card_num;
    private LinearLayout layout_brand;
    private ImageView iv_car_brand;
    private TextView tv_car_brand;
    private Button btn;
    private LinearLayout layout_gasline;
    private TextView tv_gasline;
    private String code = "";
    private List<String> list = new ArrayList<>();
    /**
     * Province prefixes offered in the plate popup; setData copies them into list, which GvAdapter
     * shows.
     */
    String[] provinces = {"川", "鄂", "赣", "桂", "贵", "甘", "沪", "黑", "京", "津", "冀", "晋", "吉", "苏", "辽", "鲁", "蒙", "闽", "宁", "琼", "青", "陕", "皖", "湘", "新", "渝", "豫", "粤", "云", "浙", "藏"};
    /**
     * A single adapter instance is reused by every popup that is opened, so each grid draws the
     * same list.
     */
    GvAdapter adapter = new GvAdapter();
    private EditText et_licenceNum;
    /**
     * Defaults to 0 when the intent has no deviceType extra. request sends it as a string.
     */
    int deviceType;
    /**
     * Set only in onActivityResult from the JXCarSort pick. It stays null until a model is chosen,
     * which keeps checkandRegister from submitting.
     */
    JXCarSortCJson.ResultBean type;
    /**
     * Kept so that showDialog can dismiss the previous dialog before it builds a new one.
     */
    AlertDialog dialog;
    /**
     * Index into items; -1 means no fuel grade is chosen yet and blocks submit.
     */
    private int oil = -1;
    /**
     * The chosen entry's text is what gets sent as the fuel value, so changing an entry changes
     * the data submitted.
     */
    final String[] items = new String[]{"90#(京89#)", "93#(京92#)", "97#(京95#)", "0#(柴油)", "98#"};
    /**
     * Kept so that showPopup can dismiss the previous popup before it opens another.
     */
    PopupWindow window;
    /**
     * Anchor for the province popup, which drops down directly below it.
     */
    private View top_line;
    /**
     * Null when the intent has no deviceId extra. It is passed to request unchanged.
     */
    String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initId, because every findViewById there searches it.
        setContentView(R.layout.activity_jxcarregister);
        /**
         * deviceType 表示设备类型
         */
        deviceType = getIntent().getIntExtra("deviceType", 0);
        deviceId = getIntent().getStringExtra("deviceId");
        // Order matters: setviewClickEvent attaches listeners to the views that initId looks up,
        // so calling it first would dereference null fields.
        initId();
        setData();
        setviewClickEvent();


    }

    /**
     * Appends all 31 provinces in array order. list is never cleared, so a second call would
     * duplicate every entry in the grid.
     */
    private void setData() {
        for (int i = 0; i < provinces.length; i++) {
            list.add(provinces[i]);
        }
    }


    private void initId() {
        view_line = findViewById(R.id.layout_card_line);
        layout_card = (LinearLayout) findViewById(R.id.layout_card);
        btn = (Button) findViewById(R.id.jxcarregister_btn);
        tv_skip = (TextView) findViewById(R.id.jxcarregister_skip);
        swBtn = (SwitchButton) findViewById(R.id.jxcarregister_btn_isnocard);
        tv_card_city = (TextView) findViewById(R.id.jxcarregister_tv_license);
        tv_card_num = (TextView) findViewById(R.id.jxcarregister_tv_licensenum);
        layout_brand = (LinearLayout) findViewById(R.id.jxcarregister_layout_carbrand);
        layout_gasline = (LinearLayout) findViewById(R.id.jxcarregister_layout_gasoline);
        iv_car_brand = (ImageView) findViewById(R.id.jxcarregister_iv_carbrand);
        tv_car_brand = (TextView) findViewById(R.id.jxcarregister_tv_carbrand);
        tv_gasline = (TextView) findViewById(R.id.jxcarregister_tv_gasoline);
        top_line = findViewById(R.id.jxcarregister_topline);
        // Looks up the same view id as tv_card_num. This EditText is the field that the checks and
        // request read for the plate number.
        et_licenceNum = (EditText) findViewById(R.id.jxcarregister_tv_licensenum);

    }

    /**
     * Overrides BaseActivity's click hook by simply closing the screen.
     */
    @Override
    public void click(View v) {
        finish();
    }

    private void setviewClickEvent() {
        btn.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
        tv_card_city.setOnClickListener(this);
        layout_brand.setOnClickListener(this);
        layout_gasline.setOnClickListener(this);
        swBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the plate row is hidden and the plate field is disabled, and
                // checkandRegister skips plate checks.
                if (isChecked) {
                    layout_card.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    et_licenceNum.setEnabled(false);
                } else {
                    layout_card.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    et_licenceNum.setEnabled(true);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jxcarregister_btn:
                checkandRegister();
                break;
            case R.id.jxcarregister_layout_carbrand:
                Intent intent = new Intent();
                intent.setClass(this, JXCarSort.class);
                // Request code 1 must match the case handled in onActivityResult.
                startActivityForResult(intent,1);
                break;

            case R.id.jxcarregister_layout_gasoline:
                showDialog();
                break;
            case R.id.jxcarregister_tv_license:
                // The province picker only opens while a plate is in use.
                if(!swBtn.isChecked()){
                    showPopup();
                }
                break;
        }
    }

    /**
     * Accepts exactly six characters: an uppercase letter, then five of uppercase letters, digits
     * or underscore. "A12345" passes; "a12345" and "A1234" fail.
     */
    public static boolean isCarnumberNO(final String carnumber) {
        final String carnumRegex = "[A-Z]{1}[A-Z_0-9]{5}";
        // A null or empty string fails here, before the regex, so String.matches is never called
        // on null.
        if (TextUtils.isEmpty(carnumber)) return false;
        else return carnumber.matches(carnumRegex);
    }

    /**
     * Plate checks run only when the switch is off; type and oil are always required. Shows one
     * message and stops at the first failure.
     */
    private void checkandRegister() {
        if (!swBtn.isChecked()) {
            if (et_licenceNum.getText().toString().trim() == null) {
                ToastAndLogUtil.toastMessage("请输入车牌号码");
                return;
            }
            if (et_licenceNum.getText().toString().trim().equals("")) {
                ToastAndLogUtil.toastMessage("请输入车牌号码");
                return;
            }
            // A number shorter than six characters gets the same format message as a pattern
            // mismatch. Longer input passes this check and then fails in isCarnumberNO, whose
            // regex needs exactly six characters.
            if (et_licenceNum.getText().toString().trim().length() < 6) {
                ToastAndLogUtil.toastMessage("车牌号格式错误");
                return;
            }
            if (!isCarnumberNO(et_licenceNum.getText().toString().trim())) {
                ToastAndLogUtil.toastMessage("车牌号格式错误");
                return;
            }
        }

        if (type == null) {
            ToastAndLogUtil.toastMessage("请选择车辆类型");
            return;
        }
        if (oil == -1) {
            ToastAndLogUtil.toastMessage("请选择燃油标号");
            return;
        }

        submit();
    }

    private void submit() {
        request();
    }

    private void showDialog() {
        // Dismissing the old dialog stops two pickers from stacking when the fuel row is tapped
        // twice.
        if (dialog != null) {
            dialog.dismiss();
        }

        new AlertDialog.Builder(this);
        // Replaces any earlier dialog so oil always reflects the last item tapped.
        dialog = new AlertDialog.Builder(this).setTitle("选择燃油标号")
                .setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items, so tapping "0#(柴油)" shows that label and
                        // stores oil = 3.
                        tv_gasline.setText(items[which]);
                        oil = which;
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        dialog.show();
    }

    private void showPopup() {
        // A popup that is already showing is closed before a fresh one is built from a new
        // inflation.
        if (window != null)
            window.dismiss();
        // Inflated with a null parent, so the popup takes its size from the MATCH_PARENT width and
        // height set below.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_jxcarregister_lince, null);
        GridView gv = (GridView) view.findViewById(R.id.popu_jxcarregister_gv);
        TextView tv = (TextView) view.findViewById(R.id.jxcarregister_teshu_tv);
        View blank = view.findViewById(R.id.popu_jxcarregister_blank);

        window = new PopupWindow();
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Shown below top_line with no offset. Because its height is MATCH_PARENT, it covers the
        // screen under that line.
        window.showAsDropDown(top_line, 0, 0);
        // The adapter and listeners are attached after the popup is shown, and the grid fills in
        // once the adapter is set.
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list, the same list GvAdapter draws, so the tapped cell and the
                // text set here match.
                tv_card_city.setText(list.get(position));
                window.dismiss();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a special prefix that is not in the province grid.
                tv_card_city.setText("特");
                window.dismiss();
            }
        });
        // Tapping the blank area only closes the popup and leaves the current prefix unchanged.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastAndLogUtil.tagMessage("","time");
        // Only request code 1, which comes from the model row, is handled. Any other code is
        // ignored.
        switch (requestCode){
            case 1:
                try {
                    // A cancelled pick may return no intent; the exception is swallowed and type
                    // keeps its previous value.
                    type = (JXCarSortCJson.ResultBean) data.getSerializableExtra("type");
                }catch (Exception e){}
                // Also runs when nothing new arrived, in which case it redraws the earlier pick if
                // there is one.
                if(type!=null) {
                    tv_car_brand.setText(type.getModels_name());
                    // Glide loads the brand logo URL asynchronously as a bitmap into the brand
                    // icon.
                    Glide.with(this).asBitmap().load(type.getBrand_logo()).into(iv_car_brand);
                }
                break;
        }
    }

    /**
     * Feeds list to the province grid. Item ids are just the positions.
     */
    class GvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view on every call, so convertView is never reused.
            View view = LayoutInflater.from(CreateCarActivity.this).inflate(R.layout.item_province, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.item_province_tv);
            tv.setText(list.get(position));
            return view;
        }
    }
    /**
     * Only called after checkandRegister, so type is non-null and oil is between 0 and 4 here.
     */
    private void request() {
        CarJson json = new CarJson();
        json.setIsOnCard(1);
        // Plate is the province prefix text followed by the trimmed number; for 京 and "A12345" it
        // sends "京A12345".
        json.setCard(tv_card_city.getText()+et_licenceNum.getText().toString().trim());
        json.setLogo(type.getBrand_logo());
        json.setBrand(type.getManufacturer());
        json.setType(type.getModels_name());
        json.setFuel(items[oil]);
     RequestParams params = new RequestParams(Urls.createScence);
        params.putData("type", "2");
        params.putData("deviceId", deviceId);
        params.putData("deviceType",""+deviceType);
        // All car fields travel as a single string produced by CarJson.toString, not as separate
        // parameters.
        params.putData("carJson", json.toString());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String jsonData, RequestResult result) {
                // Both posts use an empty Object as payload, so subscribers can only react to the
                // tag itself.
                RxBus.get().post("createCarScene", new Object());
                RxBus.get().post("addOrDeleteCarScene", new Object());
                ToastAndLogUtil.toastMessage("添加成功");
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // instead of stacking a new one on top.
                startActivity(new Intent(CreateCarActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void onNetDataError(RequestResult result) {

            }
        });
    }

}
