package com.eltavel.module.onlineoutser.data

/** 历史处方的一条：mainType 0 线上处方，其它为线下处方，mainStatus 为状态文字 */
data class ContentBean(
    val mainId: String? = null,
    val hisRecipeNo: String? = null,
    val mainType: Int = 0,
    val diagnostic: String? = null,
    val presDeptName: String? = null,
    val drugDesc: String? = null,
    val mainStatus: String? = null,
    val createTime: String? = null
)
