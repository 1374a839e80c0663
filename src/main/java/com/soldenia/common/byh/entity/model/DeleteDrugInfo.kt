package com.soldenia.common.byh.entity.model

/** Request body: delete one drug from the order's drug list */
data class DeleteDrugInfo(
    val orderNumber: String?,
    val appCode: String?,
    val drugCode: String?,
    val xId: String?,
    val type: Int?
)
