package com.tormeria.doctor.medicloud.entity.res

/** 处方列表的一页 */
data class NewEleListRes(
        val content: List<Content>?,
        val total: Int = 0
)

/** 列表中的一张处方 */
data class Content(
        val mainId: String?,
        val presCode: String? = null,
        val patientName: String? = null,
        val patientGender: String? = null,
        val patientAge: Int? = null,
        val presType: Int? = null,
        val status: Int? = null,
        val statusName: String? = null,
        val diagnosis: String? = null,
        val createTime: String? = null
)
