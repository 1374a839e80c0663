/*
 * Holds the current consultation's patient as one JSON string in the companion object, shared by
 * every instance; update rebuilds it and getPatientInfo returns it as is.
 */
package com.eltavel.module.onlineoutser.provider

import android.content.Context
import com.eltavel.module.onlineoutser.data.PatientInfo
import com.google.gson.Gson
import com.soldenia.common.byh.service.PatientInfoProvider

/**
 * 当前问诊的患者，给处方页（CheckAdviceActivity 等）：JSON 字段 admissionId、patientName、gender、age、idCard、patImAccount。
 * 问诊聊天页拿到问诊单后调用 update 记下患者；没有打开过问诊时为 "{}"。
 */
class PatientInfoImplProvider : PatientInfoProvider {

    companion object {
        /**
         * Volatile so a string written by update on one thread is seen by getPatientInfo on
         * another; each update swaps in a whole new string.
         */
        @Volatile
        private var current: String = "{}"

        /** 打开问诊聊天、拿到问诊单时记下当前患者 */
        @JvmStatic
        fun update(admissionId: String?, patient: PatientInfo?, patImAccount: String?) {
            val info = LinkedHashMap<String, Any?>()
            info["admissionId"] = admissionId
            info["patientName"] = patient?.patientName
            info["gender"] = patient?.gender
            // The age is written as its string form.
            info["age"] = patient?.age?.toString()
            info["idCard"] = patient?.idcard
            info["patImAccount"] = patImAccount
            current = Gson().toJson(info)
        }
    }

    override fun init(context: Context?) {
    }

    override fun getPatientInfo(): String = current
}
