/*
 * Signs prepared data with the local CA certificate and returns the stamp. startSelf stores the
 * type and the Gson-serialized data in DataHelper. Tapping confirm creates a sign task and signs
 * it, and the ToSignStringResult event then triggers a stamp request. The StampData event is
 * forwarded as SignData before the screen closes. The activity receives these events only between
 * its EventBus registration in onCreate and its unregistration in onDestroy.
 */
package com.tormeria.doctor.ca.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.soldenia.common.byh.eventbus.SignData
import com.tormeria.doctor.ca.DataHelper
import com.tormeria.doctor.ca.Event
import com.tormeria.doctor.ca.R
import com.tormeria.doctor.ca.SignImpl
import com.tormeria.doctor.ca.business.CABusinessDispatch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 用 CA 证书签一份数据（审方通过/不通过等）：确认后签名，取印章，以 SignData（印章）送出并关闭
 */
class SignActivity : AppCompatActivity() {

    companion object {
        private const val TITLE = "title"
        private const val HINT = "hint"

        fun startSelf(activity: Activity, title: String, data: Any?, type: DataHelper.Type, hint: String) {
            DataHelper.type = type
            // Cleared because DataHelper.signData prefers jsonEntity over jsonString.
            DataHelper.jsonEntity = null
            DataHelper.jsonString = Gson().toJson(data)
            activity.startActivity(Intent(activity, SignActivity::class.java).putExtra(TITLE, title).putExtra(HINT, hint))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title extra is shown as the activity title; the built layout has no separate title
        // view.
        title = intent.getStringExtra(TITLE)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        val hint = TextView(this)
        hint.text = intent.getStringExtra(HINT)
        hint.setPadding(40, 40, 40, 40)
        val confirm = TextView(this)
        confirm.id = R.id.vConfirm
        confirm.text = getString(R.string.ca_queren)
        confirm.setPadding(40, 40, 40, 40)
        confirm.setOnClickListener { sign() }
        root.addView(hint)
        root.addView(confirm)
        setContentView(root)
        EventBus.getDefault().register(this)
    }

    /** 没有证书时先下载证书（并设好印章） */
    private fun sign() {
        // With no certificate, the setup flow opens and the check repeats. If there is still none,
        // signing stops and confirm can be tapped again.
        if (!SignImpl.by.existsCert(this)) {
            CABusinessDispatch.openCaSetting()
            if (!SignImpl.by.existsCert(this)) return
        }
        CABusinessDispatch.creatSignTask()
        CABusinessDispatch.toSignString()
    }

    @Subscribe
    fun onSigned(event: Event.ToSignStringResult) {
        CABusinessDispatch.getStamp()
    }

    @Subscribe
    fun onStamp(event: Event.StampData) {
        // The stamp address may be null, meaning no stamp is set, and it is forwarded unchanged.
        EventBus.getDefault().post(SignData(event.data))
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
