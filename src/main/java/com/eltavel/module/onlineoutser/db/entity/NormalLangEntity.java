/*
 * Room row in normal_language for one common phrase. The DAO lists rows by createTime descending,
 * then id descending, so rows with equal createTime come out in reverse insert order.
 */
package com.eltavel.module.onlineoutser.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 一条常用语
 */
@Entity(tableName = "normal_language")
public class NormalLangEntity {

    /**
     * 0 before insert; the DAO's update and delete use this value afterwards.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String normalLangu;
    public long createTime;

    public int getId() { return id; }
    public String getNormalLangu() { return normalLangu; }
    public void setNormalLangu(String normalLangu) { this.normalLangu = normalLangu; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
