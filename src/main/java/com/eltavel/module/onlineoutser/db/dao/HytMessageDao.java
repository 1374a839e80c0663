/*
 * Room DAO for hyt_message. It inserts and updates messages and queries them by conversation plus
 * local account, by conversation plus business code for unread counts, and by business order
 * number plus type. getImageMsgBySubId is a default method that fixes the type to PICTURE.
 */
package com.eltavel.module.onlineoutser.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.eltavel.module.onlineoutser.db.entity.HytMessage;

@Dao
public interface HytMessageDao {

    @Insert
    long insert(HytMessage message);

    /**
     * On equal times the higher auto id, the later insert, comes first, so LIMIT 1 picks it. Null
     * when the conversation has no messages for this account.
     */
    @Query("SELECT * FROM hyt_message WHERE converId = :converId AND userId = :userId ORDER BY time DESC, id DESC LIMIT 1")
    HytMessage getLastMsgByConverId(String converId, String userId);

    /** 会话中某业务的未读条数 */
    @Query("SELECT COUNT(*) FROM hyt_message WHERE converId = :converId AND businessCode = :businessCode AND read = 0")
    int getImConsuUnreadByConvId(String converId, String businessCode);

    /** 会话的消息，按时间先后 */
    @Query("SELECT * FROM hyt_message WHERE converId = :converId AND userId = :userId ORDER BY time ASC, id ASC")
    java.util.List<HytMessage> getMsgList(String converId, String userId);

    /**
     * Matches the row by its primary key id, so the message must already have been inserted.
     */
    @Update
    void update(HytMessage message);

    /** 同一业务单的图片消息，按时间先后 */
    @Query("SELECT * FROM hyt_message WHERE subId = :subId AND type = :type ORDER BY time ASC, id ASC")
    java.util.List<HytMessage> getMsgBySubIdAndType(String subId, com.eltavel.module.onlineoutser.db.HytMessageType type);

    /**
     * Calls the general query with PICTURE; results are in time order.
     */
    default java.util.List<HytMessage> getImageMsgBySubId(String subId) {
        return getMsgBySubIdAndType(subId, com.eltavel.module.onlineoutser.db.HytMessageType.PICTURE);
    }
}
