/*
 * Room row in im_conver_list summing up one conversation for a list: title, icon, mute flag,
 * unread count, and the last message's text and time. equals and hashCode use conversationId
 * alone. Two rows with the same conversation under different doctorIds are therefore equal in Java
 * collections, though they are separate table rows.
 */
package com.eltavel.module.onlineoutser.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * 会话列表的一行：每位医生（doctorId）一条会话（conversationId）
 */
@Entity(tableName = "im_conver_list")
public class ImConverEntity {

    /**
     * The only unique key; conversationId may repeat across rows.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String conversationId;
    public String doctorId;
    public String title;
    public String headPotrait;
    /** 0 单聊 1 群聊 */
    public int conversationType;
    public int unread;
    /**
     * Raw status integer written by ImConverListDao.updateSendStatus.
     */
    public int sendStatus;
    /** 消息免打扰 */
    public boolean shield;
    public String lastMsg;
    /**
     * Milliseconds; stays 0 when the conversation had no last message.
     */
    public long lastTime;

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getDoctorId() { return doctorId; }
    public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getHeadPotrait() { return headPotrait; }
    public void setHeadPotrait(String headPotrait) { this.headPotrait = headPotrait; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public boolean isShield() { return shield; }

    /** 同一会话 id 即同一行（列表用 indexOf 查找） */
    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two entries with null conversationId equal.
        return o instanceof ImConverEntity && Objects.equals(conversationId, ((ImConverEntity) o).conversationId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the hash depends only on conversationId, and null hashes to 0.
        return Objects.hashCode(conversationId);
    }
}
