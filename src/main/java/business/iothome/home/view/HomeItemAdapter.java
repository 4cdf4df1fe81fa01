/*
 * Shows a list of HomeItem entries in a BaseAdapter, each row built from layout_item_shopitem with
 * an icon and a name, and with a divider under every row except the last. Rows are recycled
 * through a holder object stored in each view's tag.
 */
package business.iothome.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.edun.home.model.scene.HomeItem;
import com.ixlerix.clientapp.R;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter{
    LayoutInflater inflater;
    private List<HomeItem> list;
    private int type;
    private Context context;

    public HomeItemAdapter(List<HomeItem> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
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
        // The id is just the position, so it names a slot, not an item, and changes when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler vh;
        // A row is inflated only when no recycled view is passed in; the holder caches the three
        // child views so later binds skip the lookups.
        if (convertView == null) {
            vh = new ViewHoler();
            convertView = inflater.inflate(R.layout.layout_item_shopitem, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.item_iv);
            vh.tv = (TextView) convertView.findViewById(R.id.item_tv);
            vh.line = convertView.findViewById(R.id.view_line);
            convertView.setTag(vh);
        } else {
            vh = (ViewHoler) convertView.getTag();
        }

        vh.iv.setImageResource(list.get(position).getImg());
        vh.tv.setText(list.get(position).getName());

        // Both branches set the divider, because a recycled row may come from the last position
        // with its line hidden; position size minus one is the last row.
        if (position == list.size() - 1) {
            vh.line.setVisibility(View.GONE);
        } else {
            vh.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Cached child views of one row, kept in that row's tag.
     */
    public static class ViewHoler {
        ImageView iv;
        TextView tv;
        View line;


    }
}
