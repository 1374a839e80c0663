package com.eltavel.module.onlineoutser.data.res

import java.io.Serializable

/** 一份检查/检验报告 */
data class ReportResDto(
    val reportId: String? = null,
    val reportName: String? = null,
    val reportDate: String? = null
) : Serializable
