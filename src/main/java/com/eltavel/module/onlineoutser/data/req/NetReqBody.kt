package com.eltavel.module.onlineoutser.data.req

/** 按就诊 id 查询 */
class NetReqBody {
    var admId: String? = null
}
