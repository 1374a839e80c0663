/*
 * Connects Tencent IM to the local Room store. One shared listener stores each incoming message in
 * hyt_message and passes its conversation to ConverImListEx.insertConver. It then writes the last
 * message and unread count and posts an EventBus event, which ImFragment.onNewMessage handles.
 * getTimConversationList also registers the listener and copies every IM conversation, with its
 * last message, into the local table. A message's text joins all its text elements; for images
 * only the original-size URL is kept.
 */
package com.eltavel.module.onlineoutser.im;

import com.blankj.utilcode.util.Utils;
import com.eltavel.module.onlineoutser.db.ConverImListEx;
import com.eltavel.module.onlineoutser.db.HytDatabase;
import com.eltavel.module.onlineoutser.db.HytMessageType;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;
import com.eltavel.module.onlineoutser.db.entity.ImConverEntity;
import com.soldenia.common.byh.event.ByhCommEvent;
import com.soldenia.common.byh.util.VertifyDataUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 腾讯 IM 新消息监听：消息存入本地库，会话写入会话列表，并通知列表刷新
 */
public class TXMsgListener implements TIMMessageListener {

    /** 普通聊天的业务代码 */
    public static final String NORMAL_CHAT = "ptlt";

    /**
     * The one object register adds, so every registration refers to the same listener.
     */
    private static final TXMsgListener INSTANCE = new TXMsgListener();

    /** 开始监听（重复调用无影响） */
    public static void register() {
        // Adds the listener to TIMManager's listener list.
        TIMManager.getInstance().addMessageListener(INSTANCE);
    }

    /** IM 中的会话同步到本地会话表，返回 IM 的会话 */
    public static List<TIMConversation> getTimConversationList() {
        // Registers first, so messages that arrive after this sync are stored as well.
        register();
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        for (TIMConversation conversation : list) {
            // getLastMsg may return null; saveConver then leaves lastMsg null and lastTime 0.
            saveConver(conversation, conversation.getLastMsg());
        }
        return list;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // Read once per batch: every message in it is stored under the account logged in when the
        // batch arrives.
        String userId = IMManager.getUserId();
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            HytMessage message = new HytMessage();
            message.msgId = msg.getMsgId();
            message.converId = conversation.getPeer();
            message.userId = userId;
            message.fromId = msg.getSender();
            // Empty string, not null, for a message with no text element, such as an image alone.
            message.content = textOf(msg);
            message.url = imageUrlOf(msg);
            // Non-image messages keep a null type, which HytMessage treats as text.
            if (message.url != null) message.type = HytMessageType.PICTURE;
            // Every incoming message gets the ordinary-chat code, whatever the conversation's
            // business.
            message.businessCode = NORMAL_CHAT;
            // IM seconds to milliseconds, for example 90 to 90000.
            message.time = msg.timestamp() * 1000;
            // Stored before the event below is posted, so a handler that reloads from the database
            // finds this row.
            HytDatabase.get().messageDao().insert(message);
            saveConver(conversation, msg);
            // The IM unread count is a long and is cast to int here.
            ConverImListEx.INSTANCE.updateUnread(conversation.getPeer(), (int) conversation.getUnreadMessageNum());
            // One event per message, so a batch of three messages triggers three reloads in
            // ImFragment.
            EventBus.getDefault().post(new ByhCommEvent.UpdateNormalConerListEvent(conversation.getPeer()));
        }
        // Returning false lets the other listeners registered with TIMManager receive these
        // messages too.
        return false;
    }

    private static void saveConver(TIMConversation conversation, TIMMessage last) {
        ImConverEntity entity = new ImConverEntity();
        entity.conversationId = conversation.getPeer();
        // Rows are stamped with the doctor id VertifyDataUtil holds at save time; the DAO's
        // doctorId queries filter on it.
        entity.doctorId = VertifyDataUtil.getInstance(Utils.getApp()).getDoctorId();
        entity.conversationType = conversation.getType() == TIMConversationType.Group ? 1 : 0;
        // Single chats use the peer id as their title; group titles stay null.
        entity.title = conversation.getType() == TIMConversationType.Group ? null : conversation.getPeer();
        entity.shield = conversation.isMuted();
        // With no last message, lastMsg stays null and lastTime stays 0.
        if (last != null) {
            entity.lastMsg = textOf(last);
            entity.lastTime = last.timestamp() * 1000;
        }
        ConverImListEx.INSTANCE.insertConver(entity);
        if (last != null) {
            // The update matches by conversationId, so every row for this conversation gets the
            // new last message, whether or not insertConver added one.
            HytDatabase.get().imConverListDao().updateLastMsg(entity.conversationId, entity.lastMsg, entity.lastTime);
        }
    }

    /** 图片消息的原图地址；不是图片为 null */
    private static String imageUrlOf(TIMMessage msg) {
        // Elements are scanned in order, and the first Original image found in any image element
        // is returned.
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMImageElem) {
                for (TIMImage image : ((TIMImageElem) elem).getImageList()) {
                    // Thumbnail and large variants are skipped; only the Original entry counts.
                    if (image.getType() == TIMImageType.Original) return image.getUrl();
                }
            }
        }
        // Also null when image elements carry no Original entry.
        return null;
    }

    private static String textOf(TIMMessage msg) {
        // Non-text elements add nothing: text "a", an image, then text "b" gives "ab"; a message
        // with no text elements gives "".
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }
}
