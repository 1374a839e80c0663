/*
 * Converts dp to whole pixels using the application's display density.
 */
package com.eltavel.module.onlineoutser.im.utils

import com.blankj.utilcode.util.Utils

/** 尺寸换算 */
object UiUtil {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    fun dpToPx(dp: Float): Int = (dp * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
}
