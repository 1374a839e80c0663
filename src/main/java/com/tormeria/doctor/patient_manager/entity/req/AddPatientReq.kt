/*
 * Body for savePatientDoctorRelation: the doctor, the new patient's name, card and phone, and a
 * nullable group id.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 添加患者
 */
class AddPatientReq {
    var doctorId: String? = null
    var patientName: String? = null
    var cardNo: String? = null
    var phone: String? = null
    var groupId: String? = null
}
