package com.eltavel.module.onlineoutser.data

/** 患者的就诊卡：cardNo 卡号（YC），cardId 卡 id（NDE） */
data class PatientCardNO(val cardNo: String? = null, val cardId: String? = null)
