/*
 * Base screen for a list of bound equipment. It inflates the layout and sets up a swipe-menu list
 * with a thin divider and an unbind button on the right of each row. The actual unbinding is left
 * to subclasses through onUnBind. The adapter is only created in onViewCreated, and all three
 * listeners read mBoundEquipmentAdapter, so they depend on that call having run. Device types 1, 2
 * and 3 get a grey button and their clicks are ignored; every other type gets a red button that
 * leads to onUnBind.
 */
package com.zalvara.edun.equipment.manager.part.bound;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.widget.recyclerview.decoration.RecycleViewLinearDecoration;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;
import com.zalvara.edun.utils.SizeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.Collections;

public abstract class BoundEquipmentFragment extends BaseFragment {

    @BindView(R2.id.bound_equipments)
    SwipeMenuRecyclerView mBoundEquipments;//可移动的侧滑删除列表

    @BindView(R2.id.tv_empty_equipment)
    TextView mTvEmptyEquipment;//分区下无设备显示

    @BindView(R2.id.tv_title)
    TextView mTvTitle;//分区设备数量0个时隐藏

    /**
     * Stays null until onViewCreated runs, and this fragment never loads rows into it itself.
     */
    protected BoundEquipmentAdapter mBoundEquipmentAdapter;//已绑定设备的列表适配器

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_fragment_bound, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //绑定设备列表对象初始化
        mBoundEquipmentAdapter = new BoundEquipmentAdapter(null, getActivity(), this);

        //设置布局管理器
        mBoundEquipments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //行间距添加
        mBoundEquipments.addItemDecoration(new RecycleViewLinearDecoration(getContext(), 1, SizeUtils.dp2px(0.5f), R.color.common_divider_color_f5f5f5));
        //拖拽移动监听
        mBoundEquipments.setOnItemMoveListener(mItemMoveListener);
        //设置侧滑的菜单创建者
        mBoundEquipments.setSwipeMenuCreator(mSwipeMenuCreator);
        //关闭长按拖拽和侧滑删除
        mBoundEquipments.setLongPressDragEnabled(false);
        // With both switches off, rows can't be reordered by long press or dismissed by swiping.
        // Opening the menu built by mSwipeMenuCreator is the only swipe action left.
        mBoundEquipments.setItemViewSwipeEnabled(false);
        //侧滑的item菜单的点击监听
        mBoundEquipments.setSwipeMenuItemClickListener(mSwipeMenuItemClickListener);
        //设备列表设置Adapter
        mBoundEquipments.setAdapter(mBoundEquipmentAdapter);
    }

    /**
     * 侧滑删除的移动监听
     */
    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        // Keeps the backing list in step with a drag. The models at the dragged and target
        // positions are swapped, then the adapter is told about the move so it can animate it.
        // Returning true accepts the move. Example: dragging row 1 onto row 2 swaps items 1 and 2
        // in getData() before notifyItemMoved(1, 2).
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            Collections.swap(mBoundEquipmentAdapter.getData(), fromPosition, toPosition);
            mBoundEquipmentAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            int position = srcHolder.getAdapterPosition();
            mBoundEquipmentAdapter.getData().remove(position);
            mBoundEquipmentAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * 侧滑删除菜单创建者
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int color = ContextCompat.getColor(getContext(), R.color.main_red);
            if (viewType == 1 || viewType == 2 || viewType == 3) {//不支持删除的按钮-设为灰色
                color = ContextCompat.getColor(getContext(), R.color.main_gray_light);
            }
            // The width is read in pixels from a dimension resource, and MATCH_PARENT height makes
            // the button fill the row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.theme_dp_60);

            SwipeMenuItem rightDeleteMenu = new SwipeMenuItem(getContext())
                    .setText(R.string.equipment_unbind)
                    .setTextColor(Color.WHITE)
                    .setTextSize(15)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width)
                    .setBackgroundColor(color);
            // Only the right menu is filled, so rows open from the right and the left side has no
            // menu.
            rightMenu.addMenuItem(rightDeleteMenu);
        }
    };

    /**
     * 侧滑删除的菜单选中回调函数
     */
    private int mUnboundPosition;
    /**
     * Reads the clicked row's position and model. For device types 1, 2 and 3 the click does
     * nothing, which matches their grey buttons. Any other type is passed to onUnBind together
     * with the bridge, so the subclass still has the row's position.
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The position is also stored in mUnboundPosition, which keeps it after this call
            // returns.
            mUnboundPosition = menuBridge.getAdapterPosition();
            EquipmentModel equipmentResp = mBoundEquipmentAdapter.getItem(mUnboundPosition);
            // The unbind rule checks the model's mDeviceType, whereas the menu colour was chosen
            // from the list's view type.
            int viewType = equipmentResp.mDeviceType;
            //类型1、2、3的设备不能解绑
            if (viewType != 1 && viewType != 2 && viewType != 3) {
                onUnBind(menuBridge);
            }
        }
    };

    /**
     * 解绑方法
     *
     * @param menuBridge
     */
    protected abstract void onUnBind(SwipeMenuBridge menuBridge);
}
