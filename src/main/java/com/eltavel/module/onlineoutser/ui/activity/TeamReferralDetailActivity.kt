/*
 * Starts TeamReferralDetailActivity from the given activity, putting referredId, which may be
 * null, under the "referredId" extra.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * 转诊申请详情（团队转诊部分的页面，这里只有入口）
 */
class TeamReferralDetailActivity : AppCompatActivity() {
    companion object {
        fun start(referredId: String?, activity: Activity) {
            activity.startActivity(Intent(activity, TeamReferralDetailActivity::class.java).putExtra("referredId", referredId))
        }
    }
}
