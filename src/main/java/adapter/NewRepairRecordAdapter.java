/*
 * Lists a shop's repair orders with description, creation time, order number and a state label.
 * getView recycles rows through a holder and binds the plain fields. It then hands the state code
 * and repair id to setDate, which picks the label text and colour, the row background and whether
 * the comment button shows. Only the awaiting-evaluation state exposes that button, and its
 * listener opens CommnetRepairOrder with the order's repair id.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.ShopRepairListJson;

import business.iotshop.repairorder.commentrepairorder.view.CommnetRepairOrder;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.List;

public class NewRepairRecordAdapter extends BaseAdapter {
    private Context ctx;
    private List<ShopRepairListJson.ListBean> list;

    public NewRepairRecordAdapter(Context ctx, List<ShopRepairListJson.ListBean> list) {
        this.ctx = ctx;
        this.list = list;

    }

    @Override
    public int getCount() {
        // There is no cap: every order in the caller's list gets a row.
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
        VieWHolder holder;
        if (convertView == null) {
            holder = new VieWHolder();
            // Inflated with a null parent, so the layout params on the XML root are not applied
            // against the list.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.newrepair_item, null);
            holder.layout_bg = convertView.findViewById(R.id.newrepair_layout_bg);
            holder.style = convertView.findViewById(R.id.newrepqir_style);
            holder.time = convertView.findViewById(R.id.newrepqir_time);
            holder.repair_NO = convertView.findViewById(R.id.newrepqir_repair_no);
            holder.state = convertView.findViewById(R.id.newrepqir_state);
            holder.commet = convertView.findViewById(R.id.newrepqir_comment);
            convertView.setTag(holder);
        } else {
            holder = (VieWHolder) convertView.getTag();
        }

        ShopRepairListJson.ListBean repairListJson = list.get(position);
        holder.style.setText(repairListJson.getProblemDescription());
        // Any exception while formatting the creation date is ignored, so the remaining fields of
        // the row are still bound.
        try {
            holder.time.setText(JXDateUtil.getFormatedDateTime(repairListJson.getCreateDate()));
        } catch (Exception e) {

        }
        holder.repair_NO.setText(repairListJson.getRepairNO());
        // State styling runs after the plain fields. Because rows are recycled, each handled state
        // sets the comment view's visibility and the background again.
        setDate(repairListJson.getRepairState(), holder.state, holder.commet, repairListJson.getRepairId(), holder.layout_bg);

        return convertView;
    }

    /**
     * Maps the repair state to the label, its colour, the comment button and the background. Codes
     * -1 to 3 are handled; any other code leaves the views as the recycled row had them. repairId
     * is final so the listener created in case 2 can capture it.
     */
    private void setDate(int repairState, TextView tv_state, TextView tv_commnet, final int repairId, LinearLayout layout_bg) {
        switch (repairState) {
            // State -1 greys the label and tints the row with a translucent black at alpha 0x10.
            // The other states use a near-white background.
            case -1:
                tv_state.setText("已终止");
                tv_state.setTextColor(Color.parseColor("#aaaaaa"));
                tv_commnet.setVisibility(View.GONE);
                layout_bg.setBackgroundColor(Color.parseColor("#10000000"));
                break;
            case 0:
                tv_state.setText("待指派");
                tv_state.setTextColor(Color.parseColor("#6182f5"));
                tv_commnet.setVisibility(View.GONE);
                layout_bg.setBackgroundColor(Color.parseColor("#fafafa"));
                break;
            case 1:
                tv_state.setText("已派单");
                tv_state.setTextColor(Color.parseColor("#6182f5"));
                tv_commnet.setVisibility(View.GONE);
                layout_bg.setBackgroundColor(Color.parseColor("#fafafa"));
                break;
            case 2:
                tv_state.setText("待评价");
                tv_state.setTextColor(Color.parseColor("#6182f5"));
                // Only this state shows the comment view. A new listener is attached each time the
                // row is bound, replacing the earlier one.
                tv_commnet.setVisibility(View.VISIBLE);
                layout_bg.setBackgroundColor(Color.parseColor("#fafafa"));
                tv_commnet.setText("评价");
                tv_commnet.setTextColor(Color.parseColor("#6182f5"));
                tv_commnet.setBackgroundResource(R.drawable.tv_lanse);
                tv_commnet.setClickable(true);
                tv_commnet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去评价
                        Intent intent = new Intent();
                        // The order is passed to the opened screen under the extra key "repairId".
                        intent.putExtra("repairId", repairId);
                        intent.setClass(ctx, CommnetRepairOrder.class);
                        ctx.startActivity(intent);
                    }
                });
                break;
            // Case 3 hides the comment view, so a listener left from an earlier binding of a
            // recycled row cannot be triggered.
            case 3:
                tv_state.setText("已解决");
                tv_state.setTextColor(Color.parseColor("#969696"));
                layout_bg.setBackgroundColor(Color.parseColor("#fafafa"));
                tv_commnet.setVisibility(View.GONE);
                break;
        }

    }

    class VieWHolder {
        TextView style, time, repair_NO, state, commet;
        LinearLayout layout_bg;
    }
}
