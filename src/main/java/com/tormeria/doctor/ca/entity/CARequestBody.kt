package com.tormeria.doctor.ca.entity

/**
 * CA 请求体：urId 为处方在 CA 的唯一号
 */
class CARequestBody<T> {
    var urId: String? = null
}
