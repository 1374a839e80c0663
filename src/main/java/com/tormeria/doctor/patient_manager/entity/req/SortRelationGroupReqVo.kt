/*
 * Body for sortRelationGroup, sent together with the doctor whose groups are being reordered.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 分组排序：按 groupIds 的顺序
 */
class SortRelationGroupReqVo {
    var doctorId: String? = null
    var groupIds: List<String>? = null
}
