/*
 * Opens a conversation page from a RongChatExtraBean. "PRIVATE" goes to OnlineChattingActivity
 * with the target and order ids; any other type, null included, goes to GroupConsuChatActivity
 * with the ids, the title and a video-mode flag.
 */
package com.eltavel.lib.byhim.utils;

import android.content.Context;
import android.content.Intent;

import com.eltavel.lib.byhim.bean.RongChatExtraBean;
import com.eltavel.module.onlineoutser.im.other.ChatProps;
import com.eltavel.module.onlineoutser.ui.activity.GroupConsuChatActivity;
import com.eltavel.module.onlineoutser.ui.activity.OnlineChattingActivity;

/**
 * 打开会话页：群会话进会诊群聊页（GroupConsuChatActivity），单聊进患者聊天页
 */
public class RongUtil {

    /**
     * @param conversationType "GROUP" 或 "PRIVATE"
     */
    public static void startConversation(Context context, String conversationType, RongChatExtraBean bean) {
        if ("PRIVATE".equals(conversationType)) {
            OnlineChattingActivity.launch(context, new ChatProps(bean.getTargetId(), bean.getOrderUuid()));
            return;
        }
        // 视频会诊可发起视频（4），其他会诊为会诊模式（404），普通群会话两者都不是（0）
        int showVideo = "4".equals(bean.getChatType()) ? 4 : bean.getOrderType() == -1 ? 0 : 404;
        Intent intent = new Intent(context, GroupConsuChatActivity.class)
                .putExtra("GROUPCONSU_CONVERSATIONID", bean.getTargetId())
                .putExtra("GROUPCONSU_ORDERID", bean.getOrderUuid())
                .putExtra("IS_SHOW_VIDEO", showVideo)
                .putExtra("title", bean.getName());
        // Starting an activity from a context that is not an Activity requires NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 另一产品线（subjectType 2）的会诊，进同一会诊群聊页 */
    public static void startDkConversation(Context context, String conversationType, RongChatExtraBean bean) {
        // Passes the same arguments on, so both product lines open their conversations the same
        // way.
        startConversation(context, conversationType, bean);
    }
}
