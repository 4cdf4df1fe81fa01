/*
 * Shows a flat list of shop rows, device rows and sticky header rows, and picks the holder and
 * layout from each entry's class. Tapping a collapsed shop inserts its deviceList directly after
 * it in the shared list. The inserted items are remembered in list_shop_li and the shop's position
 * in clickPostion. Tapping any shop while one is expanded removes those rows. Device rows write
 * their checkbox state back into the model, and because the list passed in is stored, not copied,
 * the caller sees every insertion, removal and edit.
 */
package com.zalvara.edun.equipment.sort;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.edun.api.equipment.sort.DeviceModel;
import com.zalvara.edun.api.equipment.sort.ShopModel;
import com.zalvara.edun.api.equipment.sort.SortStickyModel;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.equipment.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.ArrayList;
import java.util.List;

public class EquipmentSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater layoutInflater;
    private Context mContext;

    /**
     * 设备分类界面的list集合
     */
    public List<MultiItemEntity> list;

    public EquipmentSortAdapter(Context context, List<MultiItemEntity> list) {
        // Fetched once and reused by getViewHolderByViewType for every row.
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        this.mContext = context;
    }

    private List<String> listString = new ArrayList<>();
    //保存打开项的所属组item的所属列表
    private List<MultiItemEntity> list_shop_li = new ArrayList<>();
    //判断是否打开项
    public boolean isOpenItem = false;
    //标记打开项的所属组的position
    public int clickPostion = 10000;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return getViewHolderByViewType(viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class decides how the entry is cast. getItemViewType keeps it in step with
        // the entry, so this entry is a ShopModel.
        if (holder instanceof ViewHolderSort) {
            final ViewHolderSort viewHolderSort = (ViewHolderSort) holder;
            // Captured for the click listener, which uses it to find this shop again by indexOf
            // when the remembered rows are out of sync.
            final ShopModel shopModelD = (ShopModel) list.get(position);
            //获取商铺名称  设置item的名称
            String content = shopModelD.sceneName;
            viewHolderSort.itemSortTextShopName.setText(content);
            // Drag handles on every shop row are hidden while a shop is expanded and shown only
            // when nothing is expanded.
            if (isOpenItem){
                viewHolderSort.ima_sort_drag.setVisibility(View.GONE);
            }else {
                viewHolderSort.ima_sort_drag.setVisibility(View.VISIBLE);
            }
            if (!isOpenItem){
                viewHolderSort.ima_sort_more.setImageResource(R.mipmap.equipment_sort_down);
            }

            // clickPostion starts at 10000, a value outside the real positions, so no arrow points
            // up until a shop has been expanded.
            if (position == clickPostion){
                //点中的图片向上
                viewHolderSort.ima_sort_more.setImageResource(R.mipmap.equipment_sort_up);
            }


            // The listener captures this bind's position. Each list change ends in
            // notifyDataSetChanged, so rows are rebound and the captured values are refreshed.
            viewHolderSort.relative_content_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //再次点击已展开的组则收起
                    if (clickPostion == position){
                        viewHolderSort.ima_sort_more.setImageResource(R.mipmap.equipment_sort_down);
                        isOpenItem = false;
                        isOpenItem = false;
                        // removeAll drops the expanded device rows by equality. Restoring the
                        // sentinel afterwards stops any row from keeping the up arrow.
                        list.removeAll(list_shop_li);
                        list_shop_li.clear();
                        notifyDataSetChanged();
                        clickPostion = 10000;
                    }else {
                        // Reset first. Every path below either sets a new expanded position or
                        // leaves the list collapsed.
                        clickPostion = 10000;
                        //判断点中项的商铺列表有没有包含
                        if (list.containsAll(list_shop_li)){
                            //点中item没有展开的情况
                            if (!isOpenItem){
                                //点中的item的下标
                                int tempPosition = position-list_shop_li.size();
                                //所属商铺有设备时展开
                                if (((ShopModel) list.get(tempPosition)).deviceList != null && ((ShopModel) list.get(tempPosition)).deviceList.size()>0){
                                    //先移除之前点中的项
                                    list.removeAll(list_shop_li);
                                    //清除集合
                                    list_shop_li.clear();
                                    // With nothing expanded, list_shop_li is empty, so
                                    // tempPosition equals position. For example, tapping the shop
                                    // at 3 with two devices inserts them at 4 and 5 and sets
                                    // clickPostion to 3.
                                    list_shop_li.addAll(((ShopModel) list.get(tempPosition)).deviceList);//点中的商铺
                                    clickPostion = position;//点中项的所属组
                                    // The inserted items are the same objects held in the shop's
                                    // deviceList, so checkbox edits on device rows also change
                                    // that list.
                                    list.addAll(position+1,list_shop_li);
                                    isOpenItem = true;
                                }else {
                                    // A shop whose deviceList is null or empty stays collapsed and
                                    // only shows the toast.
                                    ToastAndLogUtil.toastMessage("该场景目前没有设备");
                                }
                            }else{
                                // Tapping a different shop while one is expanded only collapses
                                // the open one. A second tap is needed to expand the new shop.
                                viewHolderSort.ima_sort_more.setImageResource(R.mipmap.equipment_sort_down);
                                list.removeAll(list_shop_li);
                                list_shop_li.clear();
                                isOpenItem = false;

                            }
                        }else {
                            // Reached only when the list no longer holds every remembered device
                            // row. The click paths in this adapter clear list_shop_li whenever
                            // they remove rows, so they never cause this on their own.
                            list.removeAll(list_shop_li);
                            list_shop_li.clear();
                            list_shop_li.addAll(shopModelD.deviceList);
                            // The shop's index is looked up rather than taken from position,
                            // because rows may have shifted.
                            clickPostion = list.indexOf(shopModelD);
                            list.addAll(clickPostion+1,list_shop_li);
                            isOpenItem = true;
                        }
                        // One full refresh covers both inserted and removed rows and rebinds the
                        // positions that the listeners capture.
                        notifyDataSetChanged();
                    }
                }
            });
        }else if (holder instanceof ViewHolderSortDetail ){
            final DeviceModel deviceModel = (DeviceModel) list.get(position);
            ViewHolderSortDetail viewHolderSortDetail = (ViewHolderSortDetail) holder;
            viewHolderSortDetail.text_equipment_device.setText(deviceModel.deviceName);
            // isRecommend is an int flag: 1 checks the box and any other value clears it.
            if (deviceModel.isRecommend == 1) {
                viewHolderSortDetail.checkbox_equipment_device.setChecked(true);
            } else {
                viewHolderSortDetail.checkbox_equipment_device.setChecked(false);
            }

            // Setting the listener on every bind replaces the one left on a recycled holder, so
            // each checkbox writes only to the model bound most recently.
            viewHolderSortDetail.checkbox_equipment_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) v;
                    // The checkbox has already toggled when the click listener runs, so the stored
                    // flag matches what the user sees.
                    deviceModel.isRecommend = checkBox.isChecked() ? 1 : 0;
                }
            });
        }else {
            // Any entry that is neither a ShopModel nor a DeviceModel is cast to SortStickyModel,
            // matching the default holder type.
            final SortStickyModel sortStickyModel = (SortStickyModel)list.get(position);
            ViewHolderSortSticy viewHolderSortSticy = (ViewHolderSortSticy)holder;
            viewHolderSortSticy.text_swip_sticky.setText(sortStickyModel.stickyName);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. getItemViewType and bind still call list.get directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Codes 0, 1 and 2 must match the cases in getViewHolderByViewType.
        if (list.get(position) instanceof ShopModel) {
            return 0;
        }else if (list.get(position) instanceof DeviceModel){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * 根据holder类型 创建不同holder
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        RecyclerView.ViewHolder holder;
        // Using default rather than case 2 gives any unrecognised type code the sticky layout.
        switch (viewType) {
            case 0:
                holder = new ViewHolderSort(layoutInflater.inflate(R.layout.equipment_item_swiperecycler_sort,
                        null));
                break;
            case 1:
                holder = new ViewHolderSortDetail(layoutInflater.inflate(R.layout.equipment_item_swiperecycler_sort_detail, null));
                break;

            default:
                holder = new ViewHolderSortSticy(layoutInflater.inflate(R.layout.equipment_item_swiperecycler_sticky, null));
                break;

        }

        return holder;
    }

    /**
     * 设备分类 列表每一项holder
     */
    class ViewHolderSort extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sort_text_shopName)
        public TextView itemSortTextShopName;
        @BindView(R.id.ima_sort_more)
        public ImageView ima_sort_more;
        @BindView(R.id.ima_sort_drag)
        public ImageView ima_sort_drag;
        @BindView(R.id.relative_content_item)
        public RelativeLayout relative_content_item;

        public ViewHolderSort(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across rebinds. Each bound id must
            // exist in the inflated row layout, or construction throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设备分类列表详情holder
     */
    class ViewHolderSortDetail extends RecyclerView.ViewHolder {

        @BindView(R.id.text_equipment_device)
        public TextView text_equipment_device;
        @BindView(R.id.checkbox_equipment_device)
        public CheckBox checkbox_equipment_device;

        public ViewHolderSortDetail(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     *  分类列表中的StickyName
     */
    class ViewHolderSortSticy extends RecyclerView.ViewHolder {

        @BindView(R.id.text_swip_sticky)
        public TextView text_swip_sticky;

        public ViewHolderSortSticy(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
