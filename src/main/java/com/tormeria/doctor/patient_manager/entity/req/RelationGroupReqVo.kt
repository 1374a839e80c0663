/*
 * Body for updateRelationGroup, putting one patient of a doctor into the given group.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 患者移入分组
 */
class RelationGroupReqVo {
    var doctorId: String? = null
    var patientId: String? = null
    var groupId: String? = null
}
