/*
 * Payload of getPatientInfoByPatientId: the patient's identity, the group holding them and their
 * label.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 医患关系
 */
class DocPatientRelationRepVo {
    var patientId: String? = null
    var name: String? = null
    var cardNo: String? = null
    var groupId: String? = null
    var label: String? = null
}
