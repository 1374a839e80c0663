/*
 * Gets the formatted pieces of a countdown from StringUtil's time callback and writes them into
 * mTimeSurPlusView on the DelayTimer's activity. The text is a label chosen by the activity's
 * servType, then hour:minute:second, then a minutes suffix string.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.widget.TextView

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.utils.StringMap
import com.soldenia.common.util.StringUtil
import com.soldenia.common.util.StringsUtils

/**
 * 咨询延长回调
 */
internal class TimeTickCallback(private val outer: DelayTimer) : StringUtil.OnTimeCallback {
    /**
     * tickDay is received but not shown, so only hours, minutes and seconds appear.
     */
    override fun onTime(tickDay: String,
                        tickHour: String, tickMinute: String, tickSecond: String) {
        outer.activity.findViewById<TextView>(R.id.mTimeSurPlusView).text =
                "${StringMap.create()
                        .addAdvisoryString(R.string.onlineoutser_wenzsjsy_zixun)
                        .addOtherString(R.string.onlineoutser_wenzsjsy_fuzhen)
                        .build(outer.activity.servType)
                } $tickHour:$tickMinute:$tickSecond ${StringsUtils.getString(R.string.onlineoutser_fenzhon)}"
    }
}
