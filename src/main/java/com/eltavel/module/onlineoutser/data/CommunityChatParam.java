package com.eltavel.module.onlineoutser.data;

/**
 * 社区群聊列表的请求体（NdeIMAPi.getIMCommunityList）
 */
public class CommunityChatParam {
}
