package com.eltavel.module.onlineoutser.data.res

/**
 * sourceType: 1 his, 2 在线问诊
 */
data class SourceByAdmId(
    val admId:String,
    val sourceType:String
)
