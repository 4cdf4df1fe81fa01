/*
 * Shows notices with title, date, content and a time label, and marks each unread one with a dot.
 * The read state comes from a NoticeNum record fetched from the local database in the constructor
 * and again whenever getData is called. getView shows the dot unless the notice's id is in that
 * record's id set. Since the record is cached, dots only change after getData is called and the
 * list is refreshed.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.NoticeBean;
import base1.NoticeNum;

import com.coorchice.library.SuperTextView;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class NoticeAdapter extends BaseAdapter{
    NoticeNum num;
    private Context ctx;
    /**
     * This default is replaced by the constructor argument, so a null list passed in stays null;
     * getCount guards that case.
     */
    private List<NoticeBean> list = new ArrayList<>();
    private SharedPreferences shared;
    private List<String> listNotice = new ArrayList<>();
    public NoticeAdapter(Context ctx,List<NoticeBean> list){
        this.ctx = ctx;
        this.list = list;
        getData();
    }

    /**
     * Reloads the cached NoticeNum. When the lookup returns null, every row shows the dot.
     */
    public void getData(){
        num = DBApiManager.getDBApi().get(NoticeNum.class);
    }
    @Override
    public int getCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return list==null?0:list.size();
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
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listview_notice_item, null);
            holder = new ViewHolder();
            holder.noticeTitle = convertView.findViewById(R.id.listview_item_notice_title);
            holder.createDate = convertView.findViewById(R.id.listview_item_notice_time);
            holder.iv = convertView.findViewById(R.id.listview_item_notice_dot);
            holder.content = convertView.findViewById(R.id.listview_item_notice_content);
            holder.notice_item_time = convertView.findViewById(R.id.notice_item_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The dot is hidden only when num, its id set and a matching id all exist. Every other
        // path shows it, which also resets a recycled row.
        if (num!=null){
            Set<Integer> noticeIdList = num.getNoticeIdList();
            if (noticeIdList!=null) {
                if (noticeIdList.contains(list.get(position).getNoticeId())){
                    holder.iv.setVisibility(View.GONE);
                } else {
                    holder.iv.setVisibility(View.VISIBLE);
                }
            } else {
                holder.iv.setVisibility(View.VISIBLE);
            }


        } else {
            holder.iv.setVisibility(View.VISIBLE);
        }

        holder.noticeTitle.setText(list.get(position).getTitle());

        holder.createDate.setText(JXDateUtil.getFormatedDateTime(list.get(position).getCreateDate()));
        holder.content.setText(list.get(position).getContent());

        // Spaces pad the time label on both sides. The creation date is wrapped in a Date, so it
        // is read as milliseconds since the epoch.
        holder.notice_item_time.setText(" "+JXDateUtil.format(new Date(list.get(position).getCreateDate()))+" ");
        return convertView;
    }

    class ViewHolder {
        TextView noticeTitle,createDate,content,notice_item_time;
        SuperTextView iv;
    }
}
