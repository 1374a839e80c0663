package com.eltavel.module.onlineoutser.im.other

import java.io.Serializable

/** 会话记录的对象：peer 为患者账号（群聊为群 id），admId 为就诊 id（会诊为会诊单） */
class ChatProps(val peer: String?, val admId: String?) : Serializable {
    /** 本会话涉及的单据 */
    var subIdList: List<String>? = null
    var chatType: ChatType = ChatType.C2C
    /** 会诊/MDT 会话 */
    var consAndMdt: Boolean = false

    /** 当前单据：首个 subId，无则 admId */
    val subId: String?
        get() = subIdList?.firstOrNull() ?: admId
}
