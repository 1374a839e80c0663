package com.eltavel.module.onlineoutser.im.business;

/**
 * 聊天列表的一项，按 timeForOrder() 排序
 */
public interface ListItem {
    long timeForOrder();
}
