/*
 * Shows the strings in an AlertDialog list and reports the tapped row.
 */
package com.soldenia.doctor.worktable.extend

import android.app.AlertDialog
import android.content.Context

/**
 * 单选列表：选中一项后关闭，并回调其位置与文字
 */
fun showPicker(list: List<String>, context: Context, onPick: (index: Int, name: String) -> Unit) {
    AlertDialog.Builder(context)
        .setItems(list.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            // which indexes the same list, so list[which] is the tapped text.
            onPick(which, list[which])
        }
        .show()
}
