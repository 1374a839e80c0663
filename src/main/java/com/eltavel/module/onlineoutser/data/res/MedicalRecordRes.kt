package com.eltavel.module.onlineoutser.data.res

import java.io.Serializable

/**
 * 一次就诊的病历；servType 3 为线上就诊。patientId/patAccountId 由列表页补上
 */
data class MedicalRecordRes(
    val admId: String? = null,
    val medicalRecordId: String? = null,
    val doctorName: String? = null,
    val deptName: String? = null,
    val hospitalName: String? = null,
    val startTime: Long = 0,
    val endTime: String? = null,
    val servType: Int = 0,
    val medicalOpinion: String? = null,
    val medicalUserFills: List<MedicalUserFillRes>? = null,
    var patientId: String? = null,
    var patAccountId: String? = null
) : Serializable

/** 病历模板里的一项：keywords 为字段名，value 为填写的值（文本或列表） */
data class MedicalUserFillRes(val keywords: String? = null, val value: Any? = null) : Serializable
