package com.eltavel.module.onlineoutser.data.req

/**
 * 接诊 / 拒绝退款 / 取消 请求体
 */
data class EndConsuReq(val admId: String?, val doctorId: String?, val reason: String?)
