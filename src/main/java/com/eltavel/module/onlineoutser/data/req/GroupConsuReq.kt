package com.eltavel.module.onlineoutser.data.req

/** 会诊单的请求 */
data class GroupConsuReq(val orderId: String?, val doctorId: String?)
