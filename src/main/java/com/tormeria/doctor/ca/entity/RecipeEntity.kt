/*
 * Mutable prescription model with patient details, diagnosis, remark and a list of RecipeInfoData
 * drugs. HtModel turns it into JSON with Gson, which by default leaves out null fields.
 */
package com.tormeria.doctor.ca.entity

/**
 * 待签名的处方
 */
class RecipeEntity {
    var diagnose: String? = null
    var remark: String? = null
    var recipeInfo: List<RecipeInfoData>? = null
    var patientName: String? = null
    var patientSex: String? = null
    var patientAge: String? = null
    var patientCard: String? = null
    var patientCardType: String? = null
    var recipeTime: String? = null
    var recipeTerm: String? = null
    var pathogeny: String? = null
    var openId: String? = null
    var subject: String? = null
    var urId: String? = null
}
