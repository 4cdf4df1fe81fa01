/*
 * Shows a menu list where each row has an icon, a title, a fixed count line and a follow toggle.
 * Icons and counts come from two fixed arrays indexed by position. The follow state lives in the
 * shared static Config.menu array, so it outlasts row reuse and is visible to other code that
 * reads that array.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.Config;

import com.ixlerix.clientapp.R;

import java.util.List;

public class JXMenuAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    /**
     * imgs and nums hold seven entries each and are indexed by position, so the list may hold at
     * most seven titles. A larger position throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs={R.mipmap.picture1,
            R.mipmap.picture2,
            R.mipmap.picture3,
            R.mipmap.picture4,
            R.mipmap.picture5,
            R.mipmap.picture6,
            R.mipmap.picture7};
    private String[] nums={"1.4", "2.6", "5.6", "8.9", "6.5", "1.8","5.9"};
    LayoutInflater inflater;

    public JXMenuAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.menu_item, null);
            holder.iv_style = (ImageView)convertView.findViewById(R.id.iv_type);
            holder.tv_style = (TextView)convertView.findViewById(R.id.tv_type);
            holder.iv_attention = (ImageView)convertView.findViewById(R.id.iv_attention);
            holder.tv_num = (TextView)convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.iv_style.setImageResource(imgs[position]);
        holder.tv_style.setText(list.get(position));
        // For example, position 2 shows 已有5.6万人关心.
        holder.tv_num.setText("已有"+nums[position]+"万人关心");
        // Config.menu must be at least as long as the list. Its entry picks the filled or empty
        // follow icon on every bind, so a reused row never shows the previous row's state.
        if(Config.menu[position]){
            holder.iv_attention.setImageResource(R.mipmap.index_attention_click);
        }else {
            holder.iv_attention.setImageResource(R.mipmap.index_attention_nor);
        }
        holder.iv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(holder.iv_attention,position);
            }
        });
        return convertView;
    }
    /**
     * Updates the icon at once from the old state, then flips the flag. For example, if menu[3] is
     * false, the clicked icon appears and the flag becomes true, so the next bind agrees.
     */
    private void setClick(ImageView iv, int position){
        if(Config.menu[position]){
            iv.setImageResource(R.mipmap.index_attention_nor);
        }else {
            iv.setImageResource(R.mipmap.index_attention_click);
        }
        Config.menu[position]=!Config.menu[position];
    }

    class ViewHolder {
        ImageView iv_style;
        TextView tv_style;
        ImageView iv_attention;
        TextView tv_num;
    }
}
