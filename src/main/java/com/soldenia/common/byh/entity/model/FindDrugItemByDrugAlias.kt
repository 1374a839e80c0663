/*
 * Immutable holder of nullable search parameters; data-class equality compares all five fields.
 */
package com.soldenia.common.byh.entity.model

data class FindDrugItemByDrugAlias(
    val organId: Long?,
    val doctorId: String?,
    val appCode: String?,
    val type: Int?,
    val search: String?
)
