/*
 * A recommend-experts screen that sets the title and shows only a text view with the same words;
 * createDoctorActivity opens it with the admId extra.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 聊天页功能项：推荐专家（本问诊单 admId）
 */
class IMPatientManagerDoctorRecommendActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "推荐专家"
        setContentView(TextView(this).apply { text = "推荐专家" })
    }

    companion object {
        @JvmStatic
        fun createDoctorActivity(admId: String?, activity: Activity?) {
            // Does nothing when no activity is given.
            activity ?: return
            activity.startActivity(Intent(activity, IMPatientManagerDoctorRecommendActivity::class.java)
                .putExtra("admId", admId))
        }
    }
}
