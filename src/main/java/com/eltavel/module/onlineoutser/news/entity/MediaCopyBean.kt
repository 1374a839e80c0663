package com.eltavel.module.onlineoutser.news.entity

/** 病历复印申请卡片 */
data class MediaCopyBean(var title: String? = null, var content: String? = null)

/** 病历卡片：medicalRecordId 为复诊病历 id */
data class MedicalRecordProps(var medicalRecordId: String? = null, var content: String? = null)
