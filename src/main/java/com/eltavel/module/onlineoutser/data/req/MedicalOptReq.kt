/*
 * Opinion body for the submitMedicalOpinion action. Each new instance reads doctorId from the
 * VertifyDataUtil singleton when it is created, while admId and medicalOpinion start null.
 */
package com.eltavel.module.onlineoutser.data.req

import com.eltavel.module.onlineoutser.base.HttpAction
import com.soldenia.common.byh.util.VertifyDataUtil

/**
 * 提交诊疗意见
 */
@HttpAction("submitMedicalOpinion")
class MedicalOptReq {
    var admId: String? = null
    var medicalOpinion: String? = null
    var doctorId: String? = VertifyDataUtil.getInstance().doctorId
}
