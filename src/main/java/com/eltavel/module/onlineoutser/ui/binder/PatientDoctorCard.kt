/*
 * Recommended-expert chat card with the doctor's name as the title and the department name as the
 * content line.
 */
package com.eltavel.module.onlineoutser.ui.binder

import com.eltavel.module.onlineoutser.data.PatientDoctorCardBindData
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：推荐专家 */
class PatientDoctorCard : CardBinder<PatientDoctorCardBindData>() {
    override fun title(item: PatientDoctorCardBindData): CharSequence? = item.doctorName

    override fun content(item: PatientDoctorCardBindData): CharSequence? = item.deptName
}
