/*
 * Shows the name, ID number, validity dates and two card photos passed in from the previous step,
 * lets the user correct the validity dates with a date picker, and submits everything for a check.
 * onCreate fills the views from intent extras and loads the front and back images from files. The
 * two date views open pickers built by initDatePicker, which reads the current text back to
 * preselect a date. confirm validates the name and number locally, posts them with the dates and
 * the borrowerId from the intent, and on code 0 opens IdentityInfoResultActivity; recheck
 * broadcasts a reset event and closes the screen.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.utils.CustomToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.bean.IdeInfoCheckResponse;
import com.ixlerix.eid.bean.MessageEvent;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.utils.ActivityManagerUtils;
import com.ixlerix.eid.utils.FileUtils;
import com.ixlerix.eid.utils.RegexUtils;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.ixlerix.eid.utils.okgo.JsonCallback;
import com.ixlerix.eid.utils.okgo.LzyResponse;
import com.ixlerix.eid.view.identitykeyboard.IdentityCardView;

import java.io.File;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class IdeGatStep2Activity extends BaseActivity {

    @BindView(R.id.et_name_act_ide_gat_step2)
    TextView etName;
    @BindView(R.id.tv_identity_act_ide_gat_step2)
    TextView tvIdentity;
    @BindView(R.id.tv_time_start_act_ide_gat_step2)
    TextView tvTimeStart;
    @BindView(R.id.iv1_act_ide_gat_step2)
    ImageView iv1;
    @BindView(R.id.iv2_act_ide_gat_step2)
    ImageView iv2;
    @BindView(R.id.bt_confirm_act_ide_gat_step2)
    Button btConfirm;
    @BindView(R.id.customKeyboard)
    IdentityCardView customKeyboard;
    @BindView(R.id.tv_time_end_act_ide_gat_step2)
    TextView tvTimeEnd;

    /**
     * Placeholder shown when the incoming validity date cannot be split into a start and an end;
     * initDatePicker compares against it to decide whether the text holds a date to preselect.
     */
    private String TIME_NULL = "未识别";
    /**
     * Read from the intent in onCreate and sent unchanged as a request parameter by confirm.
     */
    private String borrowerId;
    private boolean isNeedCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ide_gat_step2);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String name = intent.getStringExtra("name");
        String cardNum = intent.getStringExtra("cardNum");
        String validDate = intent.getStringExtra("validDate");
        borrowerId = intent.getStringExtra("borrowerId");
        isNeedCheck = intent.getBooleanExtra("needCheck", false);
        // Defaulting to empty keeps split from failing on a missing extra; an empty string splits
        // into one element, so both dates show the placeholder.
        if (validDate == null) {
            validDate = "";
        }
        etName.setText(name);
        // Example: "2018.01.02-2028.01.02" splits into two parts, giving start "2018.01.02" and
        // end "2028.01.02"; any other number of parts falls to the placeholder branch.
        String[] split = validDate.split("-");
        if (split.length == 2) {
            tvTimeStart.setText(split[0]);
            tvTimeEnd.setText(split[1]);
        } else {
            tvTimeStart.setText(TIME_NULL);
            tvTimeEnd.setText(TIME_NULL);
        }
        tvIdentity.setText(cardNum);
        File file1 = FileUtils.createImageFile("fileFront");
        File file2 = FileUtils.createImageFile("fileBack");
        // A missing photo only triggers a notice; the screen stays open and Glide is still asked
        // to load both files.
        if (!file1.exists() || !file2.exists()) {
            Toast.makeText(this, "图片未生成，请重试", Toast.LENGTH_SHORT).show();
        }
        // Disk and memory caches are both bypassed so each load reads the file's current content
        // rather than an image cached earlier for the same path.
        Glide.with(this).load(file1).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(iv1);
        Glide.with(this).load(file2).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(iv2);
    }

    @OnClick(R.id.tv_time_end_act_ide_gat_step2)
    public void setTimeEnd(View view) {
        DatePicker datePicker = initDatePicker(false);
        // The picked date is written as year.month.day, the dotted form that initDatePicker splits
        // back to preselect the next time.
        datePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> tvTimeEnd.setText(year + "." + month + "." + day));
    }

    @OnClick(R.id.tv_time_start_act_ide_gat_step2)
    public void setTimeStart(View view) {
        DatePicker datePicker = initDatePicker(true);
        datePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> tvTimeStart.setText(year + "." + month + "." + day));
    }

    /**
     * Builds and shows a picker for the start or the end date, and returns it so the caller can
     * attach its pick listener. The start picker runs from 1980-01-01 to today; the end picker
     * runs from 2017 to 2037 and gets a title view whose tap sets the end text to the long-term
     * label and dismisses the picker. Both preselect today, or the date in the matching text view
     * if it holds three numeric dot-separated parts.
     */
    @SuppressLint("WrongConstant")
    @NonNull
    private DatePicker initDatePicker(boolean isStart) {
        DatePicker picker = new DatePicker(this);
        picker.setTopPadding(2);
        picker.setRangeStart(2016, 8, 29);//开始
        picker.setRangeEnd(2111, 1, 11);//结束
        picker.setTopPadding(10);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.leftMargin = 330;
        params.rightMargin = 330;
        TextView textView = new TextView(this);
        textView.setText("长期");
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(200);
        textView.setHeight(500);
        textView.setLayoutParams(params);
        // Writes to tvTimeEnd only, matching the fact that this title view is attached only for
        // the end picker.
        textView.setOnClickListener(v -> {
            tvTimeEnd.setText("长期");
            picker.dismiss();
        });
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.addView(textView);
        if (!isStart) {
            picker.setTitleView(relativeLayout);
        }

        String timeStart = tvTimeStart.getText().toString();
        String timeEnd = tvTimeEnd.getText().toString();
        Calendar calendar = Calendar.getInstance();
        if (isStart) {
            picker.setRangeStart(1980, 1, 1);//开始
            // Calendar.MONTH is zero-based, so one is added to get the 1-12 month the picker
            // expects.
            picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));//结束
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            picker.setSelectedItem(year, ++month, day);
            if (!TIME_NULL.equals(timeStart)) {
                // The dot is escaped because split takes a regex; for example "2020.3.15" gives
                // 2020, 3, 15 and that date is preselected.
                String[] splitStart = timeStart.split("\\.");
                Logger.e("timeStart=" + timeStart + "   timeEnd=" + timeEnd);
                Logger.e("splitStart len=" + splitStart.length);
                if (splitStart.length == 3 && RegexUtils.isNumeric(splitStart[0]) && RegexUtils.isNumeric(splitStart[1]) &&
                        RegexUtils.isNumeric(splitStart[2]))
                    picker.setSelectedItem(Integer.parseInt(splitStart[0]), Integer.parseInt(splitStart[1]), Integer.parseInt(splitStart[2]));
            }
        } else {
            picker.setRangeStart(2017, 1, 1);//开始
            picker.setRangeEnd(2037, 12, 31);//结束
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            picker.setSelectedItem(year, ++month, day);
            // Text such as the long-term label splits into one part, so the picker stays on today.
            if (!TIME_NULL.equals(timeEnd)) {
                String[] splitEnd = timeEnd.split("\\.");
                if (splitEnd.length == 3 && RegexUtils.isNumeric(splitEnd[0]) && RegexUtils.isNumeric(splitEnd[1]) &&
                        RegexUtils.isNumeric(splitEnd[2]))
                    picker.setSelectedItem(Integer.parseInt(splitEnd[0]), Integer.parseInt(splitEnd[1]), Integer.parseInt(splitEnd[2]));
            }
        }
        picker.show();
        return picker;
    }

    @OnClick(R.id.bt_confirm_act_ide_gat_step2)
    public void confirm(View view) {
        String name = etName.getText().toString();
        String ideNum = tvIdentity.getText().toString();
        String timeStart = tvTimeStart.getText().toString();
        String timeEnd = tvTimeEnd.getText().toString();
        // Checks run in order and stop at the first failure: empty name, empty number, name
        // format, then ID number format, each with its own message.
        if (TextUtils.isEmpty(name)) {
            CustomToast.showLong(R.string.error_name_empty);
            return;
        }
        if (TextUtils.isEmpty(ideNum)) {
            CustomToast.showLong(R.string.error_identity_num_empty);
            return;
        }
        if (!RegexUtils.isZh(name)) {
            CustomToast.showLong(R.string.error_name_error);
            return;
        }
        if (!RegexUtils.isIDCard(ideNum)) {
            CustomToast.showLong(R.string.error_identity_not_match);
            return;
        }
        // Dates are sent joined by a plain dash, the same shape that onCreate splits; they are not
        // checked here, so the placeholder or the long-term label is sent as shown.
        PostRequest postRequest = OkGo.post(HttpConstants.IDE_INFO_CHECK)
                .params("cardNum", ideNum)
                .params("borrowerName", name)
                .params("validDate", timeStart + "-" + timeEnd)
                .params("borrowerId", borrowerId);
        TokenUtils.wrapTokenParams(postRequest)
                .execute(new JsonCallback<LzyResponse<IdeInfoCheckResponse>>() {
                    @Override
                    public void onSuccess(LzyResponse<IdeInfoCheckResponse> response1, Call call, Response response) {
                        // Only code 0 moves on; for any other code this callback shows nothing and
                        // the user stays on this screen.
                        if (response1.code == 0) {
                            String flowStatus = response1.obj.flowStatus;
                            Intent intent = new Intent(IdeGatStep2Activity.this, IdentityInfoResultActivity.class);
                            intent.putExtra("source", "IdeGatStep2Activity");

                            intent.putExtra("flowStatus", flowStatus);
                            intent.putExtra("name", name);
                            intent.putExtra("ideNum", ideNum);
                            intent.putExtra("itemId", response1.obj.itemId);
                            intent.putExtra("imgUrl", response1.obj.imgUrl);
                            // Unlike the request, the dates passed on for display have spaces
                            // around the dash.
                            intent.putExtra("validDate", timeStart + " - " + timeEnd);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @OnClick(R.id.bt_recheck_act_ide_gat_step2)
    public void recheck(View view) {
        Logger.d("" + ActivityManagerUtils.activities.size());
        // Subscribers on the default EventBus receive the "reset" event before this screen
        // finishes.
        EventBus.getDefault().post(new MessageEvent("reset"));
        finish();
    }
}
