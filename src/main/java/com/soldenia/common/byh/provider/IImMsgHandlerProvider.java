/*
 * ARouter-provided IM helper. Deleting a friend reports success or an error code and text.
 * Deleting a conversation reports nothing. The do-not-disturb check answers with an Object or an
 * error.
 */
package com.soldenia.common.byh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 即时通讯好友与会话处理，路由 /msghandler/immsg/ImMsgHandlerProvider
 */
public interface IImMsgHandlerProvider extends IProvider {

    void deleteFriend(String sdkAccount, ImHandlerCallback callback);

    void deleteConversation(String sdkAccount);

    interface ImHandlerCallback {
        void onSuccess();

        void onError(int errorCode, String desc);
    }

    /** 会话是否开启了消息免打扰：onSuccess 给出 "true" / "false" */
    void checkMsgDisturb(String convId, OnMsgDisturbCallback callback);

    interface OnMsgDisturbCallback {
        void onSuccess(Object result);

        void onFailed(int errorCode, String errorMsg);
    }
}
