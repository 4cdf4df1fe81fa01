/*
 * Lists a scene's devices with a name and a logo, recycling rows through a ViewHolder kept in each
 * view's tag and loading logos with Glide.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.EquipmentOfSceneJson;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;

import java.util.List;

public class EquipmentOfScenceAdapter extends BaseAdapter {
    /**
     * Must not be null, since getCount and getView read it directly.
     */
    List<EquipmentOfSceneJson.ResultBean.DeviceListBean> list;
    Context context;
    LayoutInflater inflater;
    public EquipmentOfScenceAdapter(List<EquipmentOfSceneJson.ResultBean.DeviceListBean> list, Context context) {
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
    public View getView(int i,View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        View newView=convertView;
        // A new row is inflated and its children are cached only when there is no view to recycle.
        if (newView==null) {
             holder = new ViewHolder();
             newView = inflater.inflate(R.layout.item_userequipment, null);
            holder.iv_style = (ImageView) newView.findViewById(R.id.iv_equipment_style);
            holder.tv_name = (TextView) newView.findViewById(R.id.tv_equipment_name);
            newView.setTag(holder);
        }else {
            // The reused view is convertView itself, so its tag holds the holder set when it was
            // inflated.
            holder= (ViewHolder) convertView.getTag();
        }

        EquipmentOfSceneJson.ResultBean.DeviceListBean bean = list.get(i);
        holder.tv_name.setText(bean.getDeviceName());
        // A null logo skips the Glide load, and the image view is not cleared here, so it keeps
        // whatever it already showed.
        if(bean.getLogo()!=null){
            //给ImageView设置头像
            Glide.with(context).load(bean.getLogo()).into(holder.iv_style);
        }
        return newView;
    }

    class ViewHolder{
        ImageView iv_style;
        TextView tv_name;
    }
}
