package com.eltavel.module.onlineoutser.data.req

/**
 * 查询会诊群聊列表请求体
 */
data class TencConverReq(val doctorId: String?)
