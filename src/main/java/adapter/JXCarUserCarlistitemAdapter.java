/*
 * Shows the user's cars, one row each, with the type name, a logo that Glide loads as a bitmap,
 * and a tag image marking the default car. Each call inflates a fresh row, so no state carries
 * over between positions.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.JXCarUserCarJson;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;

import java.util.List;

public class JXCarUserCarlistitemAdapter extends BaseAdapter {
    private Context context;
    private List<JXCarUserCarJson.ResultBean> list;
    private LayoutInflater inflater;

    public JXCarUserCarlistitemAdapter(Context context, List<JXCarUserCarJson.ResultBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_jxcarusercar, parent, false);
        ImageView carIcon = (ImageView) convertView.findViewById(R.id.jxcarusercar_item_iv);
        ImageView carTag = (ImageView) convertView.findViewById(R.id.jxcarusercar_item_tag);
        TextView carName = (TextView) convertView.findViewById(R.id.jxcarusercar_item_tv);
        carName.setText(list.get(position).getType());
        // getLogo is handed to Glide as is, and Glide fills carIcon asynchronously after getView
        // returns.
        Glide.with(context).asBitmap().load(list.get(position).getLogo()).into(carIcon);
        // Only a value of 1 marks the default car. For any other value, the tag is left as the
        // freshly inflated layout defines it.
        if (list.get(position).getIsDefaultCar()==1){
            carTag.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
