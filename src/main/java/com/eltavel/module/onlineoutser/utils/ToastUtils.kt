package com.eltavel.module.onlineoutser.utils

/**
 * 本模块的提示
 */
object ToastUtils {
    @JvmStatic
    fun show(msg: String?) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg)
    }

    @JvmStatic
    fun showShortByRes(resId: Int) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId)
    }
}
