package com.eltavel.module.onlineoutser.data;

/**
 * 社区群聊列表（NdeIMAPi.getIMCommunityList 的返回）
 */
public class CommunityChatList {
}
