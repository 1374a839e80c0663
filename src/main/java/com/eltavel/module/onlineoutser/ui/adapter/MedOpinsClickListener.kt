/*
 * Each click toggles the content between three lines and unlimited lines, then sets the full
 * props.content again.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import android.view.View
import com.eltavel.module.onlineoutser.data.MedOpins

/**
 * 诊疗意见：点击内容展开 / 收起全文
 */
class MedOpinsClickListener(private val holder: MedOpinsAdapterBinder.Holder, private val props: MedOpins) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = holder.content
        // Any maxLines other than 3 collapses the text to three lines.
        content.maxLines = if (content.maxLines == 3) Int.MAX_VALUE else 3
        content.text = props.content
    }
}
