/*
 * Backs a list of notices and shows at most the first three. Rows are recycled through a
 * ViewHolder tagged on the inflated notice item layout. Each row shows the notice content and a
 * time label derived from its creation date.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.NoticeBean;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.Date;
import java.util.List;

public class NewNoticeAdapter extends BaseAdapter {

    LayoutInflater inflater;
    private Context context;
    private List<NoticeBean> listNotice;

    public NewNoticeAdapter(Context context, List<NoticeBean> listNotice) {

        this.context = context;
        this.listNotice = listNotice;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Caps rows at three: a list of 2 notices shows 2 rows and a list of 10 shows 3.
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

        // The bean is read from the caller's list at this position, which is always below the
        // capped count.
        NoticeBean noticeBean = listNotice.get(position);
        holder.tv_message.setText(noticeBean.getContent());
        holder.tv_time.setText(JXDateUtil
                .getFormatedDateTime1(noticeBean.getCreateDate()));

        // The creation date is wrapped in a Date, so it is taken as milliseconds since the epoch.
        // This text replaces the one set just above.
        holder.tv_time.setText(JXDateUtil.format(new Date(noticeBean
                .getCreateDate())) + "");

        return convertView;
    }

    class ViewHolder {
        TextView tv_message;
        TextView tv_time;
    }

}
