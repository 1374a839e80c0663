package com.tormeria.doctor.ca.entity

/**
 * 签名后提交的处方
 */
class ObtainPresEntity {
    var uniqueId: String? = null
    var appCode: String? = null
    var admissionId: String? = null
    var diagnostic: String? = null
    var doctorSign: String? = null
    var drugRegimenInfoDtoList: List<RecipeInfoData>? = null
    var outLineOrderId: String? = null
    var remark: String? = null
}
