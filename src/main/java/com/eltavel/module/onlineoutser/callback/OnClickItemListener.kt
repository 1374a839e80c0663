/*
 * A single callback method receives the tapped record's three values.
 */
package com.eltavel.module.onlineoutser.callback

/**
 * 问诊记录列表的点击：问诊单、患者姓名、keepOrder
 */
interface OnClickItemListener {
    fun onClickItem(admId: String, pName: String, keepOrder: Int)
}
