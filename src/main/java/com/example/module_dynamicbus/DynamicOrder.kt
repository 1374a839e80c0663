/*
 * Drops basic patient fields from a fill list; a null list yields an empty list.
 */
package com.example.module_dynamicbus

/**
 * 动态病历表单的筛选
 */
object DynamicOrder {

    /** 患者基本信息（姓名、性别、年龄等，卡片头部已显示）之外的填写项 */
    private val PAT_INFO_KEYS = setOf("patientName", "name", "gender", "sex", "age")

    /**
     * Items with null keywords are kept; the others are kept only if their key is not in
     * PAT_INFO_KEYS.
     */
    fun filterPatInfo(list: List<MedicalUserFill>?): List<MedicalUserFill> =
        list?.filter { it.keywords == null || it.keywords !in PAT_INFO_KEYS } ?: emptyList()
}
