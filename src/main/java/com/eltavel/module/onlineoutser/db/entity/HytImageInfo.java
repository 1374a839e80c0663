/*
 * Room row in hyt_image_info linking a message id to a local image path and its pixel size.
 */
package com.eltavel.module.onlineoutser.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 图片消息下载后的本地文件与尺寸
 */
@Entity(tableName = "hyt_image_info")
public class HytImageInfo {

    /**
     * Left as 0 before insert so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /** HytMessage.id */
    public long messageId;
    public String path;
    public int width;
    public int height;
}
