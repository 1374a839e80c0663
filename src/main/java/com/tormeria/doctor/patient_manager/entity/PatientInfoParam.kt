/*
 * Body for getHtPatientInfo, identifying the doctor and patient pair to look up.
 */
package com.tormeria.doctor.patient_manager.entity

/**
 * 患者信息请求
 */
class PatientInfoParam {
    var doctorId: String? = null
    var patientId: String? = null
}
