package com.tormeria.doctor.medicloud.entity.req

/** 处方列表请求：status/type 为空表示全部，page 从 1 开始 */
data class NewEleListReq(
        val appCode: String?,
        val status: String?,
        val search: String?,
        val page: Int,
        val size: Int,
        val doctorId: String?,
        val type: Int?,
        val version: String?
)
