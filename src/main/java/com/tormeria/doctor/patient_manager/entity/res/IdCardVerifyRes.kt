package com.tormeria.doctor.patient_manager.entity.res

/**
 * 身份证与姓名核验：code 为 "0" 表示一致
 */
class IdCardVerifyRes {
    var code: String? = null
}
