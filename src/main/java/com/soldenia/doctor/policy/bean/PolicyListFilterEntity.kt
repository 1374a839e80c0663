/*
 * Filter choices from the server; both lists are null when absent. isSelect is mutable so the
 * drawer can record picks in place, and the two group wrappers hand those lists to the binders.
 */
package com.soldenia.doctor.policy.bean

/**
 * 政策列表的筛选项：地区与分类标签
 */
data class PolicyListFilterEntity(
    val area: List<Area>? = null,
    val label: List<Label>? = null
) {
    data class Area(var isSelect: Boolean = false, val areaId: Int = 0, val areaName: String = "")

    data class Label(var isSelect: Boolean = false, val id: Int = 0, val labelName: String = "")
}

/** 抽屉中的地区分组 */
data class PolicyMainAreaEntity(val list: MutableList<PolicyListFilterEntity.Area>)

/** 抽屉中的分类分组 */
data class PolicyMainClassifyEntity(val list: MutableList<PolicyListFilterEntity.Label>)
