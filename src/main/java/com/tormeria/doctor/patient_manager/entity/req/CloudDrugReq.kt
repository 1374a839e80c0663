/*
 * Body for searchDiagnoResultList, holding only the text to search for.
 */
package com.tormeria.doctor.patient_manager.entity.req

/**
 * 诊断搜索
 */
class CloudDrugReq {
    var search: String? = null
}
