/*
 * Item of selectPatientReport. Status defaults to 0, which the report list shows as pending.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 患者报到
 */
class PatientReportsRes {
    var reportId: String? = null
    var patientId: String? = null
    var patientName: String? = null
    var status: Int = 0
}
