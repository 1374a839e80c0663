package com.eltavel.module.onlineoutser.ui.adapter

import com.eltavel.module.onlineoutser.data.BGInfo
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：背景资料，标题带患者性别 */
class BGViewBinder(private val gender: Int) : CardBinder<BGInfo>() {
    /**
     * Gender 1 shows 男 and any other value shows 女; a null title leaves only the bracketed gender,
     * e.g. （女）.
     */
    override fun title(item: BGInfo): CharSequence? = "${item.title ?: ""}（${if (gender == 1) "男" else "女"}）"

    override fun content(item: BGInfo): CharSequence? = item.content
}
