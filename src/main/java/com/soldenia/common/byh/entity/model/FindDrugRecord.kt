package com.soldenia.common.byh.entity.model

/** Request body: the drugs already chosen for an order (the cart) */
data class FindDrugRecord(
    val orderNumber: String?,
    val appCode: String?,
    val type: Int?
)
