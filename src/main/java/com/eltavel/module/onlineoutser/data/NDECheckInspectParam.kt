package com.eltavel.module.onlineoutser.data

/** NDE 报告查询：卡 id 与日期范围（yyyy-MM-dd） */
data class NDECheckInspectParam(val cardId: String?, val startDate: String, val endDate: String)
