/*
 * Body for addDocRelationGroupNew: the owning doctor, the app code and the new group's name.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 新建分组
 */
class DocRelationGroupReqVo {
    var doctorId: String? = null
    var appCode: String? = null
    var groupName: String? = null
}
