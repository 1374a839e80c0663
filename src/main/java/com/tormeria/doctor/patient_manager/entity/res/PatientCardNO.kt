/*
 * Payload of getPatientCardNo, holding only the card number, which may be null.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 患者证件号
 */
class PatientCardNO {
    var cardNo: String? = null
}
