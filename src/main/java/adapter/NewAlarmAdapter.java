/*
 * Backs a list of alarm entries and shows at most the first three. Each row is inflated once from
 * the notice item layout, and its two text views are cached in a ViewHolder tagged on the row. The
 * row is then filled from the AlarmBean.ListBean at that position: a sentence built from shop
 * name, alarm level, alarm message and formatted alarm time, plus a separate time label.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.AlarmBean;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.Date;
import java.util.List;

public class NewAlarmAdapter extends BaseAdapter {

    LayoutInflater inflater;
    private Context context;
    private List<AlarmBean.ListBean> listNotice;

    public NewAlarmAdapter(Context context, List<AlarmBean.ListBean> listNotice) {

        this.context = context;
        this.listNotice = listNotice;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Caps rows at three, so a list of 5 alarms shows only indices 0 to 2. The caller's list
        // is read on every call, so changes appear after a refresh.
        if (listNotice.size()>3){
            return 3;
        } else {
            return listNotice.size();
        }

    }

    @Override
    public Object getItem(int position) {

        return listNotice.get(position);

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
            convertView = inflater.inflate(
                    R.layout.item_notice, null);
            holder.tv_message = convertView
                    .findViewById(R.id.item_notice_message);
            holder.tv_time = convertView
                    .findViewById(R.id.item_notice_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlarmBean.ListBean alarmBean = listNotice.get(position);

        // Any level other than 1 or 2 shows the level-three character; for example, a level of 0
        // or 4 falls to this default.
        String levelStr = "三";
        switch (alarmBean.getAlarmLevel()) {
            case 1:
                levelStr = "一";
                break;
            case 2:
                levelStr = "二";
                break;
            case 3:
                levelStr = "三";
                break;
        }
        holder.tv_message.setText("店铺（" + alarmBean.getShopName() + "）触发" + levelStr + "级警情，报警类型：" +
                alarmBean.getAlarmMsg() +
                "，报警时间：" + JXDateUtil.getFormatedDateTime6(alarmBean.getAlarmTime()));

        // The alarm time is wrapped in a Date, so it is read as milliseconds since the epoch.
        holder.tv_time.setText(JXDateUtil.format(new Date(alarmBean
                .getAlarmTime())) + "");

        return convertView;
    }

    class ViewHolder {
        TextView tv_message;
        TextView tv_time;
    }

}
