/*
 * Runs the block on the main thread 500 ms later; each call posts through a new Handler.
 */
package com.soldenia.common.byh.util

import android.os.Handler
import android.os.Looper

/**
 * 在主线程稍后执行
 */
class DelayRun {
    companion object {
        private const val DELAY = 500L

        fun run(block: () -> Unit) {
            Handler(Looper.getMainLooper()).postDelayed({ block() }, DELAY)
        }
    }
}
