/*
 * Shows one text row per scene kind, using each entry's scene name, from a list held by reference.
 * Rows come from item_createscence_item when no recycled view is given. The name view is looked up
 * on every call because no holder is kept.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.CreateScenceJson;

import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * The scene kinds of one type that CreateScenceAdapter lists under the type's label.
 */
public class ItemCreateScenceAdatper extends BaseAdapter {
    private List<CreateScenceJson.ResultBean.UsualListBean> list;
    private Context context;

    public ItemCreateScenceAdatper(List<CreateScenceJson.ResultBean.UsualListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Throws on a null list; an empty list yields no rows.
        return list.size();
    }

    /**
     * Returns the bean itself, so a click handler can read the chosen kind directly.
     */
    @Override
    public CreateScenceJson.ResultBean.UsualListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_createscence_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_createscence_name);
        tv.setText(list.get(position).getSceneName());
        return convertView;
    }
}
