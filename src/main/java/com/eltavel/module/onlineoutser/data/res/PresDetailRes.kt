package com.eltavel.module.onlineoutser.data.res

/** 就诊的一张处方 */
data class PresDetailRes(val mainId: String? = null, val drugDesc: String? = null, val createTime: String? = null)
