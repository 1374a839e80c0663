/*
 * Payload of getNDEPatientDetail holding id, name and phone, each of which may be null.
 */
package com.tormeria.doctor.patient_manager.entity

/**
 * 患者详情
 */
class NDEPatientDetailEntity {
    var patientId: String? = null
    var name: String? = null
    var phone: String? = null
}
