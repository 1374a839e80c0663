/*
 * While a seek bar for extra messages moves, shows the message count the entity already has plus
 * the bar's progress in mNumSurplusView, through a format string. Starting and ending a drag do
 * nothing.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.widget.TextView

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.DocDelayEntity
import com.soldenia.common.util.StringsUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SurplusSeekListener internal constructor(private val outer: DocDelayConsumer, private val entity: DocDelayEntity) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
        // For example, msgCurrent 10 with progress 5 shows 15.
        val msgNums = entity.msgCurrent + seekParams!!.progress
        outer.activity
                .findViewById<TextView>(R.id.mNumSurplusView)
                .text = String.format(StringsUtils.getString(R.string.onlineoutser_xiaoxitiaoshushengyu__s_tiao), msgNums)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {

    }
}
