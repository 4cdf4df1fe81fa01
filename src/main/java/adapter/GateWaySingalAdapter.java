/*
 * Lists locks with the signal strength of their gateway in a ListView; each row shows the lock
 * name and one of three signal icons chosen from the RSSI value. Rows are recycled through a
 * tagged ViewHolder, and a new row is inflated and tagged only when convertView is null.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.LockBeanGatewaySinga;

import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * 网关信号列表
 */

public class GateWaySingalAdapter extends BaseAdapter {
    List<LockBeanGatewaySinga.ResultBean.ListBean> list;
    LayoutInflater inflater;
    Context context;

    public GateWaySingalAdapter(Context context, List<LockBeanGatewaySinga.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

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
        // Positions double as ids, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_gataway_list, null);
            holder.gatawaysignal_mac_name = (TextView) view.findViewById(R.id.gatawaysignal_mac_name);
            holder.imageView_Gataway_leven = (ImageView) view.findViewById(R.id.imageView_Gataway_leven);
            // Later calls recover the cached views from this tag instead of searching the layout
            // again.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.gatawaysignal_mac_name.setText(list.get(position).getLockName());
        // A higher, less negative RSSI is treated as a stronger signal, and the thresholds below
        // split it into three bands.
        int rssi = list.get(position).getRssi();
        // Examples: -70 gives the full icon and -80 the medium icon. -85 or lower gives the weak
        // icon, because -85 fails the strict greater-than test against -85.
        if (rssi > -75) {
            holder.imageView_Gataway_leven.setImageResource(R.mipmap.icon_signal);
        } else {
            if (rssi > -85 && rssi <= -75) {
                holder.imageView_Gataway_leven.setImageResource(R.mipmap.icon_signal_medium);
            } else {
                holder.imageView_Gataway_leven.setImageResource(R.mipmap.icon_signal_weak);
            }
        }
        return view;
    }

    class ViewHolder {
        //信号强弱图片
        ImageView imageView_Gataway_leven;
        //锁名称
        TextView gatawaysignal_mac_name;
    }
}
