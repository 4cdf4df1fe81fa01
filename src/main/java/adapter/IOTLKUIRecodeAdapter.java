/*
 * Shows unlock records in a RecyclerView. Each row shows the unlock method, a failure marker, the
 * keypad password when relevant and the server time formatted by JXDateUtil. onBindViewHolder sets
 * the visibility and image in both branches of each check, so a recycled row keeps no state from
 * the record it showed before.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base1.UnlockRecodeJson;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.List;

public class IOTLKUIRecodeAdapter extends RecyclerView.Adapter<IOTLKUIRecodeAdapter.ItemHolder> {

    private List<UnlockRecodeJson.ResultBean.ListBean> list;
    Context context;
    LayoutInflater inflater;

    public IOTLKUIRecodeAdapter(List<UnlockRecodeJson.ResultBean.ListBean> list, Context context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the layout params of the row's XML root are not
        // applied against the RecyclerView.
        return new ItemHolder(inflater.inflate(R.layout.item_iotlkulrecodeadapter, null));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        UnlockRecodeJson.ResultBean.ListBean listBean = list.get(position);

        holder.tv_name.setText(listBean.getKeyboardPwd());
        // Any success value other than 1, including 0, shows the failure label.
        if (listBean.getSuccess() != 1) {
            holder.tv_fail.setVisibility(View.VISIBLE);
        }else {
            holder.tv_fail.setVisibility(View.GONE);
        }
        // Record type 1 is shown as an app unlock with the password text hidden. Every other type
        // is treated as a keypad password unlock, with the password visible.
        if (listBean.getRecordType() == 1) {
            holder.tv_style.setText("App开锁");
            holder.tv_name.setVisibility(View.GONE);
            holder.iv_pic.setImageResource(R.mipmap.icon_record_lock);
        } else {
            holder.tv_style.setText("键盘密码开锁");
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.iv_pic.setImageResource(R.mipmap.keybood);
        }
        holder.tv_time.setText(JXDateUtil.getFormatedDateTime6(listBean.getServerDate()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_style;
        TextView tv_time;
        TextView tv_fail;

        public ItemHolder(View itemView) {
            super(itemView);
             iv_pic = (ImageView) itemView.findViewById(R.id.item_recode_iv);
             tv_name = (TextView) itemView.findViewById(R.id.item_recode_name);
             tv_style = (TextView) itemView.findViewById(R.id.item_recode_style);
             tv_time = (TextView) itemView.findViewById(R.id.item_recode_time);
             tv_fail = (TextView) itemView.findViewById(R.id.item_recode_fail);
        }
    }
}
