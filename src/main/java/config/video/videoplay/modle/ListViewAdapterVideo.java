/*
 * Adapts a list of RecyclerViewBean items to list rows. A row shows the file name when its start
 * or end time is empty, and otherwise the time part of both times. Rows reuse recycled views
 * through a holder kept in the view's tag, so the three view lookups happen once per view.
 */
package config.video.videoplay.modle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * @explain 播放视频选择片段的适配器
 */

public class ListViewAdapterVideo extends BaseAdapter {

    //上下文
    private Context context;
    //数据源
    private List<RecyclerViewBean> list;
    //布局加载器
    private LayoutInflater mLayoutInflater;

    public ListViewAdapterVideo(Context context, List<RecyclerViewBean> list){
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        // Reflects the list passed in at construction, not a copy.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    class viewHolderVideo {
        public  TextView startTime;
        public  TextView endTime;
        public  TextView textView_fileName;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolderVideo holder=null;
        if (convertView == null) {
            holder = new viewHolderVideo();
            // Inflated without attaching to parent, since the list adds the row itself.
            convertView = mLayoutInflater.inflate(R.layout.recyclerview_itme, parent, false);
            holder.startTime = (TextView) convertView.findViewById(R.id.recyclerview_item_startime);
            holder.endTime = (TextView) convertView.findViewById(R.id.recyclerview_item_endtime);
            holder.textView_fileName = (TextView) convertView.findViewById(R.id.textView_fileName);
            convertView.setTag(holder);
        } else {
            holder = (viewHolderVideo) convertView.getTag();
        }

        // An empty start or end time puts the file name in the start slot and blanks the end slot.
        if("".equals(list.get(position).getStartTime())||"".equals(list.get(position).getEndTime())){
            holder.textView_fileName.setVisibility(View.GONE);
            holder.startTime.setText(list.get(position).getFileName());
            holder.endTime.setText("");
        }else{
            String getStartDate = list.get(position).getStartTime();
            String getEndDate = list.get(position).getEndTime();
            // Non-empty times are split on spaces and element 1 is shown, so each must contain a
            // space; for "A B" the row shows B.
            String strStart[] = getStartDate.split(" ");
            String strEnd[] = getEndDate.split(" ");
            String strStartNew = strStart[1];
            String strEndNew = strEnd[1];
            holder.startTime.setText(strStartNew);
            holder.endTime.setText(strEndNew);
        }
        return convertView;
    }

}
