/*
 * One element of myGroupPatientInfo's list; patients reuses the id-and-name type from
 * searchPatient.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 一个分组及其中的患者
 */
class PatientGroupMyRes {
    var groupId: String? = null
    var groupName: String? = null
    var patients: List<SearchPatientRes>? = null
}
