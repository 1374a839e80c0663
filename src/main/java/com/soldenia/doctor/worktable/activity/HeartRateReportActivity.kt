/*
 * Supplies a title resource to WorktabTitleActivity; startReportActivity launches this screen with
 * no extras and does nothing for a null activity.
 */
package com.soldenia.doctor.worktable.activity

import android.app.Activity
import android.content.Intent
import com.soldenia.doctor.worktable.R

/**
 * 心率报告
 */
class HeartRateReportActivity : WorktabTitleActivity() {

    override fun getTitleRes(): Int = R.string.worktab_title_heartratereportactivity

    companion object {
        fun startReportActivity(activity: Activity?) {
            activity?.startActivity(Intent(activity, HeartRateReportActivity::class.java))
        }
    }
}
