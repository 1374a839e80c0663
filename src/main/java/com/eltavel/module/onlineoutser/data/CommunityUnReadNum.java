package com.eltavel.module.onlineoutser.data;

/**
 * 社区群聊未读数的请求体（NdeIMAPi.getIMCommunityUnRead）
 */
public class CommunityUnReadNum {
}
