/*
 * An ARouter provider whose init does nothing; it keeps no state and adds no methods beyond
 * IProvider.
 */
package com.eltavel.module.onlineoutser.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 科室信息服务（路由 OnlineConsultationRouter.OFFICES_PROVIDER）。这一部分里除路由表外没有代码调用它。
 */
class OfficesProvider : IProvider {

    override fun init(context: Context?) {
    }
}
