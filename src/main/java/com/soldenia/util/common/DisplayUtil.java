/*
 * Converts dp to pixels, rounding half up: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
 */
package com.soldenia.util.common;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtil {
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
