/*
 * An ARouter provider whose init does nothing; it keeps no state and adds no methods beyond
 * IProvider.
 */
package com.eltavel.module.onlineoutser.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * im小区消息接收（路由 OnlineConsultationRouter.BY_NODE_SERVICE_PROVIDER）。这一部分里除路由表外没有代码调用它。
 */
class ByhNodeImplService : IProvider {

    override fun init(context: Context?) {
    }
}
