/*
 * The content view that a BaseViewBinder subclass supplies, which is placed inside the aligned
 * row.
 */
package com.eltavel.module.onlineoutser.ui.adapter;

import android.view.View;

/**
 * 一条消息的内容视图
 */
interface ItemHolder {
    View getView();
}
