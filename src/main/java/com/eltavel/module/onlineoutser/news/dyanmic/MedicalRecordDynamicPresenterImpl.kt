package com.eltavel.module.onlineoutser.news.dyanmic

import com.soldenia.common.base.rmvp.BasePresenter

/** 动态病历表单的 presenter：表单在本地生成与收集，不发请求 */
class MedicalRecordDynamicPresenterImpl : BasePresenter<MedicalRecordDynamicView, Any>()
