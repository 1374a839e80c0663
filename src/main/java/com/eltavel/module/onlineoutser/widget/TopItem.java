/*
 * Wraps one TextView used as a top-bar button, tagged with an int type, and exposes visibility,
 * text, click and colour setters on it. The icon is the TextView's top compound drawable.
 */
package com.eltavel.module.onlineoutser.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 聊天页顶部的一个按钮（TopBarControl 的类型常量之一）：文字在下，图标在上，可着色
 */
public class TopItem {

    private final int mType;
    private final TextView mTabView;

    public TopItem(int type, TextView tabView) {
        mType = type;
        mTabView = tabView;
    }

    public int getType() {
        return mType;
    }

    public View getmTabView() {
        return mTabView;
    }

    public void setTabVisibility(int visibility) {
        mTabView.setVisibility(visibility);
    }

    public void setTabText(int resId) {
        mTabView.setText(resId);
    }

    /** 不可点击时点击无反应 */
    public void setClickable(boolean clickable) {
        mTabView.setEnabled(clickable);
        mTabView.setClickable(clickable);
    }

    public void setOnTopItemListener(View.OnClickListener listener) {
        mTabView.setOnClickListener(listener);
    }

    /** 图标 */
    public Drawable getDrawable() {
        // Index 1 of getCompoundDrawables is the top drawable; it is null when no top icon is set.
        return mTabView.getCompoundDrawables()[1];
    }

    /** 图标与文字着色 */
    public void setTabColor(int colorRes, Drawable drawable) {
        int color = ContextCompat.getColor(mTabView.getContext(), colorRes);
        if (drawable != null) {
            // mutate keeps the tint from spreading to other users of the same drawable state, and
            // wrap lets setTint work on older API levels.
            Drawable tinted = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(tinted, color);
            // Replacing the drawables puts the tinted icon on top and clears the left, right and
            // bottom ones.
            mTabView.setCompoundDrawablesWithIntrinsicBounds(null, tinted, null, null);
        }
        mTabView.setTextColor(color);
    }

    public void setTabTextColor(int colorRes) {
        mTabView.setTextColor(ContextCompat.getColor(mTabView.getContext(), colorRes));
    }
}
