/*
 * A recommend-articles screen that sets the title and shows only a text view with the same words;
 * createIMRecommendArticleActivity opens it with the admId extra.
 */
package com.eltavel.module.onlineoutser.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * 聊天页功能项：推荐文章（本问诊单 admId）
 */
class IMRecommendArticleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "推荐文章"
        setContentView(TextView(this).apply { text = "推荐文章" })
    }

    companion object {
        @JvmStatic
        fun createIMRecommendArticleActivity(activity: Activity?, admId: String?) {
            // Does nothing when no activity is given.
            activity ?: return
            activity.startActivity(Intent(activity, IMRecommendArticleActivity::class.java)
                .putExtra("admId", admId))
        }
    }
}
