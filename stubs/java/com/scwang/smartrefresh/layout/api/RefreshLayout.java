// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
// the layout interface with the members this app calls (1.0.x spelling "Loadmore").
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setEnableOverScrollBounce(boolean enable);

    RefreshLayout setEnablePureScrollMode(boolean enable);

    RefreshLayout setEnableNestedScroll(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** ends the refresh after delayed milliseconds */
    RefreshLayout finishRefresh(int delayed, boolean success);

    /** the layout itself: its children are the content */
    ViewGroup getLayout();
}
