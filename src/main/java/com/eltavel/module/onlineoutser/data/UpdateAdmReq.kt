package com.eltavel.module.onlineoutser.data

import com.eltavel.module.onlineoutser.base.HttpAction

/**
 * 查询单据的延长信息
 */
@HttpAction(value = "queryDelayInfo", reply = DocDelayEntity::class)
class UpdateAdmReq(val admId: String?, val doctorId: String?, val source: Int)
