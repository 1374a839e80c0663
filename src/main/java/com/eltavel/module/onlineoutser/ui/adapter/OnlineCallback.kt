/*
 * Host hooks for chat items: the current CaseRes, the admId, and team-referral clicks.
 */
package com.eltavel.module.onlineoutser.ui.adapter

import com.eltavel.module.onlineoutser.data.CaseRes

/**
 * 聊天页宿主：当前问诊单
 */
interface OnlineCallback {
    fun getCaseRes(): CaseRes
    fun getAdmId(): String
    fun onClickTeamReferral()
}
