/*
 * Room DAO for hyt_image_info, plus a Companion helper that builds a row from a local image file's
 * pixel size. The helper does not insert; callers pass its result to insert.
 */
package com.eltavel.module.onlineoutser.db.dao;

import android.graphics.BitmapFactory;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.eltavel.module.onlineoutser.db.entity.HytImageInfo;

@Dao
public interface HytImageInfoDao {

    /**
     * Static Companion instance, so Java can call HytImageInfoDao.Companion.getImageInfo.
     */
    Companion Companion = new Companion();

    @Insert
    long insert(HytImageInfo info);

    @Query("SELECT * FROM hyt_image_info WHERE messageId = :messageId")
    java.util.List<HytImageInfo> getByMessageId(long messageId);

    final class Companion {
        /** 读本地图片文件的尺寸，生成消息的图片信息 */
        public HytImageInfo getImageInfo(String path, long messageId) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            HytImageInfo info = new HytImageInfo();
            info.messageId = messageId;
            info.path = path;
            // BitmapFactory reports -1 when the file cannot be decoded, and the clamp turns that
            // into 0; a missing path gives width 0 and height 0.
            info.width = Math.max(options.outWidth, 0);
            info.height = Math.max(options.outHeight, 0);
            return info;
        }
    }
}
