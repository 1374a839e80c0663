/*
 * Room database in the file hyt_im.db holding four tables: conversation list, messages, image info
 * and common phrases. get() builds it lazily and builds a new one whenever Utils.getApp() returns
 * a Context object other than the cached one. messageDao is a dynamic proxy that calls get() on
 * every method call, so code holding that field reaches whichever instance is current. Companion
 * repeats these entry points as instance methods.
 */
package com.eltavel.module.onlineoutser.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.eltavel.module.onlineoutser.db.dao.HytImageInfoDao;
import com.eltavel.module.onlineoutser.db.dao.HytMessageDao;
import com.eltavel.module.onlineoutser.db.dao.ImConverListDao;
import com.eltavel.module.onlineoutser.db.dao.NormalLanguDao;
import com.eltavel.module.onlineoutser.db.entity.HytImageInfo;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;
import com.eltavel.module.onlineoutser.db.entity.ImConverEntity;
import com.eltavel.module.onlineoutser.db.entity.NormalLangEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * 即时通讯本地库：会话列表与消息。Kotlin 调用 HytDatabase.get() / HytDatabase.messageDao，
 * Java 调用 HytDatabase.Companion.get() / getMessageDao()
 */
@Database(entities = {ImConverEntity.class, HytMessage.class, HytImageInfo.class, NormalLangEntity.class}, version = 1, exportSchema = false)
public abstract class HytDatabase extends RoomDatabase {

    // A single static Companion instance, so Java callers can write HytDatabase.Companion.get().
    public static final Companion Companion = new Companion();

    /** 始终指向当前应用库的消息 DAO */
    public static final HytMessageDao messageDao = (HytMessageDao) Proxy.newProxyInstance(
            HytMessageDao.class.getClassLoader(), new Class[]{HytMessageDao.class}, (proxy, method, args) -> {
                // Each call on the proxy resolves the database again through get(), under its
                // lock.
                try {
                    // Calls the same interface method, with the same arguments, on the real DAO of
                    // the current instance.
                    return method.invoke(get().messageDao(), args);
                } catch (InvocationTargetException e) {
                    // Rethrows the DAO's own exception instead of the reflection wrapper, so
                    // callers see what the DAO threw.
                    throw e.getCause();
                }
            });

    // Read and written only inside the synchronized get().
    private static HytDatabase sInstance;
    // The Context the cached instance was built with; it is compared by reference.
    private static Context sContext;

    public abstract ImConverListDao imConverListDao();

    public abstract HytMessageDao messageDao();

    public abstract HytImageInfoDao imageInfoDao();

    public abstract NormalLanguDao normalLanguDao();

    // Class-level lock, so two threads cannot both build a database at the same time.
    public static synchronized HytDatabase get() {
        Context app = Utils.getApp();
        // Builds when nothing is cached, or when the application Context object differs from the
        // one used last time.
        if (sInstance == null || sContext != app) {
            sContext = app;
            // allowMainThreadQueries lets DAO calls run on the calling thread, including the UI
            // thread (for example ImFragment.loadHistory).
            sInstance = Room.databaseBuilder(app, HytDatabase.class, "hyt_im.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }

    public static final class Companion {
        public HytDatabase get() {
            return HytDatabase.get();
        }

        public HytMessageDao getMessageDao() {
            // Returns the proxy, not a DAO taken from the current instance.
            return messageDao;
        }

        public HytImageInfoDao getImageInfoDao() {
            // Taken from the current instance on each call.
            return HytDatabase.get().imageInfoDao();
        }

        public NormalLanguDao normalLanguDao() {
            return HytDatabase.get().normalLanguDao();
        }
    }
}
