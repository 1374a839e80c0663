/*
 * Mutable appeal body filled field by field; servType starts at -1 and servLogId is non-null.
 */
package com.eltavel.module.onlineoutser.data.req

/**
 * 退款申诉
 */
class AppPealAddReq {
    var content: String? = null
    var doctorId: String? = null
    var userId: String? = null
    var appCode: String? = null
    var servLogId: String = ""
    var servType: Int = -1
}
