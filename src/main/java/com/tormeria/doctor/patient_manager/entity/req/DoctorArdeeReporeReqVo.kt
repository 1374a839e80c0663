/*
 * Body shared by agreeReport and refusedReport; PatientReportsActivity sets both fields before
 * sending.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 处理患者报到
 */
class DoctorArdeeReporeReqVo {
    var doctorId: String? = null
    var reportId: String? = null
}
