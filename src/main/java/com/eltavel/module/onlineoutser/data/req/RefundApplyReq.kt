package com.eltavel.module.onlineoutser.data.req

import com.eltavel.module.onlineoutser.base.HttpAction

/**
 * 退款申请，需登录密码确认
 */
@HttpAction("applyRefund")
class RefundApplyReq(val admId: String?, val doctorId: String?, val reason: String, val password: String)
