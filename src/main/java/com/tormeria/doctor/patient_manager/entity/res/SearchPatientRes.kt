/*
 * Patient id and name, returned by searchPatient and nested in PatientGroupMyRes.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 搜索到的患者
 */
class SearchPatientRes {
    var patientId: String? = null
    var name: String? = null
}
