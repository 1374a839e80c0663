package com.soldenia.doctor.policy.bean.body

/** 筛选项请求体 */
class PolicyListFilterBody

/** 政策列表请求体：页码从 0 开始 */
data class PolicyListBody(
    val page: Int,
    val size: Int,
    val keyword: String,
    val areaIds: List<Int>,
    val labelIds: List<Int>
)
