/*
 * Body for getNDEPatientDetail; only the patient id, since appCode travels in the query.
 */
package com.tormeria.doctor.patient_manager.entity

/**
 * 患者详情请求
 */
class NdePatientDetailParam {
    var patientId: String? = null
}
