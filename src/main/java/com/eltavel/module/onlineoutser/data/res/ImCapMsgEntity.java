/*
 * Represents one group message kept on the server and turns it into a HytMessage. changeEntity
 * picks the message class from msgType, then copies id, group, sender, content and time into it.
 */
package com.eltavel.module.onlineoutser.data.res;

import com.eltavel.module.onlineoutser.data.binder.GrpCasedescMsg;
import com.eltavel.module.onlineoutser.data.binder.GrpRecttMsg;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;

/**
 * 服务端保存的一条群聊消息
 */
public class ImCapMsgEntity {
    /** 卡片消息的类型：rectt 会诊开方，casedesc 病例描述；空为文字 */
    private String msgType;
    private String msgId;
    private String groupId;
    private String fromAccount;
    private String content;
    private long msgTime;

    public String getMsgType() { return msgType; }
    public String getMsgId() { return msgId; }
    public String getFromAccount() { return fromAccount; }
    public String getContent() { return content; }
    public long getMsgTime() { return msgTime; }

    /** 转为聊天页的消息 */
    public HytMessage changeEntity() {
        // Literal-first equals tolerates a null msgType: "rectt" gives GrpRecttMsg, "casedesc"
        // gives GrpCasedescMsg, and null or any other value gives a plain HytMessage.
        HytMessage message = "rectt".equals(msgType) ? new GrpRecttMsg()
                : "casedesc".equals(msgType) ? new GrpCasedescMsg() : new HytMessage();
        message.msgId = msgId;
        // groupId, which has no getter here, becomes the conversation id.
        message.converId = groupId;
        message.fromId = fromAccount;
        message.content = content;
        message.time = msgTime;
        // Each converted message is marked read.
        message.read = true;
        return message;
    }
}
