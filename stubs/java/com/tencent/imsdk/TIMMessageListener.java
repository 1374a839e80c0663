/*
 * Stand-in for Tencent IM's new-message listener (not served by any registry here).
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** @return true when the listener consumed the messages (later listeners are skipped) */
    boolean onNewMessages(List<TIMMessage> msgs);
}
