package com.eltavel.module.onlineoutser.data

/**
 * 医生在线状态：1 在线，-1 离线
 */
data class OfficesRes(val officeStatus: Int)
