/*
 * Shows alarm records, recycling row views through a ViewHolder kept in each view's tag. Each row
 * shows the shop number and name, the alarm message, the alarm time formatted two ways by
 * JXDateUtil, and an unread dot that is visible only when isRead is 0.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.AlarmBean;

import com.coorchice.library.SuperTextView;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument, which may be null.
     */
    private List<AlarmBean.ListBean> list = new ArrayList<AlarmBean.ListBean>();
    private Context ctx;
    private SharedPreferences shared;
    public AlarmAdapter(Context ctx, List<AlarmBean.ListBean> list) {
        this.ctx = ctx;
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView stays empty instead of throwing.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder ;
        // Views and their looked-up children are created only when the ListView has no view to
        // recycle; otherwise the cached holder comes back from the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(ctx).inflate(R.layout.listview_alarm_item,null);
            holder.noticeTitle=(TextView)convertView.findViewById(R.id.listview_item_notice_title);
            holder.tv_alarm_time=(TextView)convertView.findViewById(R.id.listview_item_notice_time);
            holder.tv_style=(TextView)convertView.findViewById(R.id.listview_item_alarm_style);
            holder.tv_time=(TextView)convertView.findViewById(R.id.notice_item_time);
            holder.tv_isRead =(SuperTextView)convertView.findViewById(R.id.listview_item_alarm_dot);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        // A shop number 12 and shop name A, for example, give the title "[12]A".
        holder.noticeTitle.setText("["+list.get(position).getShopNo()+"]"+list.get(position).getShopName());
        holder.tv_alarm_time.setText(JXDateUtil.getFormatedDateTime(list.get(position).getAlarmTime()));
        holder.tv_style.setText(list.get(position).getAlarmMsg());
        // alarmTime is read as epoch milliseconds for the Date and is padded with one space on
        // each side.
        holder.tv_time.setText(" "+JXDateUtil.format(new Date(list.get(position).getAlarmTime()))+" ");
        // Recycled rows keep the last visibility they were given, so both branches must set the
        // dot explicitly.
        if (list.get(position).getIsRead()==0){
            holder.tv_isRead.setVisibility(View.VISIBLE);
        }else {
            holder.tv_isRead.setVisibility(View.GONE);
        }

         return convertView;
    }

    /**
     * Caches the row's child views so each rebind skips findViewById.
     */
    class ViewHolder{
        TextView noticeTitle;
        TextView tv_style;
        TextView tv_time;
        TextView tv_alarm_time;
        SuperTextView tv_isRead;
    }
}
