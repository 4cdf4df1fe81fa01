/*
 * Turns a shared list of message results into RecyclerView rows, picking one of four layouts from
 * each item's msgType and adding a load-more footer at the end whose status the owner sets.
 * getItemCount adds the footer only when the list has items, getItemViewType returns -1 for that
 * extra position, and onBindViewHolder fills the holder that onCreateViewHolder made for that
 * type. The list is held by reference, so the owner changes it in place and then calls a notify
 * method. setLoadMoreStatus on its own does not redraw the footer.
 */
package com.module.message.fragment.Messagefragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.NewMessageJson;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.widget.footerview.LoadMoreView;
import com.module.message.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXBackTask;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.Date;
import java.util.List;

public class AllMessageAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list object the caller passed in, not a copy, so items the owner adds show
     * up after a notify call.
     */
    List<NewMessageJson.ResultBean> list;
    Context context;

    /**
     * Footer state handed straight to LoadMoreView.setStatus when the footer row is bound; a new
     * value shows only after the footer is rebound by a notify call.
     */
    int loadMoreStatus;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public AllMessageAdapter(List<NewMessageJson.ResultBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Maps the type from getItemViewType to a layout: 1 to 4 are message kinds, and every other
     * value, including the footer's -1, inflates the load-more layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AlarmHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm, parent, false));
        } else if (viewType == 2) {
            return new PlatformHolder(LayoutInflater.from(context).inflate(R.layout.item_platform, parent, false));
        } else if (viewType == 3) {
            return new SystemHolder(LayoutInflater.from(context).inflate(R.layout.item_system, parent, false));
        } else if (viewType == 4) {
            return new OperationHolder(LayoutInflater.from(context).inflate(R.layout.item_operation, parent, false));
        } else {
            return new LoadMoreHolder(LayoutInflater.from(context).inflate(R.layout.common_load_more, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the last message are the footer. They get null here, and only the -1
        // branch is reached for them, which never reads the item.
        NewMessageJson.ResultBean baseMessageAdapterJson;
        if (position < list.size()) {
            baseMessageAdapterJson = list.get(position);
        } else {
            baseMessageAdapterJson = null;
        }
        // Switches on the same type that onCreateViewHolder used, so each cast below matches the
        // holder created for it. A msgType outside 1 to 4 gets a load-more holder but matches no
        // case here, so nothing is bound to it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                AlarmHolder alarmHolder = (AlarmHolder) holder;
                alarmHolder.tv_alarm_shopName.setText(baseMessageAdapterJson.getTitle());
                alarmHolder.tv_alarm_shopNum.setText("店铺编号：" + baseMessageAdapterJson.getShopNo());
                alarmHolder.tv_alarm_style.setText("报警类型：" + baseMessageAdapterJson.getAlarmMsg());
                alarmHolder.tv_alarm_alarmTime.setText("报警时间：" + JXDateUtil.getFormatedDateTime6(baseMessageAdapterJson.getAlarmTime()));
                // A createDate of 0 leaves the time view as it is; any other value is passed to
                // java.util.Date as epoch milliseconds.
                if (baseMessageAdapterJson.getCreateDate() != 0) {
                    alarmHolder.tv_alarm_time.setText(JXDateUtil.format(new Date(baseMessageAdapterJson.getCreateDate())));
                }
                break;
            case 2:
                PlatformHolder platformHolder = (PlatformHolder) holder;
                platformHolder.tv_platform_title.setText(baseMessageAdapterJson.getTitle());
                platformHolder.tv_platform_message.setText(baseMessageAdapterJson.getContent());

                if (baseMessageAdapterJson.getCreateDate() != 0) {
                    platformHolder.tv_platform_time.setText("" + JXDateUtil.format(new Date(baseMessageAdapterJson.getCreateDate())));
                }
                break;
            case 3:
                SystemHolder systemHolder = (SystemHolder) holder;
                systemHolder.tv_system_title.setText(baseMessageAdapterJson.getTitle());
                systemHolder.tv_system_message.setText(baseMessageAdapterJson.getContent());

                if (baseMessageAdapterJson.getCreateDate() != 0) {
                    systemHolder.tv_system_time.setText(JXDateUtil.format(new Date(baseMessageAdapterJson.getCreateDate())));
                }
                break;
            case 4:
                OperationHolder operationHolder = (OperationHolder) holder;
                operationHolder.tv_operation_title.setText(baseMessageAdapterJson.getTitle());
                // Operation rows show the subtitle in the message slot, where the other kinds show
                // the content.
                operationHolder.tv_operation_message.setText(baseMessageAdapterJson.getSubTitle());

                if (baseMessageAdapterJson.getCreateDate() != 0) {
                    operationHolder.tv_operation_time.setText(JXDateUtil.format(new Date(baseMessageAdapterJson.getCreateDate())));
                }
                // Loads the item's image URL into the background image view through JXBackTask.
                JXBackTask.bindQiniuImage(context, operationHolder.iv_operation_bg, baseMessageAdapterJson.getImgUrl());
                // The anonymous click listener needs an effectively final reference to the item it
                // was bound with.
                final NewMessageJson.ResultBean finalBaseMessageAdapterJson = baseMessageAdapterJson;
                operationHolder.layout_operation_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the /app/JxWeb route with the item's target URL, and passes the
                        // item's title and image URL as the share fields.
                        ARouter.getInstance().build("/app/JxWeb").withString("url", finalBaseMessageAdapterJson.getTargetUrl()).withString("name", "资讯详情").withBoolean("isShowTitle", true).withString("sharetitle",finalBaseMessageAdapterJson.getTitle()).withString("shareimage",finalBaseMessageAdapterJson.getImgUrl()).withString("shareimages",finalBaseMessageAdapterJson.getImgUrl()).withString("viewid","sharehtml").withInt("serviceType",191).navigation();
                    }
                });
                break;

            case -1:
                // The footer holder's root view is cast to LoadMoreView, so the common_load_more
                // layout must have one as its root.
                LoadMoreView loadMoreView = (LoadMoreView) ((LoadMoreHolder) holder).itemView;
                loadMoreView.setStatus(loadMoreStatus);
                break;

        }
    }

    /**
     * Real rows report the msgType from the data, and the one extra position reports -1. With 10
     * messages, positions 0 to 9 return their msgType and position 10 returns -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < list.size()) {
            return list.get(position).getMsgType();
        } else {
            return -1;
        }
    }

    /**
     * Adds one footer row only when there are messages: 10 items give 11 rows, while an empty list
     * gives 0 rows and so no footer.
     */
    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size() + 1;
        }
        return list.size();
    }

    /**
     * Plain holder for the footer; binding reads its itemView directly.
     */
    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the five text views of an alarm row once, so binding needs no view lookups.
     */
    public class AlarmHolder extends RecyclerView.ViewHolder {
        private TextView tv_alarm_shopName;
        private TextView tv_alarm_shopNum;
        private TextView tv_alarm_style;
        private TextView tv_alarm_alarmTime;
        private TextView tv_alarm_time;

        public AlarmHolder(View itemView) {
            super(itemView);
            tv_alarm_shopName = (TextView) itemView.findViewById(R.id.tv_alarm_shopname);
            tv_alarm_shopNum = (TextView) itemView.findViewById(R.id.tv_alarm_shopnum);
            tv_alarm_style = (TextView) itemView.findViewById(R.id.tv_alarm_style);
            tv_alarm_alarmTime = (TextView) itemView.findViewById(R.id.tv_alarm_alarmtime);
            tv_alarm_time = (TextView) itemView.findViewById(R.id.tv_alarm_time);
        }
    }

    /**
     * Holds the title, message and time views of a platform row.
     */
    public class PlatformHolder extends RecyclerView.ViewHolder {
        private TextView tv_platform_title;
        private TextView tv_platform_message;
        private TextView tv_platform_time;

        public PlatformHolder(View itemView) {
            super(itemView);
            tv_platform_title = (TextView) itemView.findViewById(R.id.tv_platform_title);
            tv_platform_message = (TextView) itemView.findViewById(R.id.tv_platform_message);
            tv_platform_time = (TextView) itemView.findViewById(R.id.tv_platform_time);
        }
    }

    /**
     * Holds the title, message and time views of a system row.
     */
    public class SystemHolder extends RecyclerView.ViewHolder {
        private TextView tv_system_title;
        private TextView tv_system_message;
        private TextView tv_system_time;

        public SystemHolder(View itemView) {
            super(itemView);
            tv_system_title = (TextView) itemView.findViewById(R.id.tv_system_title);
            tv_system_message = (TextView) itemView.findViewById(R.id.tv_system_message);
            tv_system_time = (TextView) itemView.findViewById(R.id.tv_system_time);
        }
    }

    /**
     * Holds an operation row's text views, its image, and the layout that takes the click.
     */
    public class OperationHolder extends RecyclerView.ViewHolder {
        private TextView tv_operation_title;
        private TextView tv_operation_message;
        private TextView tv_operation_time;
        private ImageView iv_operation_bg;
        private LinearLayout layout_operation_bg;

        public OperationHolder(View itemView) {
            super(itemView);
            tv_operation_title = (TextView) itemView.findViewById(R.id.tv_operation_title);
            tv_operation_message = (TextView) itemView.findViewById(R.id.tv_operation_message);
            tv_operation_time = (TextView) itemView.findViewById(R.id.tv_operation_time);
            iv_operation_bg = (ImageView) itemView.findViewById(R.id.iv_operation_bg);
            layout_operation_bg = (LinearLayout) itemView.findViewById(R.id.layout_operation_bg);
        }
    }


}
