/*
 * Holds one private preferences file named doctor_sp; reading sp before init throws
 * UninitializedPropertyAccessException.
 */
package com.soldenia.doctor.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用级 SharedPreferences
 */
object SpUtil {
    lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("doctor_sp", Context.MODE_PRIVATE)
    }
}
