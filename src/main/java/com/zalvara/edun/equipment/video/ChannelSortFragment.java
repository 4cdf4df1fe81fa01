/*
 * Lets the user reorder a shop's video channels by long-press drag and save the new order.
 * onViewCreated reads the shop and device ids, sets up the swipe recycler with the adapter and the
 * move listener, loads the shop's channels and starts listening for taps on the save button.
 * Dragging swaps entries in the adapter's own list, so the list order is the order that gets
 * saved. Saving joins the channel ids with commas and submits them. On success it shows the
 * response text, posts the same order with the device id on the "sortChannel" bus tag, and closes
 * the activity.
 */
package com.zalvara.edun.equipment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalvara.edun.api.video.ChannelSortApi;
import com.zalvara.edun.api.video.ChannelSortModel;
import com.zalvara.edun.api.video.ChannelSortResp;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.widget.recyclerview.decoration.RecycleViewLinearDecoration;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;
import com.zalvara.edun.equipment.video.rxbus.SortChannelRxBus;
import com.zalvara.edun.utils.CustomToast;
import com.zalvara.edun.utils.SizeUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/equipment/shop/channelSort")
public class ChannelSortFragment extends BaseFragment {

  @BindView(R2.id.tv_title)
  TextView mTvTitle;
  @BindView(R2.id.tv_menu)
  TextView mTvMenu;
  @BindView(R2.id.swipe_recycler)
  SwipeMenuRecyclerView mSwipeMenuRecyclerView;

  /**
   * Selects which shop's channels are loaded.
   */
  @Autowired(name = "shopId")
  int mShopId;

  /**
   * Only carried along with the saved order in the bus event.
   */
  @Autowired(name = "deviceId")
  int mDeviceId;

  /**
   * Its data list is the one that the move and dismiss callbacks change and that getSort reads.
   */
  private ChannelSortAdapter mChannelSortAdapter;

  private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
    // Called once for each neighbour a dragged row passes, so dragging A from position 0 to 2 in
    // [A,B,C] swaps 0 and 1, then 1 and 2, which gives [B,C,A].
    @Override public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
      // 此方法在Item拖拽交换位置时被调用。
      // 第二个参数是目标位置的ViewHolder。
      // 得到拖拽ViewHolder的position
      int fromPosition = srcHolder.getAdapterPosition();
      // 得到目标ViewHolder的position
      int toPosition = targetHolder.getAdapterPosition();
      // 更换数据源中的数据Item的位置
      Collections.swap(mChannelSortAdapter.getData(), fromPosition, toPosition);
      // 更新UI中的Item的位置，主要是给用户看到交互效果
      mChannelSortAdapter.notifyItemMoved(fromPosition, toPosition);
      return true;
    }

    // The removal changes only the local list; it reaches the server only as part of the next
    // saved order.
    @Override public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
      // 此方法在Item在侧滑删除时被调用。
      // 得到当前Item的position
      int position = srcHolder.getAdapterPosition();
      // 从数据源移除该Item对应的数据
      mChannelSortAdapter.getData().remove(position);
      // 通知Adapter，数据移除了
      mChannelSortAdapter.notifyItemRemoved(position);
    }
  };

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.equipment_video_fragment, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection must come before list() below, which reads mShopId.
    ARouter.getInstance().inject(this);
    mTvTitle.setText(R.string.equipment_devices_sort);
    mTvMenu.setText(R.string.equipment_sort_save);
    // Starts with no data and no item click listener, because rows here are only dragged.
    mChannelSortAdapter = new ChannelSortAdapter(null, getActivity(), this, null);
    // Draws a 0.5dp divider between rows.
    RecycleViewLinearDecoration recycleViewLinearDecoration = new RecycleViewLinearDecoration(getContext(), RecyclerView.VERTICAL, SizeUtils.dp2px(0.5f), R.color.common_divider_color_f5f5f5);
    mSwipeMenuRecyclerView.addItemDecoration(recycleViewLinearDecoration);

    mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mSwipeMenuRecyclerView.setAdapter(mChannelSortAdapter);
    // A long press starts a drag, and each move is reported to mItemMoveListener.
    mSwipeMenuRecyclerView.setLongPressDragEnabled(true);
    mSwipeMenuRecyclerView.setOnItemMoveListener(mItemMoveListener);
    // save() only subscribes to clicks on the menu text; nothing is submitted until the user taps
    // it.
    list();
    save();
  }

  /**
   * The request is bound until DESTROY_VIEW, so a late response is not delivered after the views
   * are gone.
   */
  private void list() {
    HttpRetrofit.jxo2oRetrofitHolder
        .retrofit
        .create(ChannelSortApi.class)
        .channelSort(mShopId)
        .compose(HTTPExceptionConvert.<ChannelSortResp>composeAction(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
        .subscribe(mChannelSortResp, mChannelSortError);
  }

  /**
   * Replaces the adapter data with the returned channels, in the server's order.
   */
  private Consumer<ChannelSortResp> mChannelSortResp = new Consumer<ChannelSortResp>() {
    @Override public void accept(ChannelSortResp channelSortResp) throws Exception {
      mChannelSortAdapter.refreshData(channelSortResp.mChannels);
    }
  };

  /**
   * A failed load leaves the list as it was, with nothing shown to the user.
   */
  private Consumer<Throwable> mChannelSortError = new Consumer<Throwable>() {
    @Override public void accept(Throwable throwable) throws Exception {

    }
  };



  /**
   * throttleFirst lets through only the first tap in each one-second window: taps at 0s, 0.4s and
   * 1.2s give two saves. RxBinding click streams must be subscribed on the main thread.
   */
  public void save() {
    RxView.clicks(mTvMenu).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {

        doSave();
      }
    });
  }

  /**
   * Joins the channel ids in their current list order with commas and no trailing comma; for
   * example, ids 12, 5 and 30 give "12,5,30".
   */
  private StringBuilder getSort() {
    List<ChannelSortModel> data = mChannelSortAdapter.getData();

    StringBuilder channelId = new StringBuilder();

    for (int i = 0; i < data.size(); i++) {
      channelId.append(data.get(i).mDeviceChannelId);
      if (i < data.size() - 1) {
        channelId.append(",");
      }
    }
    return channelId;
  }

  /**
   * Submits the current order as one comma-joined string.
   */
  private void doSave() {
    HttpRetrofit
        .jxo2oRetrofitHolder
        .retrofit
        .create(ChannelSortApi.class)
        .submitChannelSort(getSort().toString())
        .compose(HTTPExceptionConvert.<BaseResponse>composeAction(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
        .subscribe(new Consumer<BaseResponse>() {
          @Override
          public void accept(BaseResponse baseResponse) throws Exception {
            // Shows the text returned by the response's getError as a long toast.
            CustomToast.showLong(baseResponse.getError());
            // Rebuilds the order from the current list and posts it with mDeviceId under the
            // "sortChannel" tag for subscribers.
            SortChannelRxBus sortChannelRxBus = new SortChannelRxBus(getSort().toString(), mDeviceId);
            RxBus.get().post("sortChannel", sortChannelRxBus);
            // The fragment may already be detached, which gives a null activity, or its activity
            // may already be finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
              getActivity().finish();
            }
          }
        }, new Consumer<Throwable>() {
          // A failed save keeps the screen open, and the user is not told.
          @Override
          public void accept(Throwable throwable) throws Exception {

          }
        });
  }
}
