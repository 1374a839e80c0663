/*
 * Builder that picks one of two string resources by service type. Callers set both ids, then call
 * build. For example, servType 2 returns the advisory string, while servType 1 returns the other
 * string.
 */
package com.eltavel.module.onlineoutser.utils

import com.soldenia.common.util.StringsUtils

/**
 * 按 servType 取文字：2 为咨询，其他为复诊
 */
class StringMap private constructor() {

    /**
     * Both ids start at 0, so a side never set resolves resource id 0 in build.
     */
    private var advisory = 0
    private var other = 0

    fun addAdvisoryString(resId: Int): StringMap {
        advisory = resId
        return this
    }

    fun addOtherString(resId: Int): StringMap {
        other = resId
        return this
    }

    fun build(servType: Int): String = StringsUtils.getString(if (servType == 2) advisory else other)

    companion object {
        @JvmStatic
        fun create() = StringMap()
    }
}
