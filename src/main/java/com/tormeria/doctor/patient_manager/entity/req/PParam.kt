/*
 * Body for getPatientCardNo carrying the patient id, while appCode goes in the query.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 患者证件号请求
 */
class PParam {
    var patientId: String? = null
}
