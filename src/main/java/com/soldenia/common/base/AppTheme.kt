/*
 * Mutable global flag for light status-bar text; defaults to true.
 */
package com.soldenia.common.base

/**
 * 全局主题设置：状态栏是否使用浅色（白色）字体
 */
object AppTheme {
    var lightStatusBar: Boolean = true
}
