/*
 * Immutable request parameters where callers must supply cardNo and reportType; the rest take
 * defaults, and organCode is fetched from VertifyDataUtil's singleton on each construction that
 * omits it.
 */
package com.eltavel.module.onlineoutser.data

import com.eltavel.module.onlineoutser.utils.ConstUtil
import com.soldenia.common.byh.util.VertifyDataUtil

data class CheckInspectParam(val cardNo: String,
                             val reportType: Int,
                             val patientId:String="",
                             val channel: String = "DOCTOR_ANDROID",
                             val channelName: String = ConstUtil.CHANNEL_NAME,
                             val organCode : String = VertifyDataUtil.getInstance().getRealOrganId())
