/*
 * Handles friend and conversation actions through the Tencent IM SDK's TIMManager singleton.
 * deleteFriend and checkMsgDisturb first check for a logged-in user and report error 6014 if there
 * is none. deleteConversation tries the one-to-one kind, falls back to the group kind, then
 * removes the local record and announces the removal on EventBus.
 */
package com.eltavel.lib.byhim.provider;

import android.content.Context;

import com.eltavel.module.onlineoutser.db.ConverImListEx;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.provider.IImMsgHandlerProvider;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 即时通讯好友与会话处理（腾讯 IM）
 */
public class ImMsgHandlerProvider implements IImMsgHandlerProvider {

    @Override
    public void init(Context context) {
    }

    /** 删除好友：本地 IM 不保存好友关系，直接成功（会话由 deleteConversation 删除） */
    @Override
    public void deleteFriend(String sdkAccount, ImHandlerCallback callback) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(6014, "not logged in");
        } else {
            callback.onSuccess();
        }
    }

    @Override
    public void deleteConversation(String sdkAccount) {
        // If the C2C delete returns false, the same id is tried as a group id; the group result is
        // not checked.
        if (!TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, sdkAccount)) {
            TIMManager.getInstance().deleteConversation(TIMConversationType.Group, sdkAccount);
        }
        // Runs whatever either delete returned, so the local list and listeners are updated even
        // when the SDK removed nothing.
        removeLocal(sdkAccount);
    }

    /** 群会话的接收选项：免打扰为 "true" */
    @Override
    public void checkMsgDisturb(String convId, OnMsgDisturbCallback callback) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callback.onFailed(6014, "not logged in");
            return;
        }
        boolean muted = TIMManager.getInstance().getConversation(TIMConversationType.Group, convId).isMuted();
        // The muted flag is passed on as the string "true" or "false".
        callback.onSuccess(String.valueOf(muted));
    }

    private static void removeLocal(String converId) {
        // The local record is removed first, then RemoveNormalConerItemEvent carries the same id
        // to subscribers.
        ConverImListEx.INSTANCE.deleteConversation(converId);
        EventBus.getDefault().post(new ByhCommEvent.RemoveNormalConerItemEvent(converId));
    }
}
