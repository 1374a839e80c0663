package com.eltavel.module.onlineoutser.data.req;

/**
 * NDE 消息列表的请求体（NdeIMAPi.getMessageList）
 */
public class NDEGetMessageListBean {
}
