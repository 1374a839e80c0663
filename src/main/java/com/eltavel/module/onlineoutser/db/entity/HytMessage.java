package com.eltavel.module.onlineoutser.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地保存的一条即时消息；userId 是收发这条消息的本机登录账号
 */
@Entity(tableName = "hyt_message")
public class HytMessage implements Comparable<HytMessage> {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String msgId;
    public String converId;
    public String userId;
    public String fromId;
    public String content;
    public String businessCode;
    public long time;
    public boolean read;

    public long getId() { return id; }
    public String getMsgId() { return msgId; }
    public String getConverId() { return converId; }
    public void setConverId(String converId) { this.converId = converId; }
    public String getFromId() { return fromId; }
    public String getContent() { return content; }
    public long getTime() { return time; }

    /** 按时间先后 */
    @Override
    public int compareTo(HytMessage other) {
        return Long.compare(time, other.time);
    }
}
