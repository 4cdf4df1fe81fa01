/*
 * Shows info messages in a RecyclerView; each row has a time, title, subtitle, image and an unread
 * marker. Taps are reported through OnItemClickListener: on each bind, the row's background layout
 * gets a click handler that calls the listener with the position the row was bound at.
 * setOnItemClickListener must be called before any row is tapped, because the handler calls the
 * listener without a null check.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.InfoListJson;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.Date;
import java.util.List;

public class InfoListAdapter extends RecyclerView.Adapter<InfoListAdapter.ItemViewHolder>implements View.OnClickListener {
    private int clickPosition;
    List<InfoListJson.ResultBean> list;
    Context context;

    public InfoListAdapter(List<InfoListJson.ResultBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onClick(View view) {
        mOnItemClickListener.onItemClick(view, clickPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        InfoListJson.ResultBean bean = list.get(position);
        // Any exception from building or formatting the creation date is swallowed. A failed
        // timestamp therefore skips only the time text, and the rest of the row is still bound.
        try {
            holder.tv_time.setText("" + JXDateUtil.format(new Date(bean.getCreateDate())));

        } catch (Exception e) {

        }
        holder.tv_title.setText(bean.getTitle());
        holder.tv_message.setText(bean.getSubTitle());
        // A read status of 0 shows the unread marker; any other value hides it.
        if (bean.getReadStatus() == 0) {
            holder.tv_read.setVisibility(View.VISIBLE);
        } else {
            holder.tv_read.setVisibility(View.GONE);
        }
        Glide.with(context).load(bean.getImg()).into(holder.iv);
        // The handler captures the position at bind time. It is replaced on every bind, so a
        // recycled row reports its current position.
        holder.layout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_time;
        protected TextView tv_title;
        protected TextView tv_read;
        protected TextView tv_message;
        protected ImageView iv;
        protected LinearLayout layout_bg;

        public ItemViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.item_tv_time);
            tv_title = (TextView) view.findViewById(R.id.item_tv_title);
            tv_read = (TextView) view.findViewById(R.id.item_tv_read);
            tv_message = (TextView) view.findViewById(R.id.item_tv_message);
            iv = (ImageView) view.findViewById(R.id.item_iv);
            // This layout is the tap target for the whole row.
            layout_bg=(LinearLayout)view.findViewById(R.id.layout_bg);
        }
    }
}
