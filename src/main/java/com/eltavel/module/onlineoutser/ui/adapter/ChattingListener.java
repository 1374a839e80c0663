package com.eltavel.module.onlineoutser.ui.adapter;

/**
 * 聊天页交给消息 binder 的宿主回调
 */
public interface ChattingListener {
}
