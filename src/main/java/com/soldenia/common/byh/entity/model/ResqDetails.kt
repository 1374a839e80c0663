/*
 * Immutable holder of three nullable values, with data-class equality, hashing and copy.
 */
package com.soldenia.common.byh.entity.model

data class ResqDetails(
    val drugCode: String?,
    val hospitalName: String?,
    val organId: Long?
)
