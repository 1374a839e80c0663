package com.eltavel.module.onlineoutser.data

/** 按患者 id 查询 */
data class PParam(val patientId: String)
