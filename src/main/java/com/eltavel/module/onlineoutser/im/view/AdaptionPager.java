/*
 * A plain ViewPager used to flip through the pages of the function panel by horizontal swipe.
 */
package com.eltavel.module.onlineoutser.im.view;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * 功能面板的分页（横向滑动翻页）
 */
public class AdaptionPager extends ViewPager {
    public AdaptionPager(Context context) {
        super(context);
    }
}
