/*
 * Team referral chat card: the title is the fixed text 团队转诊 and the content line is the referral's
 * content.
 */
package com.eltavel.module.onlineoutser.ui.binder

import com.eltavel.module.onlineoutser.data.TeamReferralProps
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：团队转诊 */
class TeamReferralAdapterBinder : CardBinder<TeamReferralProps>() {
    override fun title(item: TeamReferralProps): CharSequence? = "团队转诊"

    override fun content(item: TeamReferralProps): CharSequence? = item.content
}
