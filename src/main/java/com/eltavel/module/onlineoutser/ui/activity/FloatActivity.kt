package com.eltavel.module.onlineoutser.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 一体机 浮动窗口（路由 OnlineConsultationRouter.FLOATA_CTIVITYH）。这一部分里除路由表外没有代码打开它。
 */
class FloatActivity : AppCompatActivity()
