/*
 * Process-wide holder for the database. getInstance() returns null until init() has been called.
 */
package com.soldenia.common.byh.db;

/**
 * 应用数据库的全局入口，由 Application 在子线程中初始化
 */
public class DB {

    /**
     * volatile so that a value set by init() on a background thread is seen by other threads.
     */
    private static volatile AppDataBase sDataBase;

    public static void init(AppDataBase dataBase) {
        sDataBase = dataBase;
    }

    public static AppDataBase getInstance() {
        return sDataBase;
    }
}
