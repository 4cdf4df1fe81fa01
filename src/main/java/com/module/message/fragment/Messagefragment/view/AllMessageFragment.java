/*
 * Shows the paged message list with pull-to-refresh, paging when the list is scrolled to its end,
 * a popup to filter by message type and a popup for the alarm display setting. Requests go through
 * the presenter with the current alarm flag, page and type, and replies come back through
 * refreashView, addView or getDataError. pageIndex, isLoading and the adapter's footer status are
 * the shared state. Every reload resets the page to 1 and sets isLoading; a next-page load
 * increments the page first, and a failure steps it back. Views are bound in onCreateView, and the
 * presenter and event bus are released in onDestroyView.
 */
package com.module.message.fragment.Messagefragment.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import base1.NewMessageJson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alanapi.switchbutton.SwitchButton;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.module.message.R;
import com.module.message.fragment.Messagefragment.adapter.AllMessageAdapter;
import com.module.message.fragment.Messagefragment.presenter.AllmessagePresenterImpl;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXBackTask;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class AllMessageFragment extends Fragment implements AllMessageFragmentView {

    @BindView(R.id.smartRefreshLayout)
    SwipeRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    LinearLayoutManager linearLayoutManager;
    AllMessageAdapter adapter;
    AllmessagePresenterImpl presenter;

    /**
     * Sent only with type 0 requests. It is reset from the stored alarm setting in each onResume
     * and changed by the setting switch.
     */
    private int isShowAlarmMsg = 1;
    /**
     * Page number of the last request sent; 1 means the next reply replaces the list.
     */
    private int pageIndex = 1;
    /**
     * 0 asks for all messages, while 1 to 4 pick one type; these are the same numbers the adapter
     * uses as view types.
     */
    private int MSG_TYPE = 0;
    /**
     * Shared with the adapter by reference, so it must be changed in place and never reassigned.
     */
    private List<NewMessageJson.ResultBean> list = new ArrayList<>();
    /**
     * True from the moment a request is sent until a reply callback runs; while it is true, the
     * scroll listener sends no further page.
     */
    private boolean isLoading = false;//保证分页加载是单次回调
    Unbinder unbinder;

    public static AllMessageFragment getInstance() {
        return new AllMessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.module_message_message, container, false);
        // Both xUtils injection and ButterKnife binding run on the same view. ButterKnife must
        // bind before init, which uses the bound fields.
        x.view().inject(this, v);
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, v);
        // The presenter is created before addListener, because every listener calls it.
        presenter = new AllmessagePresenterImpl(this);
        init();
        addListener();
        return v;
    }


    private void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new AllMessageAdapter(list, getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setColorSchemeResources(R.color.main_blue);
        // The footer starts in status 3, the same status that is set after a successful page and
        // on pull-to-refresh.
        adapter.setLoadMoreStatus(3);
    }


    private void addListener() {
        smartRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and resets the footer to 3, which clears a
                // status 2 left by an empty page, so paging can start again.
                pageIndex = 1;
                isLoading = true;
                adapter.setLoadMoreStatus(3);
                presenter.getData(isShowAlarmMsg, pageIndex, MSG_TYPE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts when the last visible row is the footer and the list is scrolling
                // down. With 10 messages there are 11 rows, so lastVisibleItem 10 with dy above 0
                // requests page 2.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int alltotalItemCount = adapter.getItemCount();
                //没有更多了，就不要走以下步骤
                if (adapter.getLoadMoreStatus() == 2) {
                    return;
                }
                if (lastVisibleItem >= alltotalItemCount - 1 && dy > 0) {
                    // Refreshes and reloads also set isLoading, so no next page is sent while any
                    // request is in flight.
                    if (isLoading) {
                        return;
                    }
                    isLoading = true;
                    // pageIndex is incremented before the request is sent; getDataError decrements
                    // it if this page fails.
                    presenter.getData(isShowAlarmMsg, ++pageIndex, MSG_TYPE);
                    // Status 0 is set while the page loads. notifyDataSetChanged makes the footer
                    // rebind with it, and the scroll moves one row past the last visible one.
                    adapter.setLoadMoreStatus(0);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(lastVisibleItem + 1);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored alarm setting each time the fragment resumes, so a change made
        // elsewhere applies to the next request.
        if (JXBackTask.getIsShowAlarm()) {
            isShowAlarmMsg = 1;
        } else {
            isShowAlarmMsg = 0;
        }

        // When the user is not logged in, nothing is requested.
        if (!UserData.getLoginStatus()) {
            return;
        }
        // Reloads from page 1, which replaces the list.
        pageIndex = 1;
        isLoading = true;
        presenter.getData(isShowAlarmMsg, pageIndex, MSG_TYPE);
    }

    /**
     * Runs on a smallBell event posted through RxBus while the fragment is registered, and reloads
     * page 1 with the current filter.
     */
    @Subscribe(tags = {
            @Tag("smallBell")
    })
    public void onSmallBell(Object object) {
        pageIndex = 1;
        isLoading = true;
        presenter.getData(isShowAlarmMsg, pageIndex, MSG_TYPE);
    }


    @Override
    public void refreashView(List<NewMessageJson.ResultBean> list) {
        // Clears the loading flag and stops the refresh spinner, then shows the reply as the new
        // first page.
        isLoading = false;
        smartRefreshLayout.setRefreshing(false);
        // Copies into the existing list instead of replacing it, because the adapter holds this
        // list object.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addView(List<NewMessageJson.ResultBean> baseMessageAdapterJson) {
        isLoading = false;
        // A non-empty page is appended and the footer goes back to 3. A null or empty page sets
        // status 2, which the scroll listener treats as the end, so it stops asking for pages.
        if (baseMessageAdapterJson != null && baseMessageAdapterJson.size() > 0) {
            list.addAll(baseMessageAdapterJson);
            adapter.notifyDataSetChanged();
            adapter.setLoadMoreStatus(3);
        } else {
            adapter.setLoadMoreStatus(2);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataError() {
        isLoading = false;
        // Stops the pull-to-refresh spinner; the views are unbound once the view is destroyed.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setRefreshing(false);
        }
        // Only a failed next page steps back; a failed first page leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.setLoadMoreStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The presenter calls this before each successful reply is applied; its body is empty here.
     */
    @Override
    public void setRefreshLayout() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A reply still in flight then finds no view to call.
        presenter.onDestory();
        // Matches the register call in onCreateView, so bus events stop reaching this fragment
        // once its view is gone.
        RxBus.get().unregister(this);
    }


    @OnClick(R.id.iv_choose)
    public void onChooseType() {
        showWindow(1);
    }

    @OnClick(R.id.iv_setting)
    public void onSetting() {
        showWindow(2);
    }


    /**
     * The popup last built and its content view; closeWindow dismisses the popup before a new one
     * is built.
     */
    PopupWindow window;
    View view;

    private void showWindow(int type) {
        // Dismisses any open popup first, so at most one is showing at a time.
        closeWindow();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView tvAll, tvAlarm, tvPlatform, tvSystem, tvOperation, tvCancel;
        switch (type) {
            case 1://显示消息类型选择
                view = inflater.inflate(R.layout.popu_messsage_style, null);
                tvAll = (TextView) view.findViewById(R.id.tv_all);
                tvAlarm = (TextView) view.findViewById(R.id.tv_alarm);
                tvPlatform = (TextView) view.findViewById(R.id.tv_platform);
                tvSystem = (TextView) view.findViewById(R.id.tv_system);
                tvOperation = (TextView) view.findViewById(R.id.tv_operation);
                tvCancel = (TextView) view.findViewById(R.id.tv_cancle);
                View bg = view.findViewById(R.id.bg);
                bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeWindow();
                    }
                });
                // The alarm filter option appears only when alarm display is switched on.
                if (JXBackTask.getIsShowAlarm()) {
                    tvAlarm.setVisibility(View.VISIBLE);
                } else {
                    tvAlarm.setVisibility(View.GONE);
                }
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeWindow();
                    }
                });
                // Each type option sets MSG_TYPE, reloads from page 1 and then closes the popup.
                tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MSG_TYPE = 0;
                        reloadData();
                        closeWindow();
                    }
                });
                tvAlarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MSG_TYPE = 1;
                        reloadData();
                        closeWindow();
                    }
                });
                tvPlatform.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MSG_TYPE = 2;
                        reloadData();
                        closeWindow();
                    }
                });
                tvSystem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MSG_TYPE = 3;
                        reloadData();
                        closeWindow();
                    }
                });
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MSG_TYPE = 4;
                        reloadData();
                        closeWindow();
                    }
                });
                break;
            case 2://显示设置
                view = inflater.inflate(R.layout.popu_messsage_alarmisshow, null);
                ImageView popu_back = (ImageView) view.findViewById(R.id.popu_back);
                SwitchButton btn_choose = (SwitchButton) view.findViewById(R.id.btn_choose);
                boolean isShowAlarm = JXBackTask.getIsShowAlarm();
                btn_choose.setChecked(isShowAlarm);
                // Flipping the switch stores the setting and updates the flag at once but sends no
                // request; the reload happens when the back button is pressed.
                btn_choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        JXBackTask.recodeIsShowAlarm(isChecked);
                        if (isChecked) {
                            isShowAlarmMsg = 1;
                        } else {
                            isShowAlarmMsg = 0;
                        }
                    }
                });
                popu_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing the settings reloads only when the filter is all or alarm, and
                        // in both cases it switches to all, the type whose request carries the
                        // alarm flag.
                        if (MSG_TYPE == 0 || MSG_TYPE == 1) {
                            MSG_TYPE = 0;
                            reloadData();
                        }
                        closeWindow();
                    }
                });
                break;

        }
        // The popup is full-screen and focusable and is shown anchored to view_top; in the type
        // popup, the bg view and the cancel button also close it.
        window = new PopupWindow();
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.showAtLocation(view_top, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by the popup actions: starts over at page 1 with the current type and alarm flag.
     */
    private void reloadData() {
        pageIndex = 1;
        isLoading = true;
        presenter.getData(isShowAlarmMsg, pageIndex, MSG_TYPE);
    }

    private void closeWindow() {
        // Does nothing when no popup has been built or it is already dismissed.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }


}
