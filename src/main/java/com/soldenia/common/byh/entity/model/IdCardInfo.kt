package com.soldenia.common.byh.entity.model

/**
 * Request body for reading an ID card from its photo.
 */
data class IdCardInfo(
    val url: String?
)
