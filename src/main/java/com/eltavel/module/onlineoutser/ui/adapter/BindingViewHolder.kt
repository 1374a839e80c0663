/*
 * Keeps a row's data binding. getViewDataBinding returns it through an unchecked cast, so a wrong
 * type fails at the caller rather than coming back as null.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 行的 ViewHolder，持有该行的数据绑定
 */
class BindingViewHolder(private val binding: ViewDataBinding) : BaseViewHolder(binding.root) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getViewDataBinding(): T? = binding as? T
}
