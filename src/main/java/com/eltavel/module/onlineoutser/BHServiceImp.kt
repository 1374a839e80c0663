/*
 * ARouter provider with an empty init; it holds no state and offers no methods of its own.
 */
package com.eltavel.module.onlineoutser

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * im模块服务（路由 OnlineConsultationRouter.BY_IM_SERVICE）。这一部分里除路由表外没有代码调用它。
 */
class BHServiceImp : IProvider {

    override fun init(context: Context?) {
    }
}
