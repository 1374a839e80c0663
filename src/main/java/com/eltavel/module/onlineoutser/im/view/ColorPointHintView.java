/*
 * Draws a centred row of dots as a page indicator, one dot per page, with the current page in the
 * focus colour. initView rebuilds the dots and resets to the first page, and setCurrent repaints
 * every dot.
 */
package com.eltavel.module.onlineoutser.im.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分页指示：每页一个圆点，当前页为 focusColor
 */
public class ColorPointHintView extends LinearLayout {

    private final int mFocusColor;
    private final int mNormalColor;
    private int mCurrent;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** length 个点，gravity 未用于排版（居中） */
    public void initView(int length, int gravity) {
        removeAllViews();
        // Dots are 6dp square with half a dot of margin on each side, so neighbours sit one dot
        // apart: at density 2 that is 12px dots with 12px gaps.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            View point = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(point, lp);
        }
        // Selecting page 0 also gives the new dots their first backgrounds; before this they have
        // none.
        setCurrent(0);
    }

    public void setCurrent(int current) {
        mCurrent = current;
        // Each dot gets a new oval drawable. An index out of range leaves every dot in the normal
        // colour.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? mFocusColor : mNormalColor);
            getChildAt(i).setBackground(dot);
        }
    }

    public int getCurrent() {
        return mCurrent;
    }
}
