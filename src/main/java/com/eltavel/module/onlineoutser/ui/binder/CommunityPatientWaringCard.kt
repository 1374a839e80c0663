/*
 * Community warning chat card: the warning's title and content are shown directly as the card's
 * two lines.
 */
package com.eltavel.module.onlineoutser.ui.binder

import com.eltavel.module.onlineoutser.data.CommunityWarnBindData
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：社康预警 */
class CommunityPatientWaringCard : CardBinder<CommunityWarnBindData>() {
    override fun title(item: CommunityWarnBindData): CharSequence? = item.title

    override fun content(item: CommunityWarnBindData): CharSequence? = item.content
}
