/*
 * Controls the chat screen's bottom bar: the input row, a "+" button that opens and closes a paged
 * function panel, and the common-phrases entry. The constructor hides "+" and the panel and adds
 * an ExFuncPager to the panel container. setFuncs must then supply items before "+" appears. The
 * container's visibility is the only record of whether the panel is open, and showFuncs,
 * isFuncsShown and hide all go through it.
 */
package com.eltavel.module.onlineoutser.im.view;

import android.view.View;
import android.view.ViewGroup;

import com.eltavel.module.onlineoutser.widget.ExFuncPager;

import java.util.List;

/**
 * 聊天页底栏：输入行、“+”展开的功能面板（ExFuncPager，每页 8 项）、常用语入口
 */
public class ChattingFooter {

    private final View mFooter;
    private final ViewGroup mFuncContainer;
    private final ExFuncPager mFuncPager;
    private final View mMore;
    private final View mNormalLanguage;

    public ChattingFooter(View footer, View more, ViewGroup funcContainer, View normalLanguage) {
        mFooter = footer;
        mMore = more;
        mFuncContainer = funcContainer;
        mNormalLanguage = normalLanguage;
        // Both start hidden; "+" shows only after setFuncs receives a non-empty list.
        mMore.setVisibility(View.GONE);
        mFuncContainer.setVisibility(View.GONE);
        mFuncPager = new ExFuncPager(funcContainer.getContext());
        mFuncContainer.addView(mFuncPager);
        // Each tap reads the container's current visibility and flips it.
        mMore.setOnClickListener(v -> showFuncs(!isFuncsShown()));
    }

    /** 功能项；有功能项时显示“+” */
    public void setFuncs(List<FuncPanel.Item> items, FuncPanel.ItemClickListener listener) {
        // Wraps the caller's listener so the panel closes before the item's action runs.
        mFuncPager.setItemClickListener(item -> {
            showFuncs(false);
            listener.onItemClick(item);
        });
        mFuncPager.setData(items);
        // An empty list hides "+" but does not close a panel that is already open.
        mMore.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showFuncs(boolean show) {
        mFuncContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The pager is told as well, so it changes in step with the container.
        mFuncPager.show(show);
    }

    public boolean isFuncsShown() {
        return mFuncContainer.getVisibility() == View.VISIBLE;
    }

    public void showNormalLanguage(boolean show) {
        mNormalLanguage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void show() {
        mFooter.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Closes the panel first, so the footer comes back with the panel closed.
        showFuncs(false);
        mFooter.setVisibility(View.GONE);
    }
}
