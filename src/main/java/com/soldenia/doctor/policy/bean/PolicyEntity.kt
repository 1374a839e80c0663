package com.soldenia.doctor.policy.bean

/**
 * 一条政策
 */
data class PolicyEntity(val id: Int = 0, val title: String = "", val areaName: String = "", val publishTime: String = "")
