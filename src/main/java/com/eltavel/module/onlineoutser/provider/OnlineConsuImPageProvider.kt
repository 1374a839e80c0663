/*
 * Opens the patient chat screen by the ARouter path IM_PATIENT_CHAT_PAGE, using the context saved
 * in init.
 */
package com.eltavel.module.onlineoutser.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.soldenia.common.byh.global.router.OnlineConsultationRouter
import com.soldenia.common.byh.provider.IOnlineConsuImPageProvider

/**
 * 打开与患者的问诊聊天页（IMPatientChatActivity），admId 问诊单，account 患者的 IM 账号
 */
class OnlineConsuImPageProvider : IOnlineConsuImPageProvider {

    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun startImPage(admId: String, account: String) {
        // The extra keys admId and account must match the keys IMPatientChatActivity reads from
        // its intent.
        ARouter.getInstance().build(OnlineConsultationRouter.IM_PATIENT_CHAT_PAGE)
            .withString("admId", admId)
            .withString("account", account)
            .navigation(context)
    }
}
