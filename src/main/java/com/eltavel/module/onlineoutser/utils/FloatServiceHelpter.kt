/*
 * Process-wide mutable name shown for the local side of a call; it is null until something assigns
 * it.
 */
package com.eltavel.module.onlineoutser.utils

/**
 * 呼叫时显示的本方名称（进入会诊会话时设定）
 */
object FloatServiceHelpter {
    var mCallName: String? = null
}
