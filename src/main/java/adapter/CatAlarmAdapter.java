package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.CatAlarmJson;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.List;

/**
 * A RecyclerView adapter for cat alarms; clicks are passed to a listener set from outside.
 */
public class CatAlarmAdapter extends RecyclerView.Adapter<CatAlarmAdapter.ItemViewHolder> implements View.OnClickListener{
    List<CatAlarmJson.ResultBean> list;
    private int clickPosition;
    //需要外部访问，所以需要设置set方法
    private OnItemClickListener mOnItemClickListener = null;
    Context context;
    public CatAlarmAdapter(List<CatAlarmJson.ResultBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cat_alarm, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onClick(View view) {
        //点击事件的触发
        mOnItemClickListener.onItemClick(view,clickPosition);
    }

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
      final CatAlarmJson.ResultBean bean=list.get(position);
      // Formatting errors are swallowed, so the old text stays on a recycled holder when the time
      // is 0 or formatting fails.
      try {
          if (bean.getAlarmTime()!=0){
              holder.tv_time.setText(JXDateUtil.getFormatedDateTime(bean.getAlarmTime()));
          }

      }catch (Exception e){

      }
      holder.tv_title.setText(bean.getAlarmGuid());

        if (bean.getIsRead()==0){
            // An empty badge text shows a plain dot marking an unread alarm.
            holder.iv_bg.showTextBadge("");
        }else {
            holder.iv_bg.hiddenBadge();
        }


      Glide.with(context).load(bean.getPicturePath()).into(holder.iv);

        holder.layout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reports the position captured at bind time, and the listener must be
                // set before the user taps.
                mOnItemClickListener.onItemClick(view,position);
            }
        });
    }

    // 创建监听，并接受外部的传值
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        protected TextView tv_time;
        protected LinearLayout layout_bg;
        protected TextView tv_title;
        protected ImageView iv;
        protected BGABadgeTextView iv_bg;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_time= (TextView) itemView.findViewById(R.id.tv_time);
            // The title ID comes from another module's R class.
            tv_title=(TextView) itemView.findViewById(com.module.iot.R.id.tv_title);
            iv= (ImageView) itemView.findViewById(R.id.item_iv);
            iv_bg=(BGABadgeTextView)itemView.findViewById(R.id.iv_item_bg);
            layout_bg=(LinearLayout)itemView.findViewById(R.id.layout_bg);
        }
    }

}
