package com.eltavel.module.onlineoutser.data

/** 服务端聊天记录的查询：群 id 与单据 */
data class GetIMRecord(val groupId: String?, val subId: String?)
