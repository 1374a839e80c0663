/*
 * Follow-up form chat card with the form name as the title and the form's content as the second
 * line.
 */
package com.eltavel.module.onlineoutser.ui.binder

import com.eltavel.module.onlineoutser.data.PatientFormBindData
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：随访表单 */
class PatientFormCard : CardBinder<PatientFormBindData>() {
    override fun title(item: PatientFormBindData): CharSequence? = item.formName

    override fun content(item: PatientFormBindData): CharSequence? = item.content
}
