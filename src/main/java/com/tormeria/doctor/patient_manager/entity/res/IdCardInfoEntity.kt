/*
 * Payload of getIdCardInfo: the recognized name and card number, either of which may be null.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 身份证识别结果
 */
class IdCardInfoEntity {
    var name: String? = null
    var cardNo: String? = null
}
