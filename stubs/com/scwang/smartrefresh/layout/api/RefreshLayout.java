// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the layout as seen by its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore(int delayed);
}
