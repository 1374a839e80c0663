/*
 * Immutable Kotlin data classes for a prescription header and its drug lines; each gets equals,
 * hashCode, toString and copy from its constructor properties. mainId and drugName must be passed,
 * though null is allowed, and every other property defaults to null.
 */
package com.tormeria.doctor.medicloud.entity.res

/** 处方详情：处方头与药品 */
data class NewEleDetailsRes(
        val mainId: String?,
        val presCode: String? = null,
        val patientName: String? = null,
        val patientGender: String? = null,
        val patientAge: Int? = null,
        val presType: Int? = null,
        val status: Int? = null,
        val statusName: String? = null,
        val diagnosis: String? = null,
        val createTime: String? = null,
        val price: String? = null,
        val drugs: List<NewEleDrug>? = null
)

data class NewEleDrug(
        val drugName: String?,
        val spec: String? = null,
        val amount: String? = null,
        val usage: String? = null
)
