/*
 * Loads the custom index from the sort API, flattens it into one list of header rows and scene
 * rows, and lets the user drag scenes by long press. mItemMoveListener swaps entries in the
 * adapter's own list, so that list is the only record of the new order. Saving in click walks that
 * list to rebuild each group in display order, posts the result as JSON, and on success broadcasts
 * a refresh and closes. mResult keeps the loaded groups so that ordered can tell which rows belong
 * to which group.
 */
package com.zalvara.edun.equipment.sort;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zalvara.edun.api.equipment.bind.UnBindEquipmentApi;
import com.zalvara.edun.api.equipment.bind.UnBoundEquipmentResp;
import com.zalvara.edun.api.equipment.sort.EquipmentSortResp;
import com.zalvara.edun.api.equipment.sort.ResultModel;
import com.zalvara.edun.api.equipment.sort.ShopModel;
import com.zalvara.edun.api.equipment.sort.SortApi;
import com.zalvara.edun.api.equipment.sort.SortStickyModel;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.sort.rxbus.SortRxBus;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义排序 of the custom tab: the shops, cars and homes, each group reordered by dragging its
 * scenes, and per scene the devices recommended on the tab; saved together as the index setting.
 */
@Route(path = "/equipment/sort/equipment_sort")
public class EquipmentSortActivity extends BaseActivity {

    SwipeMenuRecyclerView swipeShop;

    /**
     * The loaded index, which is never null once a response has arrived. Its lists say which rows
     * belong to each group when saving.
     */
    private ResultModel mResult;
    private EquipmentSortAdapter mAdapter;

    /**
     * A scene moves only among the scenes of its own group, and not while a scene shows its devices.
     */
    final OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int from = srcHolder.getAdapterPosition();
            int to = targetHolder.getAdapterPosition();
            // Example: dragging a shop row onto a header is refused because the header is not a
            // ShopModel. Onto a row whose sceneType string differs, it is refused as well. Onto
            // another row of the same sceneType, the two entries swap. Returning false leaves the
            // list untouched.
            if (mAdapter.isOpenItem || !(mAdapter.list.get(from) instanceof ShopModel) || !(mAdapter.list.get(to) instanceof ShopModel)
                    || !((ShopModel) mAdapter.list.get(from)).sceneType.equals(((ShopModel) mAdapter.list.get(to)).sceneType)) {
                return false;
            }
            Collections.swap(mAdapter.list, from, to);
            mAdapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equipment_activity_sort);
        swipeShop.setLayoutManager(new LinearLayoutManager(this));
        swipeShop.setLongPressDragEnabled(true);
        swipeShop.setOnItemMoveListener(mItemMoveListener);
        swipeShop.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // a dropped row: the rows' taps take their positions again (the adapter keeps them from binding)
                if (actionState == ACTION_STATE_IDLE) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(SortApi.class).sortEquipmentCustm()
                .compose(HTTPExceptionConvert.composeAction(this.<EquipmentSortResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<EquipmentSortResp>() {
                    @Override
                    public void accept(EquipmentSortResp resp) throws Exception {
                        // A null result becomes an empty model so that ordered has lists to read
                        // later.
                        mResult = resp.result == null ? new ResultModel() : resp.result;
                        List<MultiItemEntity> list = new ArrayList<>();
                        group(list, R.string.equipment_sort_shop, mResult.shopList);
                        group(list, R.string.equipment_sort_car, mResult.carList);
                        group(list, R.string.equipment_sort_home, mResult.homeList);
                        // The adapter is made only here, after the response. Until then mAdapter
                        // is null, click returns early, and there are no rows to drag.
                        mAdapter = new EquipmentSortAdapter(EquipmentSortActivity.this, list);
                        swipeShop.setAdapter(mAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Adds a title row and then the group's scenes. An absent or empty group adds neither, so no
     * header stands alone.
     */
    private void group(List<MultiItemEntity> list, int title, List<ShopModel> scenes) {
        if (scenes != null && !scenes.isEmpty()) {
            list.add(new SortStickyModel(getString(title)));
            list.addAll(scenes);
        }
    }

    /**
     * The group's scenes in the order shown.
     */
    private List<ShopModel> ordered(List<ShopModel> scenes) {
        // Keeps display order by scanning the adapter's rows and taking those the loaded group
        // contains; these are the instances group put into the list. Example: shops loaded as [A,
        // B, C] and dragged to show B, A, C give [B, A, C]. A null group gives an empty list.
        List<ShopModel> ordered = new ArrayList<>();
        for (MultiItemEntity item : mAdapter.list) {
            if (scenes != null && scenes.contains(item)) {
                ordered.add((ShopModel) item);
            }
        }
        return ordered;
    }

    /**
     * 保存
     */
    void click() {
        // There is nothing to save before the list has loaded.
        if (mAdapter == null) {
            return;
        }
        ResultModel index = new ResultModel();
        index.shopList = ordered(mResult.shopList);
        index.carList = ordered(mResult.carList);
        index.homeList = ordered(mResult.homeList);
        // The whole index, all three groups, goes as one JSON string in a single request.
        HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(UnBindEquipmentApi.class).configRecommendDevice(JSON.toJSONString(index))
                .compose(HTTPExceptionConvert.composeAction(this.<UnBoundEquipmentResp>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<UnBoundEquipmentResp>() {
                    @Override
                    public void accept(UnBoundEquipmentResp resp) throws Exception {
                        // The server's message is shown for success and refusal alike. Only code 0
                        // closes the screen, so after a refused save the user's order stays on
                        // screen for another try.
                        CustomToast.showShort(resp.getError());
                        if (resp.getCode() == 0) {
                            // the custom tab shows the scenes in the new order
                            RxBus.get().post("sortRefreshScene", new SortRxBus(0, 4));
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
