/*
 * Stand-in for Tencent IM's message (not served by any registry here): elements, sender, time and
 * the conversation it belongs to.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {

    private static final AtomicLong SEQ = new AtomicLong();

    private final List<TIMElem> elems = new ArrayList<>();
    private String msgId;
    private String sender;
    private long timestamp;
    private boolean self;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    /** seconds, as the SDK gives it */
    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void stamp(String sender, boolean self, TIMConversation conversation) {
        this.msgId = sender + "-" + SEQ.incrementAndGet();
        this.sender = sender;
        this.self = self;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.conversation = conversation;
    }
}
