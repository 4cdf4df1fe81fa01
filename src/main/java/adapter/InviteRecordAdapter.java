/*
 * Shows a list of invite records, one row each, inflated from item_invite_record. The first
 * getView for a row view looks up its three text views and keeps them in a ViewHolder stored as
 * the view's tag. Later calls that receive that recycled view take the holder back from the tag.
 * The list is held by reference, not copied.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.InviteFriendJSon;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.List;

/**
 * 邀请记录列表：每行是一个被邀请注册的账号，显示昵称、手机号和注册时间。
 */
public class InviteRecordAdapter extends BaseAdapter {
    private Context ctx;
    private List<InviteFriendJSon.ListBean> list;

    public InviteRecordAdapter(Context ctx, List<InviteFriendJSon.ListBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty one gives no rows.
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_invite_record, null);
            holder.name = convertView.findViewById(R.id.invite_record_name);
            holder.phone = convertView.findViewById(R.id.invite_record_phone);
            holder.time = convertView.findViewById(R.id.invite_record_time);
            // The tag is what lets the else branch find the holder again for a recycled view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InviteFriendJSon.ListBean bean = list.get(position);
        holder.name.setText(bean.getNickName());
        holder.phone.setText(bean.getPhone());
        // createDate goes through JXDateUtil.getFormatedDateTime1 before it is shown, so the row
        // never displays the raw value.
        holder.time.setText(JXDateUtil.getFormatedDateTime1(bean.getCreateDate()));
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView phone;
        TextView time;
    }
}
