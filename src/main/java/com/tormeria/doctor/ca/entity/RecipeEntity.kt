package com.tormeria.doctor.ca.entity

/**
 * 待签名的处方
 */
class RecipeEntity {
    var diagnose: String? = null
    var remark: String? = null
    var recipeInfo: List<RecipeInfoData>? = null
}
