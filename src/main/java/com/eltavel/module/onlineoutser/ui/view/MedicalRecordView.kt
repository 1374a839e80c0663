/*
 * Callbacks for the follow-up record page: templates may arrive as null, and saving reports
 * success.
 */
package com.eltavel.module.onlineoutser.ui.view

import com.soldenia.dynamicview.entity.PatGetMedTemplateResEntity

/**
 * 复诊病历页：科室的病历模板到达，病历已保存
 */
interface MedicalRecordView {
    fun bindTemplate(template: List<PatGetMedTemplateResEntity>?)

    fun saveSuccess()
}
