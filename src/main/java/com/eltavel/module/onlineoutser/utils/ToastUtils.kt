/*
 * Short toast helpers for this module, wrapping the utility library and the platform Toast.
 */
package com.eltavel.module.onlineoutser.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * 本模块的提示
 */
object ToastUtils {
    @JvmStatic
    fun show(msg: String?) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg)
    }

    /** 居中显示 */
    @JvmStatic
    fun center(context: Context, msg: String?) {
        // Uses the platform Toast with the caller's context, because the gravity must be changed
        // before showing it.
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showShortByRes(resId: Int) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId)
    }
}
