package com.eltavel.module.onlineoutser.data.req

/**
 * 查询/切换在线状态请求体
 */
data class OfficesReq(val doctorId: String?, val officeStatus: Int? = null)
