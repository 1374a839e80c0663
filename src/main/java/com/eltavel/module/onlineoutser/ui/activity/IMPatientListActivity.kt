package com.eltavel.module.onlineoutser.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * IM 病人列表页面（路由 OnlineConsultationRouter.IM_PATIENT_LIST_PAGE）。这一部分里除路由表外没有代码打开它。
 */
class IMPatientListActivity : AppCompatActivity()
