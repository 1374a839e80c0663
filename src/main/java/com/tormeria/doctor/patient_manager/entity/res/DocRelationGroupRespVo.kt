/*
 * Group id and name, returned alone by addDocRelationGroupNew and as a list by
 * getDocRelationGroupList.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 患者分组
 */
class DocRelationGroupRespVo {
    var groupId: String? = null
    var groupName: String? = null
}
