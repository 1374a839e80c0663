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
}
