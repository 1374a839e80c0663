/*
 * Holds an app code, an outline order id and an admission id as one immutable value.
 */
package com.tormeria.doctor.medicloud.entity.res

data class PreListEntity(
        val appCode: String,
        val outLineOrderId: String,
        val admissionId: String,
)
