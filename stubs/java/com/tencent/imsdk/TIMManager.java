/*
 * Stand-in for Tencent IM (not served by any registry here): a local IM. login() checks that a
 * user id and signature are given and remembers the user; conversations are kept in memory; a
 * message another user sends (deliver(), the patient's side) is stored in its conversation and
 * handed to the registered listeners on the main thread, as the SDK does.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private Context mContext;
    private String mLoginUser;
    private final Map<String, TIMConversation> mConversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> mListeners = new CopyOnWriteArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        if (mContext != app) {
            // a new process of the app: nothing of the old one's IM is kept
            mLoginUser = null;
            synchronized (mConversations) {
                mConversations.clear();
            }
            mListeners.clear();
        }
        mContext = app;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (mContext == null) {
            callBack.onError(6013, "sdk not initialized");
        } else if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onError(6017, "invalid parameters");
        } else {
            if (!identifier.equals(mLoginUser)) {
                synchronized (mConversations) {
                    mConversations.clear();
                }
            }
            mLoginUser = identifier;
            callBack.onSuccess();
        }
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    /** The conversation with a peer (user id for C2C, group id for Group), made when first asked. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        synchronized (mConversations) {
            String key = type + "/" + peer;
            TIMConversation conversation = mConversations.get(key);
            if (conversation == null) {
                conversation = new TIMConversation(type, peer);
                mConversations.put(key, conversation);
            }
            return conversation;
        }
    }

    /** Conversations holding messages, the latest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        synchronized (mConversations) {
            for (TIMConversation c : mConversations.values()) {
                if (c.getLastMsg() != null) {
                    list.add(c);
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp()));
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        synchronized (mConversations) {
            return mConversations.remove(type + "/" + peer) != null;
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The other side of the IM: {@code sender} sends {@code msg} to the logged-in user (C2C) or to
     * group {@code groupId} (Group; null for C2C). Returns false when nobody is logged in.
     */
    public boolean deliver(String sender, TIMConversationType type, String groupId, TIMMessage msg) {
        if (mLoginUser == null) {
            return false;
        }
        TIMConversation conversation = getConversation(type, type == TIMConversationType.Group ? groupId : sender);
        msg.stamp(sender, false, conversation);
        conversation.received(msg);
        List<TIMMessage> msgs = Collections.singletonList(msg);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TIMMessageListener listener : mListeners) {
                if (listener.onNewMessages(msgs)) {
                    break;
                }
            }
        });
        return true;
    }
}
