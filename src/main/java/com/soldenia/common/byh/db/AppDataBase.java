/*
 * Room database with a single table of saved push messages (ByPushEntity) at schema version 1. The
 * schema is not exported.
 */
package com.soldenia.common.byh.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.soldenia.common.byh.db.dao.PushDao;
import com.soldenia.common.byh.db.entity.ByPushEntity;

@Database(entities = {ByPushEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract PushDao pushDao();
}
