/*
 * Renders filter menu rows and highlights one selected row by position. setCureent moves the
 * highlight and redraws every row.
 */
package com.tormeria.doctor.medicloud.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tormeria.doctor.medicloud.R

/** 下拉筛选菜单的选项；选中项高亮，点击交给 OnItemChildClickListener */
class DragDownAdapter(data: MutableList<Data>) : BaseQuickAdapter<DragDownAdapter.Data, BaseViewHolder>(R.layout.mediccloud_drag_down_item, data) {

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setCureent is called.
     */
    private var current = 0

    /** type 为空表示“全部” */
    class Data(val content: String, val type: Int? = null)

    fun setCureent(position: Int) {
        current = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Data) {
        helper.setText(R.id.dragText, item.content)
                .setTextColor(R.id.dragText, if (helper.layoutPosition == current) Color.parseColor("#3576E0") else Color.parseColor("#333333"))
        // Registering the text as a child click target sends taps to the item-child listener, not
        // the item listener.
        helper.addOnClickListener(R.id.dragText)
    }
}
