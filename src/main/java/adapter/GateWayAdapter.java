/*
 * Lists gateways in a ListView, one row per entry, showing the gateway's MAC address, the number
 * of locks it manages and an online or offline label. When getView is given a recycled row, it
 * reuses that row and reads the cached TextViews from its tag. Otherwise it inflates a new row and
 * tags it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.GetWayBean;

import com.ixlerix.clientapp.R;

import java.util.List;

public class GateWayAdapter extends BaseAdapter {

    List<GetWayBean.ResultBean.ListBean> list;
    Context context;
    LayoutInflater inflater;

    public GateWayAdapter(Context context,List<GetWayBean.ResultBean.ListBean> list) {
        this.context=context;
        this.list=list;
        inflater=LayoutInflater.from(context);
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
        // The id is just the position, so it changes whenever the list changes.
        return position;
    }

    /**
     * isOnline 为 1 时显示在线，否则显示离线
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView==null){
            holder=new ViewHolder();
            view = inflater.inflate(R.layout.item_gateway, null);
            holder.tv_name = (TextView) view.findViewById(R.id.item_gateway_name);
            holder.tv_state= (TextView) view.findViewById(R.id.item_gateway_state);
            holder.tv_num= (TextView) view.findViewById(R.id.item_gateway_num);
            // The holder stored as the tag is what later calls read back from a recycled
            // convertView.
            view.setTag(holder);
        }else
        {
            holder= (ViewHolder) convertView.getTag();
            view=convertView;
        }
        holder.tv_name.setText(list.get(position).getGatewayMac());
        // The label reads "managed lock count:" followed by the number, for example "管理锁数量:3".
        holder.tv_num.setText("管理锁数量:"+list.get(position).getLockNum());
        if (list.get(position).getIsOnline()==1){
            holder.tv_state.setText("在线");
        }else {
            holder.tv_state.setText("离线");
        }
        return view;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_state;
        TextView tv_num;
    }
}
