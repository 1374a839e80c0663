package com.eltavel.module.onlineoutser.data

/** 历史处方分页结果 */
data class HistoryPrescriptionList(val content: List<ContentBean>? = null, val total: Int = 0)

/** 历史处方查询：患者 id、his 患者号，分页从 1 开始 */
data class HistoryPrescriptionReq(val patientId: String?, val patId: String?, val pageNum: Int, val pageSize: Int)
