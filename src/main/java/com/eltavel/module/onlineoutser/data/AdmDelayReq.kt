package com.eltavel.module.onlineoutser.data

import com.eltavel.module.onlineoutser.base.HttpAction

/**
 * 延长问诊：delayTime 分钟，delayMsgNum 条消息
 */
@HttpAction("delayAdmission")
class AdmDelayReq(val doctorId: String?, val admId: String?, val delayTime: Int, val delayMsgNum: Int, val source: Int)
