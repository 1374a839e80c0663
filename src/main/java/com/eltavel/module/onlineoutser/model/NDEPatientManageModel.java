package com.eltavel.module.onlineoutser.model;

/**
 * NDE 消息列表的一项（NdeIMAPi.getMessageList 的返回）
 */
public class NDEPatientManageModel {
}
