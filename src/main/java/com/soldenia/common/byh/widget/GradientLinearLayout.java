/*
 * LinearLayout that paints a two-color linear gradient as its background. The setters only store
 * values, and nothing is drawn until setBackground() is called.
 */
package com.soldenia.common.byh.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** 背景是渐变色的 LinearLayout：设好方向与起止色后 setBackground() 生效 */
public class GradientLinearLayout extends LinearLayout {

    /**
     * This overload takes a GradientDrawable.Orientation, so it does not change LinearLayout's
     * child direction, which is set through setOrientation(int).
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    /**
     * Both colors default to 0, which is fully transparent, until they are set.
     */
    private int startColor;
    private int endColor;

    public GradientLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setBackground() {
        // A new drawable is built on every call, so call this again after changing any setter.
        setBackground(new GradientDrawable(orientation, new int[]{startColor, endColor}));
    }
}
