/*
 * Removes one leading zero from the edited text whenever the trimmed text is longer than one
 * character.
 */
package com.soldenia.doctor.worktable.fragment

import android.text.Editable
import android.text.TextWatcher

class DialogShowTextWatcher(): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val s1 = s.toString()
        val s2 = s1.trim()//去除首尾所有的空格
        // Deleting from the Editable fires this callback again, so "007" becomes "07", then "7"; a
        // lone "0" stays.
        if (s2.length > 1 && (s2.startsWith("0"))) {
            s?.delete(0, 1)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
