package com.soldenia.common.byh.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** 收起软键盘 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
