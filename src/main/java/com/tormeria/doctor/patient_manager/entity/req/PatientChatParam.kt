/*
 * Body for createPatientChat, naming the doctor and the patient of the new conversation.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 发起会话
 */
class PatientChatParam {
    var doctorId: String? = null
    var patientId: String? = null
}
