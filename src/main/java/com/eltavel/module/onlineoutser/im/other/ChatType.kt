/*
 * Enumerates the two kinds of conversation: one-to-one or group.
 */
package com.eltavel.module.onlineoutser.im.other

/** 会话类型：单聊、群聊 */
enum class ChatType {
    C2C, Group
}
