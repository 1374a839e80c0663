package com.soldenia.common.byh.entity.req;

/**
 * 发送短信验证码请求体（/cloud/pushcenter/sendauthcode）
 */
public class SmsSendAuthCodeReq {
}
