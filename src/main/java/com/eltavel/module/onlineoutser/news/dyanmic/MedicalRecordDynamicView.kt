package com.eltavel.module.onlineoutser.news.dyanmic

/** 动态病历表单页：表单在本地填写，无需服务端回调 */
interface MedicalRecordDynamicView
