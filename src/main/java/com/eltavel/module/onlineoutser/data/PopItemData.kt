/*
 * Popup row with a fixed name and description; isSelected starts false and can be toggled.
 */
package com.eltavel.module.onlineoutser.data

/**
 * 在线状态弹窗的一行
 */
class PopItemData(val name: String, val desc: String) {
    var isSelected: Boolean = false
}
