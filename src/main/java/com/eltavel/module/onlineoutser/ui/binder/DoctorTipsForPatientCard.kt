/*
 * Doctor tip chat card: the title is the fixed text 温馨提示 and the content line is the tip's
 * content.
 */
package com.eltavel.module.onlineoutser.ui.binder

import com.eltavel.module.onlineoutser.data.DoctorTipsBindData
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：医生提示 */
class DoctorTipsForPatientCard : CardBinder<DoctorTipsBindData>() {
    override fun title(item: DoctorTipsBindData): CharSequence? = "温馨提示"

    override fun content(item: DoctorTipsBindData): CharSequence? = item.content
}
