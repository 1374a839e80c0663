/*
 * Payload of getHtPatientInfo: patient id, name, card number and label, each nullable.
 */
package com.tormeria.doctor.patient_manager.entity

/**
 * 患者信息
 */
class HtPatientInfoData {
    var patientId: String? = null
    var name: String? = null
    var cardNo: String? = null
    var label: String? = null
}
