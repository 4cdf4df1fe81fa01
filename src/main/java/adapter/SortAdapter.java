/*
 * Binds car brands to rows of item_jxcarsort: an optional letter header, a logo and a name. The
 * map is keyed by row position and holds a header text only for rows that start a letter group.
 * getView shows the header where the position is a key and hides it elsewhere. Logos are loaded by
 * Glide from each bean's logo value.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.JXCarSortAJson;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;

import java.util.List;
import java.util.Map;

/**
 * Car brands sorted by initial: each row shows the brand's logo and name, and the first row of a
 * letter group shows the letter above it (map: row position to initial).
 */
public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<JXCarSortAJson.ResultBean.CarBrandListBean> list;
    /**
     * Keys are positions in list; a key at or past the list's size is never reached by getView.
     */
    private Map<Integer, String> map;

    public SortAdapter(Context context, List<JXCarSortAJson.ResultBean.CarBrandListBean> list, Map<Integer, String> map) {
        this.context = context;
        this.list = list;
        this.map = map;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public JXCarSortAJson.ResultBean.CarBrandListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jxcarsort, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.item_jxcarsort_letter);
        ImageView logo = (ImageView) convertView.findViewById(R.id.item_jxcarsort_iv);
        TextView name = (TextView) convertView.findViewById(R.id.item_jxcarsort_tv);
        JXCarSortAJson.ResultBean.CarBrandListBean bean = list.get(position);
        // The header has to be hidden explicitly on other rows, because a recycled view may still
        // show one from its previous position.
        if (map.containsKey(position)) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(map.get(position));
        } else {
            letter.setVisibility(View.GONE);
        }
        name.setText(bean.getBrand_name());
        // Glide loads the image asynchronously into the view; when the context is an activity, the
        // request follows that activity's lifecycle.
        Glide.with(context).load(bean.getBrand_logo()).into(logo);
        return convertView;
    }
}
