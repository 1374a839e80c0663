/*
 * Drives paged loading for a list shown in a SmartRefreshLayout and filled by a BaseQuickAdapter.
 * with() builds the helper, and the chainable setters store options that init() reads once, so
 * they must be set before init. init() wires pull-to-refresh to requestFirstPage and the adapter's
 * load-more to a raised page number, and both paths end in RefreshCallback.doRequestData. The
 * caller reports each response through onSuccess or onFailed. These use currentPage to tell a
 * first page from a later one, update the adapter's data and load-more state, and close the
 * refresh animation.
 */
package com.soldenia.common.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作流程:
 *
 * 1、
 *    SmartRefreshHelper.with(smr_x, adapter_x)
 *    .setPerPageCount(Constant.PAGE_SIZE_10)
 *    .init(this);
 *    //初始化，支持可链式调用的配置项
 *
 * 2、子类实现接口中的方法，发起请求
 *
 * 3、myService.reqLoadOrder(parameter).subscribe(new RxSubscribe<List<OrderBean>>() {
 *          	@Override
 *          	protected void _onNext(List<OrderBean> data) {
 *            	refreshHelper.onSuccess(data);
 *          	}
 *
 *          	@Override
 *          	protected void _onError(String message) {
 *             	refreshHelper.onFailed();
 *          	}
 *    });
 */
public class SmartRefreshHelper<E> {

    /**
     * Pages are zero-based: refresh and the first request ask for page 0, so the first load-more
     * asks for page 1.
     */
    private static final int FIRST_PAGE = 0;

    private final BaseQuickAdapter<E, BaseViewHolder> adapter;
    private final RefreshLayout refreshLayout;
    /**
     * Expected size of a full page; a reply of exactly this size means more pages may follow. At
     * 0, first-page replies and all failures make no load-more state call and show no empty view.
     */
    private int perPageCount = 0;  //per page load item count
    private int duration = 300;  //refreshing finish delay time

    private RefreshCallback callback = null;
    /**
     * Page of the request in flight or last loaded. The load-more listener raises it before
     * asking, and onSuccess or onFailed lowers it again when a later page comes back empty or
     * fails, so the next load-more asks for the same page.
     */
    private int currentPage = 0;

    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;

    private int emptyId = 0;

    /**
     * init
     */
    private SmartRefreshHelper(RefreshLayout rflLy, BaseQuickAdapter<E, BaseViewHolder> adapter) {
        this.refreshLayout = rflLy;
        this.adapter = adapter;

        this.refreshLayout.setEnableOverScrollBounce(true);
        this.refreshLayout.setEnableAutoLoadmore(false);
    }

    /**
     * 如果嵌套多级ListView等可滚动控件，可通过此方法开启纯滚动模式
     *
     * @param layout
     */
    public static void pureScrollMode(RefreshLayout layout) {
        layout.setEnablePureScrollMode(true);
        layout.setEnableOverScrollBounce(true);
        layout.setEnableNestedScroll(true);
        layout.setEnablePureScrollMode(true);
    }

    /**
     * Get an instance of the helper class and initialize the parent layout of SmartRefreshLayout and adapter
     * 获取Helper类的实例，初始化 SmartRefreshLayout 和 adapter的父布局
     * @param frl    refreshLayout
     * @param adapter
     * @param <E>
     * @return
     */
    public static <E> SmartRefreshHelper<E> with(SmartRefreshLayout frl,
                                                 BaseQuickAdapter<E, BaseViewHolder> adapter) {
        return new SmartRefreshHelper<>(frl, adapter);
    }

    public SmartRefreshHelper<E> setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
        return this;
    }

    public SmartRefreshHelper<E> setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
        return this;
    }

    public SmartRefreshHelper<E> setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        return this;
    }

    public SmartRefreshHelper<E> setEmptyId(int emptyId) {
        this.emptyId = emptyId;
        return this;
    }

    /**
     * 设置刷新回调接口
     * @param callback
     * @return
     */
    public SmartRefreshHelper<E> init(RefreshCallback callback) {
        this.callback = callback;
        //设置刷新是否可用
        refreshLayout.setEnableRefresh(refreshEnable);
        if (refreshEnable) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout rf) {
                    requestFirstPage(false);
                }
            });
        }
        //SmartRefreshLayout 不加载更多，加载更多由 adapter 控制
        refreshLayout.setEnableLoadmore(false);
        // Stays null if no direct child of refreshLayout.getLayout() is a RecyclerView, and is
        // then passed as is to setOnLoadMoreListener.
        RecyclerView rv = null;
        //获取到 滚动控件RecyclerView 进行加载更多的控制
        for (int i = 0; i < refreshLayout.getLayout().getChildCount(); i++) {
            //如果有多个RecyclerView，取最后一个
            if (refreshLayout.getLayout().getChildAt(i) instanceof RecyclerView) {
                rv = ((RecyclerView) refreshLayout.getLayout().getChildAt(i));
            }
        }
        adapter.setEnableLoadMore(loadMoreEnable);
        if (loadMoreEnable) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                        // The page is raised before the request so the callback receives the next
                        // page, for example 1 after the first page; onSuccess and onFailed undo
                        // this step when that page yields nothing.
                        currentPage++;
                        if (callback != null) {
                            callback.doRequestData(currentPage);
                        }
                }
            }, rv);
        }

        return this;
    }


    public SmartRefreshHelper<E> requestFirstPage(boolean centerLoading) {
        if (centerLoading) {
            showCenterLoading();
        }
        // 更新页码
        currentPage = FIRST_PAGE;

        // request data
        if (callback != null) {
            callback.doRequestData(FIRST_PAGE);
        }
        return this;
    }


    /**
     * 刷新数据成功回调
     * @param data
     */
    public void onSuccess(List<E> data) {
        // Both result handlers lock on the adapter, so one reply's page-number change and adapter
        // updates finish before the other handler runs.
        synchronized (adapter) {
            hideCenterLoading();

            // 第一次加载
            if (currentPage <= 0) {
                // clear all data
                adapter.setNewData(data);
                // With perPageCount 10: 10 items leave load-more open, 1 to 9 items end it, and
                // null or empty data shows the empty view if emptyId is set.
                if (perPageCount > 0) {
                    if (data != null && data.size() == perPageCount) {
                        adapter.loadMoreComplete();
                    } else if (data != null && data.size() > 0) {
                        adapter.loadMoreEnd();
                    } else {
                        if (emptyId != 0) {
                            adapter.setEmptyView(emptyId, (ViewGroup) refreshLayout);
                        }
                    }
                }
            }
            // 加载更多
            else {
                if (data == null || data.size() == 0) {
                    // An empty later page means the end: the page number goes back to the last
                    // page that had data, and load-more is ended.
                    currentPage = currentPage - 1;
                    if (perPageCount > 0) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // A full page, whose size equals perPageCount, keeps load-more open; a shorter
                    // page is appended and marks the end.
                    if (data.size() == perPageCount) {
                        adapter.addData(data);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.addData(data);
                        adapter.loadMoreEnd();
                    }
                }
            }

            // Closes any refresh header after the delay, marked successful; this also runs after
            // load-more replies.
            refreshLayout.finishRefresh(duration, true);
        }
    }

    /**
     * 数据刷新失败回调
     */
    public void onFailed() {
        synchronized (adapter) {
            hideCenterLoading();

            // A failed first page empties the list but leaves load-more open. A failed later page
            // rolls the page number back so a retry asks for the same page, and the adapter shows
            // its load-more failure state.
            if (currentPage <= 0) {
                adapter.setNewData(new ArrayList<>());
                if (perPageCount > 0)
                    adapter.loadMoreComplete();
            } else {
                currentPage = currentPage - 1;
                if (perPageCount > 0)
                    adapter.loadMoreFail();
            }

            refreshLayout.finishRefresh(duration, false);
        }
    }


    private void showCenterLoading() {
        GlobeLoadingHelper.show(((View) refreshLayout).getContext());
    }

    private void hideCenterLoading() {
        GlobeLoadingHelper.dissmiss();
    }

    /**
     * 对外抛出的数据请求接口，用来响应下拉刷新与上拉加载 ，并提供页码
     */
    public interface RefreshCallback {
        /**
         * Receives the zero-based page to fetch; the implementation answers by calling onSuccess
         * or onFailed on the helper.
         */
        void doRequestData(int page);
    }
}
