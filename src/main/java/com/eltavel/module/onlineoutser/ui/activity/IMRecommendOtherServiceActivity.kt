/*
 * A recommend-other-services screen that sets the title and shows only a text view with the same
 * words; createServiceActivity opens it with the admId and servType extras.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 聊天页功能项：推荐其他服务（本问诊单 admId）
 */
class IMRecommendOtherServiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "推荐其他服务"
        setContentView(TextView(this).apply { text = "推荐其他服务" })
    }

    companion object {
        @JvmStatic
        fun createServiceActivity(servType: Int, admId: String?, activity: Activity?) {
            // Does nothing when no activity is given.
            activity ?: return
            activity.startActivity(Intent(activity, IMRecommendOtherServiceActivity::class.java)
                .putExtra("admId", admId).putExtra("servType", servType))
        }
    }
}
