/*
 * Page of diagnosis items; each item's name and code are mutable, and isShowX starts true.
 */
package com.eltavel.module.onlineoutser.data.res

/**
 * 诊断搜索的一页结果
 */
class SearchDiagnoRes(val content: List<ContentBean>? = null) {

    /** 一条诊断；code 为 "fromServer" 的来自医院系统。isShowX：标签上是否有删除图标 */
    class ContentBean(var name: String? = null, var code: String? = null) {
        var isShowX: Boolean = true
    }
}
