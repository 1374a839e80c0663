/*
 * Reacts to a seek bar for the time extension. While the bar moves, the save button is grayed and
 * disabled at zero and enabled otherwise. When the drag ends, the extra minutes are added to the
 * entity's current time and the activity's countdown is restarted from that total.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.util.Log
import android.widget.TextView

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.DocDelayEntity
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SaveSeekListener internal constructor(private val outer: DocDelayConsumer, private val entity: DocDelayEntity) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams?) {
        Log.i(DelayActivity.DELAY_TAG, "onSeeking===>>>${seekParams!!.progress}")
        // Only this bar's progress is checked: zero means gray and not clickable, any other value
        // means colored and clickable.
        if (seekParams.progress == 0) {
            outer.activity.findViewById<TextView>(R.id.save).setBackgroundResource(R.drawable.online_btn_bg_gray)
            outer.activity.findViewById<TextView>(R.id.save).isClickable = false
        } else {
            outer.activity.findViewById<TextView>(R.id.save).setBackgroundResource(R.drawable.online_btn_bg)
            outer.activity.findViewById<TextView>(R.id.save).isClickable = true
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        Log.i(DelayActivity.DELAY_TAG, "onStopTrackingTouch===>>>${seekBar!!.progress}")
        with(outer.activity) {
            // Progress counts minutes. For example, progress 5 adds 5×60×1000 = 300000 ms to
            // timeCurrent before formatTime restarts the timer.
            formatTime(entity.timeCurrent + (seekBar.progress * 60 * 1000L))
        }
    }
}
