/*
 * Community health-record chat card: the record's title and content are shown directly as the
 * card's two lines.
 */
package com.eltavel.module.onlineoutser.ui.binder

import com.eltavel.module.onlineoutser.data.CommunityHealthBindData
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：社康健康档案 */
class CommunityPatientHealthCard : CardBinder<CommunityHealthBindData>() {
    override fun title(item: CommunityHealthBindData): CharSequence? = item.title

    override fun content(item: CommunityHealthBindData): CharSequence? = item.content
}
