/*
 * Styles a TabLayout in two parts. build applies the indicator color, height, optional drawable
 * and text colors once. style sets every tab's text size, bold-when-selected and side margins.
 * style runs again on each selection change through a listener that build adds. Builder fields
 * default to 0 or false, and 0 means unset only for the drawable and the normal text color.
 */
package com.soldenia.common.byh.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 样式：指示条颜色/高度/背景，文字颜色、大小、选中加粗，各 tab 左右间距
 */
public class TabLayoutHelper {

    /**
     * Setters only record values; nothing touches the TabLayout until build.
     */
    public static class Builder {
        private final TabLayout tabLayout;
        private int indicatorColor;
        private int indicatorHeight;
        private int indicatorWidth;
        private int indicatorDrawable;
        private int normalTextColor;
        private int selectedTextColor;
        private boolean selectedBold;
        private int tabTextColor;
        private int marginLeft;
        private int marginRight;

        public Builder(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        public Builder setIndicatorColor(int color) { indicatorColor = color; return this; }

        public Builder setIndicatorHeight(int height) { indicatorHeight = height; return this; }

        public Builder setIndicatorWith(int width) { indicatorWidth = width; return this; }

        public Builder setIndicatorDrawable(int drawable) { indicatorDrawable = drawable; return this; }

        public Builder setNormalTextColor(int color) { normalTextColor = color; return this; }

        public Builder setSelectedTextColor(int color) { selectedTextColor = color; return this; }

        public Builder setSelectedBold(boolean bold) { selectedBold = bold; return this; }

        public Builder setTabTextColor(int color) { tabTextColor = color; return this; }

        public Builder setTabItemMarginLeft(int margin) { marginLeft = margin; return this; }

        public Builder setTabItemMarginRight(int margin) { marginRight = margin; return this; }

        /** textSize in sp */
        public TabLayoutHelper build(float textSize) {
            // Applied unconditionally, so unset defaults give color 0, which is fully transparent,
            // and height 0.
            tabLayout.setSelectedTabIndicatorColor(indicatorColor);
            tabLayout.setSelectedTabIndicatorHeight(indicatorHeight);
            // A resource id of 0 means no drawable is set.
            if (indicatorDrawable != 0) {
                tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(tabLayout.getContext(), indicatorDrawable));
            }
            // Example: normalTextColor 0 with a gray tabTextColor gives gray unselected text; a
            // nonzero normalTextColor wins.
            tabLayout.setTabTextColors(normalTextColor != 0 ? normalTextColor : tabTextColor, selectedTextColor);
            TabLayoutHelper helper = new TabLayoutHelper(this, textSize);
            // Styled once now so that the tab already selected is bold before any selection
            // change.
            helper.style();
            // Each build adds another listener. Select and unselect both restyle every tab, so a
            // tab added later is styled only at the next change.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) { helper.style(); }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) { helper.style(); }

                @Override
                public void onTabReselected(TabLayout.Tab tab) { }
            });
            return helper;
        }
    }

    /**
     * The Builder is kept so that style reads the same TabLayout, margins and bold flag on every
     * call.
     */
    private final Builder b;
    private final float textSize;

    private TabLayoutHelper(Builder builder, float textSize) {
        this.b = builder;
        this.textSize = textSize;
    }

    /** 每个 tab 的文字大小、加粗与间距 */
    private void style() {
        // Expects the TabLayout's first child to be a ViewGroup holding one view per tab, in tab
        // order.
        ViewGroup strip = (ViewGroup) b.tabLayout.getChildAt(0);
        for (int i = 0; i < b.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = b.tabLayout.getTabAt(i);
            ViewGroup tabView = (ViewGroup) strip.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            params.leftMargin = b.marginLeft;
            params.rightMargin = b.marginRight;
            // Set back so the new margins take effect.
            tabView.setLayoutParams(params);
            for (int c = 0; c < tabView.getChildCount(); c++) {
                if (tabView.getChildAt(c) instanceof TextView) {
                    TextView text = (TextView) tabView.getChildAt(c);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    // A null tab counts as unselected; with selectedBold false, every tab stays
                    // normal.
                    boolean selected = tab != null && tab.isSelected();
                    text.setTypeface(Typeface.DEFAULT, selected && b.selectedBold ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        }
    }
}
