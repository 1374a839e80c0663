/*
 * Request body for deleteDoctorPatientRelation, naming the doctor and the patient to unlink.
 */
package com.tormeria.doctor.patient_manager.entity

/**
 * 删除医患关系
 */
class DeletePatInfoReq {
    var doctorId: String? = null
    var patientId: String? = null
}
