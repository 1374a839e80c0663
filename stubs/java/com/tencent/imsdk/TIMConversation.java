/*
 * Stand-in for Tencent IM's conversation (not served by any registry here): the messages of one
 * peer or group, kept in memory by TIMManager.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;
    private boolean muted;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends as the logged-in user: the message is stored in this conversation. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        msg.stamp(user, true, this);
        synchronized (this) {
            messages.add(msg);
        }
        callBack.onSuccess(msg);
    }

    public synchronized List<TIMMessage> getLastMsgs(int count) {
        List<TIMMessage> last = new ArrayList<>(messages.subList(Math.max(0, messages.size() - count), messages.size()));
        Collections.reverse(last);
        return last;
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    public synchronized void setReadMessage() {
        unread = 0;
    }

    /** receive option of the conversation: muted conversations still store messages */
    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    synchronized void received(TIMMessage msg) {
        messages.add(msg);
        unread++;
    }
}
