/*
 * A mutable prescription record that toSignEntity fills after a successful sign and posts in
 * Event.SignResult. Every field is nullable except presType, drugAmount and useMethod, which
 * default to zero.
 */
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
    var organId: String? = null
    /** 补充用药说明 */
    var complementDrug: String? = null
    var icdCode: String? = null
    var tcmIcdCode: String? = null
    /** 3 中药饮片，4 西药和中成药 */
    var presType: Int = 0
    /** 中药饮片：煎法、剂数、用法 */
    var decoction: String? = null
    var drugAmount: Double = 0.0
    var useMethod: Double = 0.0
}
