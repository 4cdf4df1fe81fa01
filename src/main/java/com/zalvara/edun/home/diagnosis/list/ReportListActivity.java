/*
 * Shows the presenter's pages of reports in a RecyclerView backed by mItems. A refresh replaces
 * the list through onReportRefreshList and load-more appends through onReportLoadList. The
 * presenter toggles the empty view, the error view and the spinner through the other
 * IReportListView callbacks, and both kinds of request are bound to DESTROY. Every onResume shows
 * the spinner and reloads from the start, and a tap on the error view reloads too. Each row opens,
 * by its status, either the detail route or the test screen in preview mode with the item
 * attached.
 */
package com.zalvara.edun.home.diagnosis.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.model.ReportListItem;
import com.zalvara.edun.home.model.ReportListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报告: the account's reports, 20 a page (pull down refreshes, pulling up at the end loads the
 * next page). A finished report opens its detail; one still being analysed shows what was sent.
 */
@Route(path = "/home/ReportList")
public class ReportListActivity extends BaseActivity implements IReportListView {

    private SmartRefreshLayout mRefreshLayout;
    private View mEmptyView;
    private View mErrorView;

    private ReportListPresenter mPresenter;
    /**
     * Only the view callbacks below change mItems, each followed by the matching adapter notify.
     * The adapter reads the list directly.
     */
    private final List<ReportListItem> mItems = new ArrayList<>();
    private final RecyclerView.Adapter<ReportHolder> mAdapter = new RecyclerView.Adapter<ReportHolder>() {
        @Override
        public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_health_item_report_list, parent, false));
        }

        @Override
        public void onBindViewHolder(ReportHolder holder, int position) {
            holder.bind(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_health_activity_report_list);
        mPresenter = new ReportListPresenter(this, getApplicationContext());
        registerPresenter(mPresenter);

        mRefreshLayout = findViewById(R.id.srl_report_list);
        mEmptyView = findViewById(R.id.tv_report_empty);
        mErrorView = findViewById(R.id.tv_report_error);
        RecyclerView recyclerView = findViewById(R.id.rv_report_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // loadList is given no page number, so the next page is chosen inside the
                // presenter.
                mPresenter.loadList(ReportListActivity.this.<ReportListResp>bindUntilEvent(ActivityEvent.DESTROY));
            }
        });
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // statuses change while the user looks at a report
        onShowLoading();
        refresh();
    }

    private void refresh() {
        mPresenter.refreshList(this.<ReportListResp>bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onReportLoadList(List<ReportListItem> listItems) {
        // The load-more spinner stops at once, whether or not the page had rows. An empty or null
        // page adds nothing and leaves the list as it was.
        mRefreshLayout.finishLoadmore(0);
        if (listItems != null && !listItems.isEmpty()) {
            // Example: with 20 items shown and 20 arriving, start is 20 and rows 20 to 39 are
            // announced as inserted, so the rows already on screen are not rebound.
            int start = mItems.size();
            mItems.addAll(listItems);
            mAdapter.notifyItemRangeInserted(start, listItems.size());
        }
    }

    @Override
    public void onReportRefreshList(List<ReportListItem> listItems) {
        // A refresh drops every page loaded so far, and a null list empties the screen.
        mItems.clear();
        if (listItems != null) {
            mItems.addAll(listItems);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReportError(Throwable throwable) {
        // An error only stops the load-more spinner, and the rows already shown stay.
        mRefreshLayout.finishLoadmore(0);
    }

    @Override
    public void onReportListEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReportListEmptyGone() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onShowErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onShowLoading() {
        // setRefreshing(true) shows the pull-down spinner without a pull, as every resume does.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onHideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    private void open(ReportListItem item) {
        // Only STATUS_FINISHED opens the detail by id. Every other status goes to the test screen
        // with previewReport true, the id, and the whole item as a Serializable.
        if (item.getStatus() == ReportListItem.STATUS_FINISHED) {
            ARouter.getInstance().build("/home/ReportSuccess")
                    .withInt("r_id", item.getId())
                    .navigation(this);
        } else {
            ARouter.getInstance().build("/home/HealthTest")
                    .withBoolean("previewReport", true)
                    .withInt("r_id", item.getId())
                    .withSerializable("report", item)
                    .navigation(this);
        }
    }

    class ReportHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private final TextView mTvTime;
        private final TextView mTvStatus;

        ReportHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_report_name);
            mTvTime = itemView.findViewById(R.id.tv_report_time);
            mTvStatus = itemView.findViewById(R.id.tv_report_status);
        }

        void bind(final ReportListItem item) {
            mTvName.setText(item.getName());
            mTvTime.setText(item.getCreateTime());
            // Any status other than STATUS_FINISHED reads as analysing.
            mTvStatus.setText(item.getStatus() == ReportListItem.STATUS_FINISHED
                    ? R.string.home_health_report_finished : R.string.home_health_report_analysing);
            // The click listener is set again on each bind, so a recycled row opens the item it
            // now shows rather than the one it first held.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item);
                }
            });
        }
    }
}
