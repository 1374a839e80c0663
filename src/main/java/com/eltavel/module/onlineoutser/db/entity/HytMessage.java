/*
 * Room row in hyt_message for one chat message. TXMsgListener writes the incoming ones; ImFragment
 * writes those it sends and those merged from the server. id is the local auto key. msgId is the
 * IM message id, which ImFragment.serverMessage uses to skip messages already stored. compareTo
 * orders by time only.
 */
package com.eltavel.module.onlineoutser.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.eltavel.module.onlineoutser.db.HytMessageType;
import com.eltavel.module.onlineoutser.db.HytSendStatusType;

/**
 * 本地保存的一条即时消息；userId 是收发这条消息的本机登录账号
 */
@Entity(tableName = "hyt_message")
public class HytMessage implements Comparable<HytMessage> {

    /**
     * 0 until inserted; Room then assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Can be null for server records; serverMessage then cannot match it against stored rows.
     */
    public String msgId;
    public String converId;
    public String userId;
    public String fromId;
    public String content;
    public String businessCode;
    /**
     * Milliseconds: both writers multiply the IM seconds timestamp by 1000, for example 90 s
     * becomes 90000.
     */
    public long time;
    /**
     * The unread count query counts rows where this is false; ImFragment sets it to true on
     * messages it sends.
     */
    public boolean read;
    /** 消息类型；空为文字 */
    public HytMessageType type;
    /** 图片消息：服务器地址与本地文件 */
    public String url;
    public String path;
    /** 业务单号（问诊 id） */
    public String subId;
    public HytSendStatusType sendStatus;

    /**
     * Boxes the primitive id into a Long.
     */
    public Long getId() { return id; }
    public String getMsgId() { return msgId; }
    public String getConverId() { return converId; }
    public void setConverId(String converId) { this.converId = converId; }
    public String getFromId() { return fromId; }
    public String getContent() { return content; }
    public long getTime() { return time; }
    public HytMessageType getType() { return type; }
    public String getUrl() { return url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getSubId() { return subId; }
    public HytSendStatusType getSendStatus() { return sendStatus; }

    /** 按时间先后 */
    @Override
    public int compareTo(HytMessage other) {
        // Equal times compare as 0 with no id tie-break, unlike the DAO queries, which also order
        // by id.
        return Long.compare(time, other.time);
    }
}
