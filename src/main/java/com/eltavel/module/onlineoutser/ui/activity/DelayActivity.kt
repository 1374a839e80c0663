/*
 * A screen for extending a service. It reads the "admId" extra and the doctor id, then posts a
 * "queryDelayInfo" request, and handles replies through consumers for DocDelayEntity and
 * BaseResponse, which are subscribed before the post. The save button reads two seek bars and
 * sends an AdmDelayReq. Countdown timers started by formatTime are kept in mTimerList, so a new
 * one replaces the old one and onDestroy cancels whatever remains.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.base.BHBaseActivity
import com.eltavel.module.onlineoutser.data.AdmDelayReq
import com.eltavel.module.onlineoutser.data.BaseResponse
import com.eltavel.module.onlineoutser.data.DocDelayEntity
import com.eltavel.module.onlineoutser.data.UpdateAdmReq
import com.eltavel.module.onlineoutser.utils.StringMap
import com.eltavel.module.onlineoutser.utils.ToastUtils
import com.soldenia.common.byh.util.VertifyDataUtil
import com.warkiz.widget.IndicatorSeekBar

class DelayActivity : BHBaseActivity() {

    companion object {
        const val DELAY_TAG = "DelayActivity"
    }

    /**
     * Set from the "admId" extra in afterViewCreated and stays null if the extra is absent. The
     * same value goes into both the query request and the save request.
     */
    var mAdmId: String? = null
    /**
     * Lazy, so the intent is read on first use. Defaults to 1 when the extra is missing.
     */
    private val docType by lazy {
        intent.getIntExtra("docType", 1)
    }
    /**
     * Defaults to 2. It is internal so TimeTickCallback can pick its label with it.
     */
    internal val servType by lazy {
        intent.getIntExtra("servType", 2)
    }
    /**
     * Holds started timers so they can be cancelled. Because formatTime clears the list first, it
     * holds at most one timer from there.
     */
    private val mTimerList = arrayListOf<CountDownTimer>()

    override fun getLayoutId(): Int {
        return R.layout.aht_online_activity_delay
    }

    override fun afterViewCreated() {
        setTitle(StringMap.create()
                .addAdvisoryString(R.string.onlineoutser_zixunyanzhang)
                .addOtherString(R.string.onlineoutser_fuzhenyanzhang)
                .build(servType))

        // The number panel is visible only when servType is 2 and docType is not 2. With defaults
        // (docType 1, servType 2) it shows; with docType 2, or any other servType, it is gone.
        if (servType == 2) {
            if (docType == 2) {
                findViewById<ConstraintLayout>(R.id.number_panel).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.number_panel).visibility = View.VISIBLE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.number_panel).visibility = View.GONE
        }

        // Save starts gray. SaveSeekListener recolors it once a bar moves off zero.
        findViewById<TextView>(R.id.save).setBackgroundResource(R.drawable.online_btn_bg_gray)

        mAdmId = intent.getStringExtra("admId")

        getMHttp().of(DocDelayEntity::class.java).subscribe(DocDelayConsumer(this))
        getMHttp().of(BaseResponse::class.java).subscribe(BaseResponseConsumer(this))

        val docId = VertifyDataUtil.getInstance(baseContext).doctorId
        // With an empty doctor id no query is sent, and the toast shows the empty value instead.
        if (!TextUtils.isEmpty(docId)) {
            getMHttp().post("queryDelayInfo", UpdateAdmReq(mAdmId, docId, 10))
        } else {
            ToastUtils.show("docId: $docId")
        }

        findViewById<TextView>(R.id.save).setOnClickListener {
            val seek1 = findViewById<IndicatorSeekBar>(R.id.seek1)
            val progress1 = seek1.progress

            val seek2 = findViewById<IndicatorSeekBar>(R.id.seek2)
            val progress2 = seek2.progress

            // If both bars are at zero there is nothing to extend, so the screen closes without a
            // request.
            if (progress1 == 0 && progress2 == 0) {
                finish()
                return@setOnClickListener
            }

            val req = AdmDelayReq(docId, mAdmId, progress1, progress2, 10)
            getMHttp().boringPost(req)
        }
    }

    /**
     * Cancels every tracked timer, then empties the list so cancelled timers are not kept.
     */
    private fun clearTimer() {
        mTimerList.forEach { it.cancel() }
        mTimerList.clear()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so no timer stays live after the screen is gone.
        clearTimer()
        super.onDestroy()
    }

    /**
     * timeOut is in milliseconds. Any running timer is cancelled first, and the new DelayTimer is
     * tracked so a later call or onDestroy can stop it.
     */
    internal fun formatTime(timeOut: Long) {
        clearTimer()

        DelayTimer(this, timeOut, timeOut, 1000L).apply {
            start()
            mTimerList.add(this)
        }
    }
}
