/*
 * Payload of searchDiagnoResultList: a total count plus a nullable list of ICD code and name
 * items.
 */
package com.tormeria.doctor.patient_manager.entity.res

/**
 * 诊断搜索结果
 */
class SearchDiagnoRes {
    var total: Int = 0
    var list: List<Item>? = null

    class Item {
        var icdCode: String? = null
        var name: String? = null
    }
}
