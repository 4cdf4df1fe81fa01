/*
 * Binds a smart lock's password list to a RecyclerView. Each row shows the password, its send
 * time, a status drawn as background, text and color, and a type label. Taps reach one
 * OnItemClickListener by two paths. The adapter itself listens on each whole row view and reads
 * the position from a tag set during binding. The inner background layout gets its own listener,
 * which holds the bound position. setOnItemClickListener must be called before any tap, because
 * both paths call the listener directly.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.PasswordManageJson;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.List;

/**
 * 智能锁 密码管理 适配器
 */
public class LockManagePasswordAdapter extends RecyclerView.Adapter<LockManagePasswordAdapter.ItemHolder> implements View.OnClickListener {
    Context context;
    List<PasswordManageJson.ResultBean.ListBean> list;
    LayoutInflater inflater;

    /**
     * Fires for a tap on the whole row. clickPosition is read from the tag set when the row was
     * bound.
     */
    @Override
    public void onClick(View view) {
        clickPosition = (Integer) view.getTag(R.id.item_managepassword_layout);
        mOnItemClickListener.onItemClick(view, clickPosition);
    }

    /**
     * Callback for row taps, where position is the adapter position bound to the tapped row.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Holds the position of the latest whole-row tap, and only onClick writes it.
     */
    private int clickPosition;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public LockManagePasswordAdapter(Context context, List<PasswordManageJson.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 根据密码状态和密码类型设置背景、状态文字和类型文字
     */
    private void setStatus(PasswordManageJson.ResultBean.ListBean bean, LinearLayout layoutBg, TextView stateText,
                           TextView styleText) {
        // Status values 0, 1 and 2 each set the background, text and color together. Any other
        // value changes none of them, so a reused holder keeps the previous row's look.
        switch (bean.getStatus()) {
            case 0:// 待生效
                layoutBg.setBackgroundResource(R.mipmap.bg_password_3);
                stateText.setText("待生效");
                stateText.setTextColor(Color.parseColor("#3abf9e"));
                break;
            case 1:// 已生效
                layoutBg.setBackgroundResource(R.mipmap.bg_password_1);
                stateText.setText("已生效");
                stateText.setTextColor(Color.parseColor("#5190e2"));
                break;
            case 2:// 已过期
                layoutBg.setBackgroundResource(R.mipmap.bg_password_2);
                stateText.setText("已过期");
                stateText.setTextColor(Color.parseColor("#aaaaaa"));
                break;
            default:
                break;
        }
        // Type 4 is not handled here. It falls to default, which clears the text the holder
        // already shows.
        switch (bean.getKeyboardPwdType()) {
            case 1:// 单次密码
                styleText.setText("单次密码");
                break;
            case 2:// 永久密码
                styleText.setText("永久密码");
                break;
            case 3:// 限时密码
                styleText.setText("限时密码");
                break;
            case 5:// 周末循环
                styleText.setText("周末循环");
                break;
            case 6:// 每日循环
                styleText.setText("每日循环");
                break;
            case 7:// 工作日循环
                styleText.setText("工作日循环");
                break;
            case 8:// 周一循环
                styleText.setText("周一循环");
                break;
            case 9:// 周二循环
                styleText.setText("周二循环");
                break;
            case 10:// 周三循环
                styleText.setText("周三循环");
                break;
            case 11:// 周四循环
                styleText.setText("周四循环");
                break;
            case 12:// 周五循环
                styleText.setText("周五循环");
                break;
            case 13:// 周六循环
                styleText.setText("周六循环");
                break;
            case 14:// 周日循环
                styleText.setText("周日循环");
                break;
            default:
                styleText.setText("");
                break;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is set as the click listener once per created view. A holder is later reused
        // for other positions, so the position travels in a tag rewritten on every bind rather
        // than being fixed here.
        View view = inflater.inflate(R.layout.item_iotlock_managepassword, parent, false);
        view.setOnClickListener(this);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        PasswordManageJson.ResultBean.ListBean bean = list.get(position);
        holder.tv_password.setText(bean.getKeyboardPwd());
        holder.tv_time.setText(JXDateUtil.getFormatedDateTime6(bean.getSendDate()));
        setStatus(bean, holder.layout_bg, holder.tv_state, holder.tv_style);
        // The position is stored using the id item_managepassword_layout as the key, and onClick
        // reads it back with the same key.
        holder.itemView.setTag(R.id.item_managepassword_layout, position);
        // This listener captures the position of this bind. A tap that lands on the background
        // layout is handled here rather than by the row view's own listener.
        holder.layout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five row views once, when the holder is created.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_password;
        TextView tv_state;
        TextView tv_style;
        TextView tv_time;
        LinearLayout layout_bg;

        public ItemHolder(View itemView) {
            super(itemView);
            layout_bg = itemView.findViewById(R.id.item_managepassword_layout);
            tv_password = itemView.findViewById(R.id.item_managepassword_password);
            tv_state = itemView.findViewById(R.id.item_managepassword_state);
            tv_style = itemView.findViewById(R.id.item_managepassword_style);
            tv_time = itemView.findViewById(R.id.item_managepassword_time);

        }
    }
}
