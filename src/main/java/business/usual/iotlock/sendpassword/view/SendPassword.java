/*
 * Lets the user request a lock keyboard password of one of four kinds, chosen by tabs 1 to 4
 * (permanent, time-limited, recurring, single-use), then send it as a WeChat text share or an SMS.
 * Switching tabs through setitem resets the form, prefills the time texts and sets
 * keyboardPwdType, which createPassword later posts with the session id and lock id.
 * createPassword validates the shown start and end texts per tab and displays the password the
 * server returns. sendMessage refuses to run until that password is on screen, so a successful
 * createPassword must come first.
 */
package business.usual.iotlock.sendpassword.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.Config;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bigkoo.pickerview.TimePickerView;
import com.coorchice.library.SuperTextView;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.orhanobut.logger.Logger;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.CalendarUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_iotlock_sendpassword)
public class SendPassword extends BaseActivity implements View.OnClickListener
{
    /**
     * 键盘密码类型 1：单次 2：永久 3：限时 5：周末 6：每天 7：工作日 8：周一
     * 9：周二 10：周三 11:周四  12:周五 13:周六 14:周日
     */
    private String keyboardPwdType = "2";

    /**
     * Labels shown by the recurring picker, filled in setData; row 1 ("每日") is the row the picker
     * preselects.
     */
    private List<String> list_time = new ArrayList<>();
    /**
     * Type codes looked up by picker row when a recurring label is chosen; createPassword later
     * recomputes the type from the shown label through setkeytype.
     */
    private String[] keyStyle = {"6", "7", "5", "8", "9", "10", "11", "12", "13", "14"};

    /**
     * Holds the password from the last successful response.
     */
    private String keyboardPwd = null;

    /**
     * Selected tab, 1 to 4; it drives validation in createPassword, the message text in
     * sendMessage and the tips in showInfoDialog.
     */
    private int currentItem = 1;
    private DataPickerDialog chooseDialog;
    @ViewInject(R.id.iot_sendpassword_view_line_1)
    View item_line_1;
    @ViewInject(R.id.iot_sendpassword_view_line_2)
    View item_line_2;
    @ViewInject(R.id.iot_sendpassword_view_line_3)
    View item_line_3;
    @ViewInject(R.id.iot_sendpassword_view_line_4)
    View item_line_4;
    @ViewInject(R.id.iot_sendpassword_menu_item_1)
    TextView item_1;
    @ViewInject(R.id.iot_sendpassword_menu_item_2)
    TextView item_2;
    @ViewInject(R.id.iot_sendpassword_menu_item_3)
    TextView item_3;
    @ViewInject(R.id.iot_sendpassword_menu_item_4)
    TextView item_4;
    @ViewInject(R.id.sendpassword_what)
    TextView tv_what;
    @ViewInject(R.id.sendpassword_tv_recyle)
    TextView tv_recyle;
    @ViewInject(R.id.sendpassword_layout_recyle)
    LinearLayout iot_sendpassword_layout_recyle;

    @ViewInject(R.id.sendpassword_layout_endtime)
    LinearLayout iot_sendpassword_layout_endTime;
    @ViewInject(R.id.sendpassword_layout_starttime)
    LinearLayout iot_sendpassword_layout_startTime;


    @ViewInject(R.id.sendpassword_tv_starttime)
    TextView tv_startTime;
    @ViewInject(R.id.sendpassword_tv_endtime)
    TextView tv_endTime;
    @ViewInject(R.id.sendpassword_tv_password)
    TextView tv_password;
    /**
     * Millisecond timestamps as strings, written by the time pickers and reset to null by
     * setbackInfo on every tab change.
     */
    private String startTime = null;
    private String endTime = null;
    @ViewInject(R.id.sendpassword_creatpassword)
    SuperTextView tv_creatPassWord;
    @ViewInject(R.id.sendpassword_wechart)
    LinearLayout layout_wechart;
    @ViewInject(R.id.sendpassword_message)
    LinearLayout layout_message;
    private TimePickerView timePickerView;
    /**
     * True only on tab 3, where the pickers choose just hour and minute and createPassword adds a
     * date prefix from CalendarUtil.getRecyle.
     */
    private boolean hourOnly;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Config.key must already be set when this screen opens; calling toString on a null key
        // would throw.
        Logger.i("config", Config.key.toString());
        // setData selects tab 1 before the listeners are attached, so the form is prefilled
        // without any click.
        setData();
        addUIListener();

    }

    private void setData()
    {
        setitem(1);
        list_time.add("周末");
        list_time.add("每日");
        list_time.add("工作日");
        list_time.add("周一");
        list_time.add("周二");
        list_time.add("周三");
        list_time.add("周四");
        list_time.add("周五");
        list_time.add("周六");
        list_time.add("周日");

    }

    private void addUIListener()
    {
        // Every clickable view routes to onClick in this activity, which dispatches on the view
        // id.
        tv_what.setOnClickListener(this);
        item_1.setOnClickListener(this);
        item_2.setOnClickListener(this);
        item_3.setOnClickListener(this);
        item_4.setOnClickListener(this);

        iot_sendpassword_layout_recyle.setOnClickListener(this);
        iot_sendpassword_layout_startTime.setOnClickListener(this);
        iot_sendpassword_layout_endTime.setOnClickListener(this);

        tv_creatPassWord.setOnClickListener(this);
        layout_wechart.setOnClickListener(this);
        layout_message.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        {

            case R.id.iot_sendpassword_menu_item_1:
                setitem(1);
                break;
            case R.id.iot_sendpassword_menu_item_2:
                setitem(2);
                break;
            case R.id.iot_sendpassword_menu_item_3:
                setitem(3);
                break;
            case R.id.iot_sendpassword_menu_item_4:
                setitem(4);
                break;
            case R.id.sendpassword_what:
                showInfoDialog(currentItem);
                break;
            case R.id.sendpassword_layout_recyle:
                // Recurring picker: preselects row 1 and, on a choice, stores the row for
                // CalendarUtil.getRecyle, shows the label and takes the type code from keyStyle by
                // that row.
                chooseDialog = new DataPickerDialog.Builder(this)
                        .setData(list_time)
                        .setSelection(1)
                        .setTitle("取消")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener()
                        {
                            @Override
                            public void onDataSelected(String result, int pickrow)
                            {
                                SendPassword.this.pickrow = pickrow;
                                tv_recyle.setText(result);
                                keyboardPwdType = keyStyle[pickrow];
                            }

                            @Override
                            public void onCancel()
                            {

                            }
                        })
                        .create();
                chooseDialog.show();
                break;
            case R.id.sendpassword_layout_starttime:
                if (hourOnly)
                {
                    // Hour-minute mode for tab 3: only hour and minute are kept, and they are
                    // moved onto today's date with the current seconds and milliseconds, so
                    // picking 8:05 shows "08:05".
                    timePickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
                    timePickerView.setCyclic(true);
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener()
                    {
                        @Override
                        public void onTimeSelect(Date date) throws ParseException
                        {
                            int hours = date.getHours();
                            int minutes = date.getMinutes();
                            tv_startTime.setText(String.format("%02d:%02d", hours, minutes));
                            Date date1 = new Date();
                            date1.setHours(hours);
                            date1.setMinutes(minutes);
                            startTime = date1.getTime() + "";
                        }
                    });
                } else
                {
                    // Full date-time mode. The start picker and the end picker below both allow
                    // 2017 to three years after the current one.
                    timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
                    timePickerView.setCyclic(false);
                    timePickerView.setRange(2017, Calendar.getInstance().get(Calendar.YEAR) + 3);
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener()
                    {
                        @Override
                        public void onTimeSelect(Date date) throws ParseException
                        {
                            startTime = date.getTime() + "";
                            tv_startTime.setText(getTime(date, "yyyy-MM-dd HH:mm"));
                        }
                    });
                }
                // Each opening starts at the current moment, not at the value picked before.
                timePickerView.setTime(new Date());
                timePickerView.setCancelable(true);
                timePickerView.show();
                break;
            case R.id.sendpassword_layout_endtime:
                if (hourOnly)
                {
                    // Mirrors the start picker, writing to tv_endTime and endTime instead.
                    timePickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
                    timePickerView.setCyclic(true);
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener()
                    {
                        @Override
                        public void onTimeSelect(Date date) throws ParseException
                        {
                            int hours = date.getHours();
                            int minutes = date.getMinutes();
                            tv_endTime.setText(String.format("%02d:%02d", hours, minutes));
                            Date date1 = new Date();
                            date1.setHours(hours);
                            date1.setMinutes(minutes);
                            endTime = date1.getTime() + "";
                        }
                    });
                } else
                {
                    timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
                    timePickerView.setCyclic(false);
                    timePickerView.setRange(2017, Calendar.getInstance().get(Calendar.YEAR) + 3);
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener()
                    {
                        @Override
                        public void onTimeSelect(Date date) throws ParseException
                        {
                            endTime = date.getTime() + "";
                            tv_endTime.setText(getTime(date, "yyyy-MM-dd HH:mm"));
                        }
                    });
                }
                timePickerView.setTime(new Date());
                timePickerView.setCancelable(true);
                timePickerView.show();
                break;
            case R.id.sendpassword_creatpassword:
                createPassword();
                break;
            case R.id.sendpassword_wechart:
                sendMessage(0);
                break;
            case R.id.sendpassword_message:
                sendMessage(1);
                break;
            default:
                break;
        }
    }

    private void createPassword()
    {
        // Checks run on the displayed text, which setbackInfo prefills whenever the tab changes.
        String startStr = tv_startTime.getText().toString();
        String endStr = tv_endTime.getText().toString();
        if ("".equals(startStr))
        {
            ToastAndLogUtil.toastMessage("请选择生效时间");
            return;
        }
        if (currentItem == 1 || currentItem == 4)
        {
            // The start may lie at most one hour in the past: with now at 10:00, a start of 08:30
            // gives 09:30, which is earlier and refused, while 09:15 gives 10:15 and passes.
            if (JXDateUtil.getdaytime4(startStr) + 3600000L < System.currentTimeMillis())
            {
                ToastAndLogUtil.toastMessage("请选择有效的生效时间");
                return;
            }
        } else
        {
            if ("".equals(endStr))
            {
                ToastAndLogUtil.toastMessage("请选择到期时间");
                return;
            } else
            {
                // Only tab 3 reaches this branch, and it has no one-hour check on the start.
                if (hourOnly)
                {
                    // The type is recomputed from the shown label, so the label decides
                    // keyboardPwdType here.
                    setkeytype();
                    // Start and end get the same date prefix, computed from the picked row and
                    // from today's date joined with the end time; start must then fall strictly
                    // before end on that date, so 18:00 to 09:00 is refused.
                    String recyle = CalendarUtil.getRecyle(pickrow, JXDateUtil.getFormatedDateTime4(System.currentTimeMillis()) + " " + endStr);
                    startStr = recyle + " " + startStr;
                    endStr = recyle + " " + endStr;
                    Logger.i("startTime", startStr);
                    Logger.i("endTime", endStr);
                    if (JXDateUtil.getdaytime4(startStr) >= JXDateUtil.getdaytime4(endStr))
                    {
                        ToastAndLogUtil.toastMessage("生效时间必须小于到期时间");
                        return;
                    }
                } else
                {
                    // Time-limited passwords use the same one-hour grace as tabs 1 and 4 and also
                    // need the start strictly before the end.
                    if (JXDateUtil.getdaytime4(startStr) + 3600000L < System.currentTimeMillis())
                    {
                        ToastAndLogUtil.toastMessage("请选择有效的生效时间");
                        return;
                    }
                    if (JXDateUtil.getdaytime4(startStr) >= JXDateUtil.getdaytime4(endStr))
                    {
                        ToastAndLogUtil.toastMessage("生效时间必须小于到期时间");
                        return;
                    }

                }
            }
        }

        // An empty session id stops the request before any progress dialog appears.
        String sessinId = UserData.getSessinId();
        if ("".equals(sessinId))
        {
            ToastAndLogUtil.toastMessage("sessionId为空");
            return;
        }
        RequestParams params = new RequestParams();
        params.setUrl(Urls.sendKeyboardPwd);
        params.putData("sessionId", sessinId);
        // The lock id comes from the shared Config.key, the same object logged in onCreate.
        params.putData("lockId", Config.key.getLockId() + "");
        params.putData("keyboardPwdVersion", "4");
        params.putData("keyboardPwdType", keyboardPwdType);
        // On tabs 1 and 4 setbackInfo clears the end text and setitem hides its row, so endDate is
        // left out of the request.
        if (!"".equals(endStr))
        {
            params.putData("endDate", JXDateUtil.getdaytime4(endStr) + "");
        }
        if (!"".equals(startStr))
        {
            // Both dates go out as epoch milliseconds parsed by JXDateUtil.getdaytime4; on tab 3
            // they include the date prefix added above.
            params.putData("startDate", JXDateUtil.getdaytime4(startStr) + "");
        }
        params.putData("date", System.currentTimeMillis() + "");
        // The dialog is hidden in both callbacks, so success and error each close it.
        DialogUtils.showProgrssDialog(this);
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>()
        {
            @Override
            public void onNetDataSuccess(String result, RequestResult resultObj)
            {
                DialogUtils.hideProgressDialog();
                try
                {
                    // Without a "result" object the shown password stays as it was; with one but
                    // no "keyboardPwd" key, optString yields "" and the display is cleared.
                    JSONObject object = new JSONObject(result).optJSONObject("result");
                    if (object != null)
                    {
                        keyboardPwd = object.optString("keyboardPwd");
                        tv_password.setText(keyboardPwd);
                    }
                } catch (Exception e)
                {
                }
            }

            @Override
            public void onNetDataError(RequestResult result)
            {
                DialogUtils.hideProgressDialog();
            }
        });

    }


    /**
     * Shares the text as a plain-text item through ShareSDK's WeChat platform; the listener
     * callbacks are empty, so success, failure and cancellation are not reported to the user.
     */
    private void SharePassword(Context context, String descripte)
    {


        Platform.ShareParams sp = new Platform.ShareParams();
        // Concatenating with "" turns a null description into the text "null".
        sp.setText("" + descripte);
        sp.setShareType(Platform.SHARE_TEXT);
        Platform wechatMoments = ShareSDK.getPlatform(Wechat.NAME);
        wechatMoments.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {

            }

            @Override
            public void onCancel(Platform platform, int i)
            {

            }
        });
        wechatMoments.share(sp);

    }

    public void  sendMessage(int index){
        // Returns at once when JXButtonUtils.isFastClick reports a repeated tap.
        if (JXButtonUtils.isFastClick()){
            return;
        }
        String message = null;
        // Reads the password from the screen; a tab change clears it, so the password must be
        // generated again after switching.
        String password = tv_password.getText().toString().trim();
        if ("".equals(password))
        {
            ToastAndLogUtil.toastMessage("请先生成密码");
            return;
        } else
        {
            // setitem is only called with 1 to 4, so one of these cases always sets the message.
            switch (currentItem)
            {
                case 1:
                    message = "你的永久开锁密码为：" + password + "，生效时间" + tv_startTime.getText().toString() + "，请妥善保管好密码信息";
                    break;
                case 2:
                    message ="你的限时开锁密码为：" + password + "，生效时间" + tv_startTime.getText().toString() + "，到期时间"
                            + tv_endTime.getText().toString() + "，请妥善保管好密码信息";
                    break;
                case 3:
                    message = "你的循环开锁密码为：" + password + "，" + tv_recyle.getText().toString() + "，生效时间"
                            + tv_startTime.getText().toString() + "，到期时间" + tv_endTime.getText().toString() + "，请妥善保管好密码信息";
                    break;
                case 4:
                    message = "你的单次开锁密码为：" + password + "，生效时间" + tv_startTime.getText().toString() + "，6个小时内有效，请妥善保管好密码信息";
                    break;
                default:
                    break;
            }
            // Index 0 shares through WeChat; any other value opens the SMS composer with the
            // message in the "sms_body" extra.
            if (index == 0){
                SharePassword(this, message);
            }else{
                Intent intent;
                intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("sms_body", message);
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);

            }
        }
    }

    /**
     * Shows the usage rule for the given tab in a dialog titled "提示"; any value outside 1 to 4
     * leaves the tip null.
     */
    private void showInfoDialog(int currentItem)
    {
        String tips = null;
        switch (currentItem)
        {
            case 1:
                tips = "永久生效，密码在生效时间后24小时内至少要使用一次，否则将失效";
                break;
            case 2:
                tips = "限时使用，只能在限定时间内使用，密码在生效时间后24小时内至少要使用一次，否则将失效";
                break;
            case 3:
                tips = "循环使用，在循环范围内可重复使用，密码在生效时间后24小时内至少要使用一次，否则将失效";
                break;
            case 4:
                tips = "单次使用，在密码生效后6小时内有效";
                break;
        }
        ToastAndLogUtil.showDialog3(this, tips, "提示");
    }


    private void setitem(int item)
    {
        // setUIData runs first, so the form is reset and the type set before currentItem changes.
        setUIData(item);
        currentItem = item;
        // All tabs and underlines are put back to the inactive colours, then the chosen one alone
        // gets the highlight colour.
        item_1.setTextColor(Color.parseColor("#aaaaaa"));
        item_2.setTextColor(Color.parseColor("#aaaaaa"));
        item_3.setTextColor(Color.parseColor("#aaaaaa"));
        item_4.setTextColor(Color.parseColor("#aaaaaa"));
        item_line_1.setBackgroundColor(Color.parseColor("#ffffff"));
        item_line_2.setBackgroundColor(Color.parseColor("#ffffff"));
        item_line_3.setBackgroundColor(Color.parseColor("#ffffff"));
        item_line_4.setBackgroundColor(Color.parseColor("#ffffff"));

        // Both optional rows are shown first and then hidden per tab: tabs 1 and 4 hide the cycle
        // and end rows, tab 2 hides only the cycle row, tab 3 keeps both.
        iot_sendpassword_layout_recyle.setVisibility(View.VISIBLE);
        iot_sendpassword_layout_endTime.setVisibility(View.VISIBLE);
        switch (item)
        {
            case 1:
                iot_sendpassword_layout_recyle.setVisibility(View.GONE);
                iot_sendpassword_layout_endTime.setVisibility(View.GONE);
                item_1.setTextColor(Color.parseColor("#6182f5"));
                item_line_1.setBackgroundColor(Color.parseColor("#6182f5"));
                tv_what.setText("什么是永久密码？");
                break;
            case 2:
                iot_sendpassword_layout_recyle.setVisibility(View.GONE);
                item_2.setTextColor(Color.parseColor("#6182f5"));
                item_line_2.setBackgroundColor(Color.parseColor("#6182f5"));
                tv_what.setText("什么是限时密码？");
                break;
            case 3:

                item_3.setTextColor(Color.parseColor("#6182f5"));
                item_line_3.setBackgroundColor(Color.parseColor("#6182f5"));
                tv_what.setText("什么是循环密码？");
                break;
            case 4:
                iot_sendpassword_layout_recyle.setVisibility(View.GONE);
                iot_sendpassword_layout_endTime.setVisibility(View.GONE);
                item_4.setTextColor(Color.parseColor("#6182f5"));
                item_line_4.setBackgroundColor(Color.parseColor("#6182f5"));
                tv_what.setText("什么是单次密码？");
                break;
        }
    }

    private void setUIData(int item)
    {
        // setbackInfo clears the password as well, so this line and that call both leave it empty.
        tv_password.setText("");
        setbackInfo(item);
        // Reset here so that only the tab 3 case leaves hour-only picking on.
        hourOnly = false;
        switch (item)
        {
            case 1:
                //永久
                keyboardPwdType = "2";
                break;
            case 2:
                //限时
                keyboardPwdType = "3";
                break;
            case 3:
                //循环
                hourOnly = true;
                // setbackInfo has just set the label to "每日", so this yields type "6"; calling it
                // earlier would read the previous tab's label.
                setkeytype();

                break;
            case 4:
                //单次
                keyboardPwdType = "1";
                break;
        }
    }

    /**
     * 5：周末 6：每天 7：工作日 8：周一 9：周二 10：周三 11 周四
     * 12 周五 13周六 14 周日
     */
    private void setkeytype()
    {
        // The trimmed label is compared with each name; at most one can match, and text matching
        // none leaves keyboardPwdType unchanged.
        String recyleText = tv_recyle.getText().toString().trim();
        if ("每日".equals(recyleText))
        {
            keyboardPwdType = "6";
        }
        if ("周末".equals(recyleText))
        {
            keyboardPwdType = "5";
        }
        if ("工作日".equals(recyleText))
        {
            keyboardPwdType = "7";
        }
        if ("周一".equals(recyleText))
        {
            keyboardPwdType = "8";
        }
        if ("周二".equals(recyleText))
        {
            keyboardPwdType = "9";
        }
        if ("周三".equals(recyleText))
        {
            keyboardPwdType = "10";
        }
        if ("周四".equals(recyleText))
        {
            keyboardPwdType = "11";
        }
        if ("周五".equals(recyleText))
        {
            keyboardPwdType = "12";
        }
        if ("周六".equals(recyleText))
        {
            keyboardPwdType = "13";
        }
        if ("周日".equals(recyleText))
        {
            keyboardPwdType = "14";
        }
    }

    /**
     * Row chosen in the recurring picker and passed to CalendarUtil.getRecyle; 1 is the row of
     * "每日", the label setbackInfo gives tab 3.
     */
    int pickrow = 1;

    @Override
    public void click(View v)
    {
        // Ends this activity whichever view is passed.
        finish();
    }

    private void setbackInfo(int currentItem)
    {
        // Every tab change wipes the password, both time texts and both timestamps before the
        // tab's defaults are written.
        tv_password.setText("");
        tv_startTime.setText("");
        tv_endTime.setText("");
        startTime = null;
        endTime = null;
        switch (currentItem)
        {
            case 1:
                // Tabs 1 and 4 prefill only the start, with the current time.
                tv_startTime.setText(JXDateUtil.getFormatedDateTime8(System.currentTimeMillis()));
                break;
            case 2:
                tv_startTime.setText(JXDateUtil.getFormatedDateTime8(System.currentTimeMillis()));
                // Tab 2 defaults the end to one hour later: 60 * 60 * 1000 = 3,600,000 ms.
                tv_endTime.setText(JXDateUtil.getFormatedDateTime8(System.currentTimeMillis() + 60 * 60 * 1000));
                break;
            case 3:
                // Tab 3 uses getFormatedDateTime9 rather than 8, since createPassword later
                // prepends a date to these texts.
                tv_startTime.setText(JXDateUtil.getFormatedDateTime9(System.currentTimeMillis()));
                tv_endTime.setText(JXDateUtil.getFormatedDateTime9(System.currentTimeMillis() + 60 * 60 * 1000));
                tv_recyle.setText("每日");
                // Keeps the stored picker row in step with the "每日" label just shown.
                pickrow = 1;
                break;
            case 4:
                tv_startTime.setText(JXDateUtil.getFormatedDateTime8(System.currentTimeMillis()));
                break;
        }
    }

    public String getTime(Date date, String format)
    {
        // A new formatter is built per call, using the default locale and time zone.
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(date);
    }


}
