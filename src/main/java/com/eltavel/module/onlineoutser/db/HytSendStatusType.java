/*
 * Send state kept per message in HytMessage.sendStatus.
 */
package com.eltavel.module.onlineoutser.db;

/**
 * 消息的发送状态
 */
public enum HytSendStatusType {
    Sending,
    Success,
    Fail
}
