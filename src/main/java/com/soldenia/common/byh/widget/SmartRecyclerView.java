/*
 * Vertical list that asks a listener for the next page when the user scrolls down to the bottom,
 * then appends or replaces data in a BaseQuickAdapter through loadDatas. Paging state is the index
 * and the loading flag. A load-more request sets loading, and finishRefAndLoadMore must clear it
 * before another request can fire. loadDatas treats index 1 as a fresh list.
 */
package com.soldenia.common.byh.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表：纵向排列，loadDatas 把数据交给 BaseQuickAdapter；index 为当前页（从 1 开始）
 */
public class SmartRecyclerView extends RecyclerView {

    private boolean enablePull;
    private boolean enableLoadMore;
    /**
     * Page number, starting at 1. It is raised before each onLoadMore and must be reset to 1 with
     * setIndex when refreshing.
     */
    private int index = 1;
    private OnPullRefreshListener pullRefreshListener;
    /**
     * Guards against repeat load-more calls while a page is still being fetched.
     */
    private boolean loading;

    /** 刷新与加载更多：参数为要请求的页 */
    public interface OnPullRefreshListener {
        void onRefresh(int index);

        void onLoadMore(int index);
    }

    public SmartRecyclerView(Context context) {
        this(context, null);
    }

    public SmartRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // 滑到底且开启加载更多时请求下一页
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // This fires only on a downward scroll (dy > 0) once the list cannot scroll
                // further down, and only when load-more is on, no load is pending and a listener
                // exists.
                if (enableLoadMore && !loading && pullRefreshListener != null && dy > 0 && !view.canScrollVertically(1)) {
                    loading = true;
                    // Example: after page 1, the first trigger requests page 2, and the next
                    // trigger waits until finishRefAndLoadMore is called.
                    index++;
                    pullRefreshListener.onLoadMore(index);
                }
            }
        });
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    /** 请求结束：可再次加载 */
    public void finishRefAndLoadMore() {
        // Must be called after each load, including failed ones; otherwise later scrolls never
        // request more pages.
        loading = false;
    }

    public void setEnablePullAndLoadMore(boolean pull, boolean loadMore) {
        enablePull = pull;
        enableLoadMore = loadMore;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** 第 1 页替换数据，之后的页追加（开启加载更多时） */
    @SuppressWarnings("unchecked")
    public void loadDatas(List<?> datas) {
        Adapter<?> adapter = getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter<Object, ?> quick = (BaseQuickAdapter<Object, ?>) adapter;
            // The data is copied into a new list so that the adapter owns it, and null becomes an
            // empty list.
            List<Object> list = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
            // With load-more off, every call replaces the list, whatever the index.
            if (enableLoadMore && index > 1) {
                quick.addData(list);
            } else {
                quick.setNewData(list);
            }
        }
    }
}
