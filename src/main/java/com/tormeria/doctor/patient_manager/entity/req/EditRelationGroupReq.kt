/*
 * Body for updateRelationGroupName; the group is identified by its id alone, with no doctor id.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 分组改名
 */
class EditRelationGroupReq {
    var groupId: String? = null
    var groupName: String? = null
}
