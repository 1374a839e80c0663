/*
 * Declares what a two-column linked picker needs: column sizes, item views, default and selected
 * styles per column, filling each item from the data, and reloading the right column for a chosen
 * left index. The only concrete behavior is flushView.
 */
package com.soldenia.common.widget.adapter;

import android.database.DataSetObservable;
import android.view.View;

import java.util.List;

/**
 * 左右两列联动选择的适配器：左列选中一项后右列换成它的子项。
 * 数据到达后 flushView 通知注册的观察者（显示两列的视图）重画。
 */
public abstract class RelationMoveAdapter<T> extends DataSetObservable {

    public abstract int getLeftSize();

    public abstract int getRightSize();

    public abstract View getLeftItem();

    public abstract View getRightItem();

    public abstract void leftDefaultStyle(View view);

    public abstract void rightDefaultStyle(View view);

    public abstract void leftSelectedStyle(View view);

    public abstract void rightSelectedStyle(View view);

    public abstract void fullLeftView(int position, List<? extends T> dataInfo, View itemView);

    public abstract void fullRightView(int position, List<? extends T> dataInfo, View itemView);

    /** 左列选中 leftSelectedIndex 后换右列的数据 */
    public abstract void updateRightEvent(int leftSelectedIndex);

    /**
     * notifyChanged calls onChanged on each registered DataSetObserver, so a view redraws only if
     * it registered itself.
     */
    public void flushView() {
        notifyChanged();
    }
}
