/*
 * Two event holders, each carrying one HytMessage that cannot be replaced after construction: one
 * for a system message to display, one for a message that has been sent. The outer class only
 * groups them.
 */
package com.eltavel.module.onlineoutser.im;

import com.eltavel.module.onlineoutser.db.entity.HytMessage;

/**
 * 聊天页的消息事件
 */
public class ImEvent {

    /** 一条系统消息需显示 */
    public static class UpdateSysMsgUiEvent {
        /**
         * Set once in the constructor and returned unchanged.
         */
        private final HytMessage msg;

        public UpdateSysMsgUiEvent(HytMessage msg) {
            this.msg = msg;
        }

        public HytMessage getMsg() {
            return msg;
        }
    }

    /** 一条消息已发出 */
    public static class UpdateSendMsgEvent {
        /**
         * The stored message is handed out as the same object, not a copy.
         */
        private final HytMessage msg;

        public UpdateSendMsgEvent(HytMessage msg) {
            this.msg = msg;
        }

        public HytMessage getMsg() {
            return msg;
        }
    }
}
