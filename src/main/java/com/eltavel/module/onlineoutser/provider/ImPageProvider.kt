/*
 * Opens the consultation chat for a waiting admission: it first asks the server to receive the
 * admission, and only when that succeeds does it post UpdateConsuList so consultation lists
 * refresh, then resolve the ONLINE_CONSU_IMPAGE provider through ARouter and have it open the chat
 * with the same admId and account. On failure it shows the error message as a toast and the chat
 * is not opened. The context saved in init is the one used for navigation.
 */
package com.eltavel.module.onlineoutser.provider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.eltavel.module.onlineoutser.vp.model.ConsuModel
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.byh.event.ByhCommEvent
import com.soldenia.common.byh.global.router.OnlineConsultationRouter
import com.soldenia.common.byh.provider.IOnlineConsuImPageProvider
import com.soldenia.common.byh.service.ImChatPageProvider
import com.soldenia.common.widget.RxBaseObserver
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 进入问诊聊天：待接诊的单据先接诊，再打开患者聊天页
 */
class ImPageProvider : ImChatPageProvider {

    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun startImPage(admId: String, account: String) {
        ConsuModel().receiveAdmission(admId).subscribe(object : RxBaseObserver<ResponseBody<Any>>() {
            override fun onReqNext(t: ResponseBody<Any>) {
                EventBus.getDefault().post(ByhCommEvent.UpdateConsuList())
                (ARouter.getInstance().build(OnlineConsultationRouter.ONLINE_CONSU_IMPAGE)
                    .navigation(context) as IOnlineConsuImPageProvider).startImPage(admId, account)
            }

            override fun onReqErr(error: Throwable) {
                super.onReqErr(error)
                ToastUtils.showShort(error.message)
            }
        })
    }
}
