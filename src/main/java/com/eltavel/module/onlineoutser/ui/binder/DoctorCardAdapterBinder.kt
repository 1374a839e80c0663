/*
 * Doctor chat card with the doctor's name as the title and the department name as the content
 * line.
 */
package com.eltavel.module.onlineoutser.ui.binder

import com.eltavel.module.onlineoutser.data.DoctorCardProps
import com.eltavel.module.onlineoutser.ui.binder.CardBinder

/** 聊天卡片：医生名片 */
class DoctorCardAdapterBinder : CardBinder<DoctorCardProps>() {
    override fun title(item: DoctorCardProps): CharSequence? = item.doctorName

    override fun content(item: DoctorCardProps): CharSequence? = item.deptName
}
