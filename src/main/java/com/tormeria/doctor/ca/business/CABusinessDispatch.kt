package com.tormeria.doctor.ca.business

import com.alibaba.android.arouter.launcher.ARouter

/**
 * CA 业务入口：个人中心的 CA 设置
 */
object CABusinessDispatch {

    fun openCaSetting() {
        ARouter.getInstance().build("/WorkTableRouterurl/activity/CAStatusActivity").navigation()
    }
}
