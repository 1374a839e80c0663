/*
 * Binds a record-copy message into a chat card, using the item's own title and content text.
 */
package com.eltavel.module.onlineoutser.news.adapter

import com.eltavel.module.onlineoutser.news.entity.MediaCopyBean
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：病历复印 */
class MedicalCopyAdapterBinder : CardBinder<MediaCopyBean>() {
    override fun title(item: MediaCopyBean): CharSequence? = item.title

    override fun content(item: MediaCopyBean): CharSequence? = item.content
}
