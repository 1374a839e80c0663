/*
 * Posts the ConsListActivity launch and then finish() to mHandler in that order, so the list
 * starts before this pass-through page closes.
 */
package com.eltavel.module.onlineoutser.ui.activity

import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.base.BHBaseActivity

/**
 * 中转页：打开问诊列表后关闭自己
 */
class TransferActivity : BHBaseActivity() {

    override fun getLayoutId(): Int = R.layout.online_transfer_activity

    override fun afterViewCreated() {
        mHandler.post(OpenConsListRunnable(this))
        mHandler.post { finish() }
    }
}
