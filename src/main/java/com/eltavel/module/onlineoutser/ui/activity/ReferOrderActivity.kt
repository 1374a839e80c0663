package com.eltavel.module.onlineoutser.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 问诊订单列表（路由 OnlineConsultationRouter.ONLINE_CONSULTATION_ACTIVITY_ORDER_LIST）。这一部分里除路由表外没有代码打开它。
 */
class ReferOrderActivity : AppCompatActivity()
