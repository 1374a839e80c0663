package com.eltavel.module.onlineoutser.news.entity

/** 按就诊 id 的病历请求 */
class MedicalRecordSendReqEntity(val admId: String?)
