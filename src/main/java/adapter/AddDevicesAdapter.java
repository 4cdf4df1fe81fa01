/*
 * Feeds a ListView in which each row is one group of device types: the row shows a label and a
 * nested ListView backed by ItemAddDevicesAdatper. The label comes from the owner scene code of
 * the group's first entry, mapped from 1, 2 or 3 to a single character. Tapping an entry in a
 * nested list routes through ARouter. An addType of 0 opens a dialog fragment on the activity's
 * support fragment manager, and any other value navigates to a description route with the device
 * id and scene code.
 */
package adapter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import base1.AddDevicesJson;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlerix.clientapp.R;

import java.util.List;

public class AddDevicesAdapter extends BaseAdapter{
    private FragmentActivity context;
    /**
     * Outer list holds the rows and each inner list is one group; only the first entry of a group
     * decides the row label.
     */
    private List<List<AddDevicesJson.ResultBean.UsualTypesBean>> list;
    LayoutInflater inflater ;
    public AddDevicesAdapter(List<List<AddDevicesJson.ResultBean.UsualTypesBean>> list, FragmentActivity context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public List<AddDevicesJson.ResultBean.UsualTypesBean> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and convertView is ignored, so the nested adapter
        // and click listener are rebuilt each time the row is drawn.
        View view = inflater.inflate(R.layout.item_adddevices, null, false);
        TextView tv_style = (TextView) view.findViewById(R.id.tv_style);
        ListView item_lv = (ListView) view.findViewById(R.id.item_lv);
        List<AddDevicesJson.ResultBean.UsualTypesBean> usualTypesBean = list.get(position);
        // A null or empty group keeps the label and nested list as the layout left them.
        if (usualTypesBean != null && !usualTypesBean.isEmpty()&& usualTypesBean.size()>0) {
            setStyle(usualTypesBean.get(0).getOwnerScene(),tv_style);
            setLV(usualTypesBean,item_lv);
        }


        return view;
    }

    private void setLV(final List<AddDevicesJson.ResultBean.UsualTypesBean> beans, ListView listView) {
        listView.setAdapter(new ItemAddDevicesAdatper(beans, context));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With addType 0, the object returned by navigation is cast to DialogFragment,
                    // so that route has to resolve to a dialog fragment.
                    if (beans.get(position).getAddType()==0){
                        DialogFragment fragment = (DialogFragment) ARouter.getInstance()
                                .build("/equipment/apply/equipment")
                                .withInt("deviceType",beans.get(position).getId())
                                .navigation();
                        // The dialog is shown on the support fragment manager under the tag
                        // "applyEquipment", which is why the context is held as a
                        // FragmentActivity.
                        fragment.show(context.getSupportFragmentManager(),"applyEquipment");
                    }else{
                        ARouter.getInstance().build("/equipment/description")
                                .withInt("deviceType",beans.get(position).getId())
                                .withInt("sceneType",beans.get(position).getOwnerScene())
                                .navigation();
                    }
            }
        });
    }

    private void setStyle(int sceneType, TextView tv_style) {
        // Scene codes other than 1, 2 and 3 leave the label text unchanged.
        switch (sceneType){
        case 1:
            tv_style.setText("店");
            break;
        case 2:
            tv_style.setText("车");
            break;
        case 3:
            tv_style.setText("家");
            break;
        }
    }
}
