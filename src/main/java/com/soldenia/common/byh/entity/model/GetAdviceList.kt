package com.soldenia.common.byh.entity.model

/** Request body: the order's drug list with usages */
data class GetAdviceList(
    val orderNumber: String?,
    val appCode: String?,
    val type: Int?,
    val hospitalName: String?
)
