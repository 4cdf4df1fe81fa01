/*
 * Binds one history entry to a row of the record list. The name and card number are shown as
 * given, and the creation time is formatted through JUtils. The flow status code is mapped to a
 * fixed status label, and the wording of that label then decides its text color.
 */
package com.ixlerix.eid.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixlerix.eid.R;
import com.ixlerix.eid.bean.HistoryResponse;
import com.ixlerix.eid.utils.JUtils;

public class HistoryRecordViewHolder extends BaseViewHolder<HistoryResponse.ListBean> {
    private TextView tvStatus, tvQueriedName, tvIdentityNum,tvTime;

    /**
     * Looks up the four text views once, when the row is built, so setData only has to fill them.
     */
    public HistoryRecordViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_history_record);
        tvStatus = $(R.id.tv_status_item_history_record);
        tvQueriedName = $(R.id.tv_queried_name_item_history_record);
        tvIdentityNum = $(R.id.tv_identity_num_item_history_record);
        tvTime = $(R.id.tv_time_item_history_record);
    }

    @Override
    public void setData(HistoryResponse.ListBean listBean) {
        super.setData(listBean);
        tvQueriedName.setText(listBean.borrowerName);
        tvIdentityNum.setText(listBean.cardNum);
        tvTime.setText(JUtils.getStrTime(listBean.created+""));
        String tvStatusStr = "";
        // A null or empty flowStatus becomes an empty string before the switch, because switching
        // on a null String throws NullPointerException; the empty string then falls to the default
        // branch.
        if (TextUtils.isEmpty(listBean.flowStatus)) {
            tvStatusStr = "";
        } else {
            tvStatusStr = listBean.flowStatus;
        }
        switch (tvStatusStr) {
            case "30":
                tvStatus.setText("进行中，手机号验证成功");
                break;
            case "-30":
                tvStatus.setText("进行中，手机号验证失败");
                break;
            case "-20":
                tvStatus.setText("已结束，人脸识别人工失败");
                break;
            case "20":
                tvStatus.setText("进行中，人脸识别人工成功");
                break;
            case "-10":
                tvStatus.setText("进行中，人脸识别失败");
                break;
            case "1":
                tvStatus.setText("进行中，身份信息成功");
                break;
            case "25":
                tvStatus.setText("进行中，授权书上传成功");
                break;
            case "10":
                tvStatus.setText("进行中，人脸识别成功");
                break;
            case "-1":
                tvStatus.setText("已结束，身份信息失败");
                break;
            case "40":
                tvStatus.setText("已结束，授权码验证成功");
                break;
            case "-5":
                tvStatus.setText("进行中，身份证过期");
                break;
            // Any code not listed, such as "0", clears the label, so a reused row never keeps the
            // text of its previous record.
            default:
                tvStatus.setText("");
                break;
        }

        // Color follows the label text, not the code: labels containing 进行中 get the first color,
        // and all others get the second, including the blank default.
        if (tvStatus.getText().toString().contains("进行中")) {
            tvStatus.setTextColor(Color.parseColor("#f4b342"));
        } else {
            tvStatus.setTextColor(Color.parseColor("#2ec95e"));
        }

    }
}
