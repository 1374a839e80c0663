/*
 * Body for saveHtLabel, carrying the label text for one doctor's patient.
 */
package com.tormeria.doctor.patient_manager.entity

/**
 * 患者标签
 */
class PatientLabelParam {
    var doctorId: String? = null
    var patientId: String? = null
    var label: String? = null
}
