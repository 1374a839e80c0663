package com.soldenia.common.byh.entity.model

/**
 * Request body for deleting one of the doctor's patient groups.
 */
data class DeleteDocRelationGroupNew(
    val groupId: String?
)
