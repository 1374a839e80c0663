package com.tormeria.doctor.medicloud.entity.req

/** 处方详情请求 */
data class NewEleDetailsReq(val appCode: String?, val mainId: String?)
