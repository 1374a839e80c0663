/*
 * Fills each item_diagno_search row with one result's diagnosis name; a null holder or item is
 * skipped, and the row keeps whatever text it had.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltavel.module.onlineoutser.R
import com.eltavel.module.onlineoutser.data.res.SearchDiagnoRes

/**
 * 诊断搜索结果：一行一个诊断名
 */
class DiagnoSearchAdapter : BaseQuickAdapter<SearchDiagnoRes.ContentBean, BaseViewHolder>(R.layout.item_diagno_search) {
    override fun convert(helper: BaseViewHolder?, item: SearchDiagnoRes.ContentBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.diagno_name, item.name)
    }
}
