/*
 * Fills DelayActivity's two sliders and counters from a DocDelayEntity; it runs each time delay
 * info arrives and resets both sliders to zero.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.widget.TextView
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.DocDelayEntity
import com.soldenia.common.util.StringsUtils
import com.warkiz.widget.IndicatorSeekBar
import io.reactivex.functions.Consumer

/**
 * 延长信息到达：两个滑块从 0 开始，上限为还可延长的分钟数和消息条数；显示剩余时间和条数
 */
internal class DocDelayConsumer(val activity: DelayActivity) : Consumer<DocDelayEntity> {
    override fun accept(entity: DocDelayEntity) {
        val seek1 = activity.findViewById<IndicatorSeekBar>(R.id.seek1)
        // The old listener is removed while max and progress change, so it does not react to this
        // reset; a new listener bound to this entity is then set.
        seek1.setOnSeekChangeListener(null)
        // Minutes still available to extend: a max of 60 and a current of 20 give 40, while a
        // current above the max gives 0 and disables the slider.
        seek1.max = Math.max(entity.timeDelayMax - entity.timeDelayCurrent, 0)
        seek1.progress = 0
        seek1.isEnabled = seek1.max > 0
        seek1.setOnSeekChangeListener(SaveSeekListener(this, entity))

        val seek2 = activity.findViewById<IndicatorSeekBar>(R.id.seek2)
        seek2.setOnSeekChangeListener(null)
        // A negative message limit is clamped to 0, which also disables the slider.
        seek2.max = Math.max(entity.msgMax, 0)
        seek2.progress = 0
        seek2.isEnabled = seek2.max > 0
        seek2.setOnSeekChangeListener(SurplusSeekListener(this, entity))

        activity.findViewById<TextView>(R.id.mNumSurplusView).text =
                String.format(StringsUtils.getString(R.string.onlineoutser_xiaoxitiaoshushengyu__s_tiao), entity.msgCurrent)
        activity.formatTime(entity.timeCurrent.toLong())
    }
}
