/*
 * One drug line of a prescription as mutable properties. All are nullable strings except days, an
 * Int defaulting to 0, and search, which defaults to false. DataHelper.parseDrug supplies lists of
 * it for ObtainPresEntity.
 */
package com.tormeria.doctor.ca.entity

/**
 * 处方中的一个药品
 */
class RecipeInfoData {
    var name: String? = null
    var standard: String? = null
    var dosage: String? = null
    var unit: String? = null
    var frequency: String? = null
    var usage: String? = null
    var days: Int = 0
    var quantity: String? = null
    var price: String? = null
    var reason: String? = null
    var drugId: String? = null
    var reasonId: String? = null
    var usageId: String? = null
    var usageDesc: String? = null
    var minUnit: String? = null
    var drugRemarks: String? = null
    /** 是否来自查药（而非手填） */
    var search: Boolean = false
}
