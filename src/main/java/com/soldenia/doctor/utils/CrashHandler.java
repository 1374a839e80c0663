/*
 * Installs itself once as the default uncaught-exception handler, appends the thread name and
 * stack trace to crash.log in the app's files directory, then passes the exception to the handler
 * it replaced.
 */
package com.soldenia.doctor.utils;

import android.content.Context;

import com.soldenia.util.common.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 未捕获异常：写入 files/crash.log，再交给系统原来的处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mLogFile;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mLogFile = new File(context.getFilesDir(), "crash.log");
        // Without this check a second init would save itself as the previous handler and call
        // itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // true opens the file in append mode, so each crash adds to earlier entries.
        try (PrintWriter writer = new PrintWriter(new FileWriter(mLogFile, true))) {
            writer.println(t.getName());
            e.printStackTrace(writer);
        } catch (Exception ignored) {
            LogUtils.e(e);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
