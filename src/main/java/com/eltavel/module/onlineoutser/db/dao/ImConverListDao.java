/*
 * Room DAO for im_conver_list. Most statements match on conversationId only, so they update or
 * delete every row with that id, whatever the doctorId. queryImConverList returns one doctor's
 * rows ordered by lastTime. Insert adds a row with a new auto id each time; checkExsit is how a
 * caller can test for an existing row first.
 */
package com.eltavel.module.onlineoutser.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.eltavel.module.onlineoutser.db.entity.ImConverEntity;

import java.util.List;

@Dao
public interface ImConverListDao {

    /**
     * IS instead of = lets a null doctorId match rows stored with null; with = null the count
     * would always be 0.
     */
    @Query("SELECT COUNT(*) FROM im_conver_list WHERE conversationId = :converId AND doctorId IS :doctorId")
    int checkExsit(String converId, String doctorId);

    @Insert
    void insert(ImConverEntity entity);

    /**
     * One of the matching rows, or null when none exists.
     */
    @Query("SELECT * FROM im_conver_list WHERE conversationId = :converId LIMIT 1")
    ImConverEntity getConverData(String converId);

    /**
     * Changes the title on every row with this conversationId.
     */
    @Query("UPDATE im_conver_list SET title = :title WHERE conversationId = :converId")
    void updateTitle(String title, String converId);

    /**
     * Overwrites the count; it does not add to it.
     */
    @Query("UPDATE im_conver_list SET unread = :unread WHERE conversationId = :converId")
    void updateUnread(String converId, int unread);

    /**
     * Stores the raw int status.
     */
    @Query("UPDATE im_conver_list SET sendStatus = :status WHERE conversationId = :converId")
    void updateSendStatus(String converId, int status);

    @Query("UPDATE im_conver_list SET headPotrait = :iconUrl WHERE conversationId = :converId")
    void updateConvIcon(String iconUrl, String converId);

    /**
     * Both columns are written together; lastTime is in milliseconds as written by TXMsgListener.
     */
    @Query("UPDATE im_conver_list SET lastMsg = :lastMsg, lastTime = :lastTime WHERE conversationId = :converId")
    void updateLastMsg(String converId, String lastMsg, long lastTime);

    /**
     * IS again, so passing null lists the rows saved without a doctor.
     */
    @Query("SELECT * FROM im_conver_list WHERE doctorId IS :doctorId ORDER BY lastTime DESC")
    List<ImConverEntity> queryImConverList(String doctorId);

    /**
     * Room stores the boolean as 0 or 1.
     */
    @Query("UPDATE im_conver_list SET shield = :shield WHERE conversationId = :converId")
    void enableShield(String converId, boolean shield);

    /**
     * Deletes the rows for every doctor that share this conversationId.
     */
    @Query("DELETE FROM im_conver_list WHERE conversationId = :converId")
    void deleteConversation(String converId);
}
