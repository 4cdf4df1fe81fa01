/*
 * Supplies rows for a list of strings, one row per entry. Each row is inflated once from the
 * recommend-equipment layout. Its image view and two text views are cached in a ViewHolder tagged
 * on the row. getView returns the row with its views as the layout defines them.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlerix.clientapp.R;

import java.util.List;

public class RecommendEquipmentAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private List<String> list;
    public RecommendEquipmentAdapter(Context context,List<String> list){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The row count is the size of the caller's list.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout params on the XML root are not applied.
            convertView = inflater.inflate(R.layout.layout_item_recommend_equipment,null);
            holder.iv = convertView.findViewById(R.id.item_recommend_equipment_iv);
            holder.tv = convertView.findViewById(R.id.item_recommend_equipment_tv);
            holder.tv_add = convertView.findViewById(R.id.item_recommend_equipment_tv_add);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder stored in their tag, which avoids repeated
            // findViewById calls.
            holder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }

    class ViewHolder{
        ImageView iv;
        TextView tv,tv_add;

    }
}
