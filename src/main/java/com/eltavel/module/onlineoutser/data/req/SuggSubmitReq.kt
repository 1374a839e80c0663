package com.eltavel.module.onlineoutser.data.req

/**
 * 提交诊疗意见 / 咨询小结
 */
data class SuggSubmitReq(val admId: String?, val doctorId: String?, val medicalOpinion: String)
