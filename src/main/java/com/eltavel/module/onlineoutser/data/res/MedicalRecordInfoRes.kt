package com.eltavel.module.onlineoutser.data.res

/**
 * 一次就诊的病历详情：tags 以 "|" 分隔，medicalPictureList 为上传图片地址
 */
data class MedicalRecordInfoRes(
    val orderId: String? = null,
    val doctorName: String? = null,
    val deptName: String? = null,
    val hospitalName: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val tags: String? = null,
    val description: String? = null,
    val question: String? = null,
    val medicalOpinion: String? = null,
    val medicalPictureList: List<String>? = null
)
