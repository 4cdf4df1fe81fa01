/*
 * Lists the names of one group's device types, one row per entry, from a list held by reference.
 * The inflater is made once from the context. Rows are inflated from item_adddevices_type only
 * when no recycled view is offered, and each call sets the name text again.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.AddDevicesJson;

import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * The device types of one scene group in AddDevicesAdapter's rows: one name per type.
 */
public class ItemAddDevicesAdatper extends BaseAdapter {
    private List<AddDevicesJson.ResultBean.UsualTypesBean> list;
    LayoutInflater inflater;

    public ItemAddDevicesAdatper(List<AddDevicesJson.ResultBean.UsualTypesBean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AddDevicesJson.ResultBean.UsualTypesBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the
        // row, but leaves adding the row to the list view itself.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_adddevices_type, viewGroup, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return view;
    }
}
