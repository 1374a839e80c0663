/*
 * Chat card binder for assistant review items, showing the patient name as the card title and the
 * item's content below it.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import com.eltavel.module.onlineoutser.data.AssistantPatientBindData
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：助理审核 */
class AssistantPatientCard : CardBinder<AssistantPatientBindData>() {
    override fun title(item: AssistantPatientBindData): CharSequence? = item.patientName

    override fun content(item: AssistantPatientBindData): CharSequence? = item.content
}
