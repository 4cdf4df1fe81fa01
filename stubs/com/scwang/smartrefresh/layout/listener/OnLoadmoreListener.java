// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): pull-up (load more) listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
