/*
 * Room access to the push table: save a message or delete messages by key.
 */
package com.soldenia.common.byh.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.soldenia.common.byh.db.entity.ByPushEntity;

@Dao
public interface PushDao {

    /**
     * Removes every row with that key, and does nothing when none match.
     */
    @Query("DELETE FROM push WHERE pushKey = :pushKey")
    void clearPushByPushKey(String pushKey);

    /**
     * Returns the row id Room assigns to the new row.
     */
    @Insert
    long savePush(ByPushEntity entity);
}
