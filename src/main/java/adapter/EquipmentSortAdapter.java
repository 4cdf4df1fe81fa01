/*
 * Shows a scene's devices in a RecyclerView whose rows can be dragged into a new order through the
 * recyclerviewhelper callbacks. Each drag step arrives at onItemMove, which swaps two entries of
 * the backing list, tells the RecyclerView the row moved and hands the whole reordered list to the
 * OnListChangeListener. The constructor keeps the caller's list without copying it, so that same
 * list is the one reordered. The listener must be non-null, because every swap calls it.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base1.EquipmentOfSceneJson;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;

import github.nisrulz.recyclerviewhelper.RVHAdapter;
import github.nisrulz.recyclerviewhelper.RVHViewHolder;

import java.util.Collections;
import java.util.List;

public class EquipmentSortAdapter extends RecyclerView.Adapter<EquipmentSortAdapter.ItemViewHolder>implements RVHAdapter {


    /**
     * Backing list shared with the caller; its order is the on-screen order.
     */
    List<EquipmentOfSceneJson.ResultBean.DeviceListBean> dataList;
    Context context;


    public EquipmentSortAdapter(List<EquipmentOfSceneJson.ResultBean.DeviceListBean> dataList, Context context,OnListChangeListener listChangeListener) {
        this.dataList = dataList;
        this.context = context;
        this.listChangeListener = listChangeListener;
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        swap(fromPosition, toPosition);
        return false;
    }

    @Override
    public void onItemDismiss(int position,int diection) {
        // A swipe rebinds all rows from the list as it stands; nothing is taken out of the list
        // here.
        notifyDataSetChanged();
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_userequipment,null));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        EquipmentOfSceneJson.ResultBean.DeviceListBean bean = dataList.get(position);
        holder.tv_name.setText(bean.getDeviceName());
        // Every row gets the same fixed icon; only the style image depends on the device.
        holder.iv_icon.setImageResource(R.mipmap.line_choicedevice_main_0808);
        // When the device has no icon URL, no Glide load is started for the style image.
        if (bean.getIcon()!=null){
            Glide.with(context).load(bean.getIcon()).into(holder.iv_style);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements
            RVHViewHolder {
        ImageView iv_icon;
        ImageView iv_style;
        TextView tv_name;




        public ItemViewHolder(View view) {
            super(view);
            iv_style = (ImageView) view.findViewById(R.id.iv_equipment_style);
            tv_name = (TextView) view.findViewById(R.id.tv_equipment_name);
            iv_icon = (ImageView) view.findViewById(com.zalvara.edun.car.R.id.iv_icon);
        }

        @Override
        public void onItemSelected(int actionstate) {

        }

        @Override
        public void onItemClear() {

        }
    }

    private void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    private void swap(int firstPosition, int secondPosition) {
        // Example: for rows [A, B, C], swap(0, 2) gives [C, B, A].
        Collections.swap(dataList, firstPosition, secondPosition);
        notifyItemMoved(firstPosition, secondPosition);
        // The full list is reported after every single swap, so a long drag fires the listener
        // once per step.
        listChangeListener.onListChange(dataList);
    }
    OnListChangeListener listChangeListener;
    public interface OnListChangeListener{
        void onListChange(List<EquipmentOfSceneJson.ResultBean.DeviceListBean> listBeen);
    }
}
