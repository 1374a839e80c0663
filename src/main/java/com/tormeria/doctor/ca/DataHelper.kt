/*
 * Process-wide holder for the data of the current signing. Callers set jsonEntity or jsonString,
 * plus the type and ids, before asking CABusinessDispatch to create and run a task.
 */
package com.tormeria.doctor.ca

import com.google.gson.Gson
import com.soldenia.common.byh.util.VertifyDataUtil
import com.tormeria.doctor.ca.entity.RecipeEntity
import com.tormeria.doctor.ca.entity.RecipeInfoData

/**
 * 待签名的数据：处方或一段文本，以及当前签名任务
 */
object DataHelper {

    enum class Type {
        PRESCRIPTION, CHECK_SUC, CHECK_REFUSE
    }

    /** 当前签名任务 id：待签数据的摘要 */
    @JvmField
    var taskId: String? = null

    var type: Type? = null
    /**
     * signData prefers this entity over jsonString, so callers that sign text clear it first, as
     * SignActivity and the GN and HB helpers do.
     */
    var jsonEntity: RecipeEntity? = null
    var jsonString: String? = null
    var admissionId: String? = null
    var orderId: String? = null

    /**
     * Read from VertifyDataUtil on every access, not cached.
     */
    val appCode: String
        get() = VertifyDataUtil.getInstance().appCode

    /**
     * Returns the entity's recipeInfo list, or an empty list when no entity or no list is set.
     */
    fun parseDrug(): List<RecipeInfoData> = jsonEntity?.recipeInfo ?: emptyList()

    /** 处方按 JSON 签，否则签 signString 给的文本 */
    fun signData(): String = jsonEntity?.let { Gson().toJson(it) } ?: jsonString ?: ""
}
