package com.eltavel.module.onlineoutser.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 线下问诊历史页（路由 OnlineConsultationRouter.INTERVIEW_HISTORY_OFFLINE_PAGE）。这一部分里除路由表外没有代码打开它。
 */
class InterviewHistoryOfflineActivity : AppCompatActivity()
