package com.tormeria.doctor.ca.global

import com.soldenia.common.byh.util.VertifyDataUtil

/**
 * CA 全局参数
 */
object Global {

    /** BJCA SDK 的用户：登录医生的 userId */
    val clientId: String
        get() = VertifyDataUtil.getInstance().userId
}
