package com.eltavel.module.onlineoutser.im.other

import java.io.Serializable

/** 会话记录的对象：peer 为患者账号，admId 为就诊 id */
class ChatProps(val peer: String?, val admId: String?) : Serializable
