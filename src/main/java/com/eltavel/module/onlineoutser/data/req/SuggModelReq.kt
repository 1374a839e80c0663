package com.eltavel.module.onlineoutser.data.req

/**
 * 模板列表 / 删除模板 请求体
 */
data class SuggModelReq(val doctorId: String?, val id: Long? = null)
