/*
 * Shows a list of equipment entries, each with its name and a logo image loaded by Glide.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.AddEquipmentJson;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;

import java.util.List;

public class AddEquipmentAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private Context context;
    private List<AddEquipmentJson.ResultBean> list;

    public AddEquipmentAdapter(List<AddEquipmentJson.ResultBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is ignored, so no row view is
        // reused.
        View view = inflater.inflate(R.layout.item_addequipment, null);
        TextView tv_name= (TextView) view.findViewById(com.zalvara.edun.car.R.id.tv_name);
        ImageView iv_style= (ImageView) view.findViewById(R.id.iv_style);
        // getCount and this lookup throw if the list passed to the constructor was null.
        AddEquipmentJson.ResultBean bean = list.get(position);
        tv_name.setText(bean.getName());
        // Glide loads the logo asynchronously into the image view and ties the request to the
        // given context.
        Glide.with(context).load(bean.getLogo()).into(iv_style);
        return view;
    }
}
