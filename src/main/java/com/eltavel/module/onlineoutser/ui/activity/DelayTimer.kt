/*
 * Counts down the remaining time, formatting each tick's milliseconds through
 * StringUtil.formatTime and a TimeTickCallback bound to this timer.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.os.CountDownTimer
import com.soldenia.common.util.StringUtil

/**
 * 问诊剩余时间倒计时，每次 tick 交给 TimeTickCallback 显示
 */
internal class DelayTimer(val activity: DelayActivity, private val total: Long, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {

    private val callback = TimeTickCallback(this)

    override fun onTick(millisUntilFinished: Long) {
        StringUtil.formatTime(millisUntilFinished, callback)
    }

    override fun onFinish() {
        // Formats zero at the end so the display stops at 0 instead of the last tick's value.
        StringUtil.formatTime(0, callback)
    }
}
