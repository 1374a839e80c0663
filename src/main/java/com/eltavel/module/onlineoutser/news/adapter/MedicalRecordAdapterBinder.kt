/*
 * Binds a follow-up record message into a chat card with a fixed title and the item's own content.
 * Tapping the card passes the record id to the listener given to the constructor.
 */
package com.eltavel.module.onlineoutser.news.adapter

import android.view.View
import com.eltavel.module.onlineoutser.news.entity.MedicalRecordProps
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：复诊病历，点击查看病历详情 */
class MedicalRecordAdapterBinder(private val listener: OnHistoryClick) : CardBinder<MedicalRecordProps>() {

    fun interface OnHistoryClick {
        /**
         * The id can be null, and the listener has to deal with that.
         */
        fun onHistory(medicalRecordId: String?)
    }

    override fun title(item: MedicalRecordProps): CharSequence? = "复诊病历"

    override fun content(item: MedicalRecordProps): CharSequence? = item.content

    override fun onClick(view: View, item: MedicalRecordProps) {
        listener.onHistory(item.medicalRecordId)
    }
}
