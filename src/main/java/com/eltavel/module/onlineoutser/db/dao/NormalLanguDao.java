/*
 * Room DAO for common phrases in normal_language: an exact-text existence check, insert returning
 * the new row id, edit and delete by id, and a newest-first list.
 */
package com.eltavel.module.onlineoutser.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.eltavel.module.onlineoutser.db.entity.NormalLangEntity;

import java.util.List;

@Dao
public interface NormalLanguDao {

    /**
     * Exact comparison with SQLite's default binary collation, so case and spaces must match.
     */
    @Query("SELECT COUNT(*) FROM normal_language WHERE normalLangu = :content")
    int checkExsit(String content);

    @Insert
    long insert(NormalLangEntity entity);

    @Query("UPDATE normal_language SET normalLangu = :content WHERE id = :id")
    void update(int id, String content);

    /**
     * Matches the id column, so callers pass NormalLangEntity.id.
     */
    @Query("DELETE FROM normal_language WHERE id = :id")
    void deleteForPosition(int id);

    /** 新加的在前 */
    @Query("SELECT * FROM normal_language ORDER BY createTime DESC, id DESC")
    List<NormalLangEntity> queryNormalLanguList();
}
