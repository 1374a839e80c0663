/*
 * Direction of a message; ImFragment builds one image binder for Send and one for Receive.
 */
package com.eltavel.module.onlineoutser.db;

/**
 * 消息方向：自己发出 / 对方发来
 */
public enum HytDirectionType {
    Send,
    Receive
}
