/*
 * An EditText that shows a clear icon on its right side while it holds text and clears the text
 * when the icon is tapped; each text change calls showDel, which swaps only the right compound
 * drawable.
 */
package com.eltavel.module.onlineoutser.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 输入框：有文字时右侧显示删除图标，点图标清空
 */
class EditTextWithDel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    private var delImg: Drawable? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showDel()
        })
    }

    fun setRightDelImg(drawable: Drawable?) {
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its intrinsic
        // width and height here; passing null removes the icon.
        delImg = drawable?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        showDel()
    }

    private fun showDel() {
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], if (text.isNullOrEmpty()) null else delImg, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val del = compoundDrawables[2]
        // A tap counts only on ACTION_UP within the icon's width left of the right padding, e.g.
        // width 600, paddingRight 20, icon 40 gives x ≥ 540.
        if (del != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - del.bounds.width()) {
            text?.clear()
            return true
        }
        return super.onTouchEvent(event)
    }
}
