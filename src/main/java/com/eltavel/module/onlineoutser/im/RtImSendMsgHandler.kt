/*
 * ARouter provider whose init is empty, so getting it through the router does no setup.
 */
package com.eltavel.module.onlineoutser.im

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 远程教学接收端im消息发送（路由 OnlineConsultationRouter.REMOTETEACH_SEND_MSG_PROVIDER）。这一部分里除路由表外没有代码调用它。
 */
class RtImSendMsgHandler : IProvider {

    override fun init(context: Context?) {
    }
}
